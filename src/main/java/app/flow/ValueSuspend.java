/*
 * Holds the suspended state of CollectBody.emit. On resume, invokeSuspend stores the result in
 * value, sets the top bit of labelBits and re-enters emit with a null value and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link CollectBody#emit}.
 */
public final class ValueSuspend extends ContinuationImpl {
   public Object value;
   public int labelBits;
   public final CollectBody owner;

   public ValueSuspend(final CollectBody owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
