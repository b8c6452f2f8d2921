package app.flow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared two-argument predicate that compares with Intrinsics.areEqual, declared to Lambda with
 * arity 2.
 */
public final class EqualityPolicy extends Lambda implements Function2 {
   public static final EqualityPolicy INSTANCE;

   static {
      EqualityPolicy instance = new EqualityPolicy();
      INSTANCE = instance;
   }

   public EqualityPolicy() {
      super(2);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }
}
