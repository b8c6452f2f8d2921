package app.flow;

import core.UnitValue;
import coroutines.Resumable;
import flowinternal.NullMarker;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import intrinsics.SuspendMarker;
import jvm.ValueRef;
import store.StoreFlow;

/**
 * Wraps a {@link StoreFlow} with an identity key selector and an equality check.
 */
public final class SafeCollectFlow implements Flow {
   public final Flow upstream;
   public final OneArgFunction keySelector;
   public final TwoArgFunction areEquivalent;

   /**
    * The key is the value itself and equivalence is Checks.areEqual, so adjacent values are
    * compared by equality.
    */
   public SafeCollectFlow(StoreFlow source) {
      IdentityMapper identity = IdentityMapper.INSTANCE;
      EqualityPolicy equality = EqualityPolicy.INSTANCE;
      this.upstream = source;
      this.keySelector = identity;
      this.areEquivalent = equality;
   }

   @Override
   public final Object collect(FlowCollector collector, Resumable completion) {
      ValueRef previous = new ValueRef();
      // A sentinel unlike any emitted value, including null, marks that nothing has been collected
      // yet.
      previous.value = NullMarker.VALUE;
      Object result = this.upstream.collect(new CollectBody(this, previous, collector), completion);
      // The suspension marker is passed through unchanged; any other completion is reported as
      // Unit.
      return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }
}
