/*
 * Shared one-argument function of arity 1 that returns its argument unchanged, so each value is
 * its own key, as SafeCollectFlow uses it.
 */
package app.flow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper extends Lambda implements Function1 {
   public static final IdentityMapper INSTANCE;

   static {
      IdentityMapper instance = new IdentityMapper();
      INSTANCE = instance;
   }

   public IdentityMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      return value;
   }
}
