package app.flow;

import functions.TwoArgFunction;
import jvm.ArityLambda;
import runtime.Checks;

/**
 * Shared two-argument predicate that compares with Checks.areEqual, declared to ArityLambda with
 * arity 2.
 */
public final class EqualityPolicy extends ArityLambda implements TwoArgFunction {
   public static final EqualityPolicy INSTANCE;

   static {
      EqualityPolicy instance = new EqualityPolicy();
      INSTANCE = instance;
   }

   public EqualityPolicy() {
      super(2);
   }

   @Override
   public final Object apply(Object first, Object second) {
      return Checks.areEqual(first, second);
   }
}
