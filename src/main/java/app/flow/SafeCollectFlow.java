package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;
import store.StoreFlow;

/**
 * Wraps a {@link StoreFlow} with an identity key selector and an equality check.
 */
public final class SafeCollectFlow implements Flow {
   public final Flow upstream;
   public final Function1 keySelector;
   public final Function2 areEquivalent;

   /**
    * The key is the value itself and equivalence is Intrinsics.areEqual, so adjacent values are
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
   public final Object collect(FlowCollector collector, Continuation completion) {
      Ref.ObjectRef previous = new Ref.ObjectRef();
      // A sentinel unlike any emitted value, including null, marks that nothing has been collected
      // yet.
      previous.element = NullSurrogateKt.NULL;
      Object result = this.upstream.collect(new CollectBody(this, previous, collector), completion);
      // The suspension marker is passed through unchanged; any other completion is reported as
      // Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
