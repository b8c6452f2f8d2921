package app.flow;

import functions.OneArgFunction;
import jvm.ArityLambda;

/**
 * Shared one-argument function that returns its input unchanged, used as the key selector.
 */
public final class IdentityMapper extends ArityLambda implements OneArgFunction {
   public static final IdentityMapper INSTANCE;

   static {
      IdentityMapper instance = new IdentityMapper();
      INSTANCE = instance;
   }

   public IdentityMapper() {
      super(1);
   }

   @Override
   public final Object apply(Object value) {
      return value;
   }
}
