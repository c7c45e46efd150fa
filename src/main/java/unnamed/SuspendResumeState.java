/*
 * A continuation for a suspended collect on a StateFlowSource. Its fields hold the state the
 * collect call needs when it resumes. invokeSuspend stores the value it is resumed with, sets the
 * sign bit of labelState and calls flow.collect again with this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
      public StateFlowSource channel;
      public StateSnapshot downstreamState;
      public CollectorTarget collector;
      public Object resumeValue;
      public int labelState;
      public FlowEmitter upstream;
      public Object result;
      public final StateFlowSource flow;

      public SuspendResumeState(StateFlowSource flow, Continuation completion) {
         super(completion);
         this.flow = flow;
      }

   @Override
    public final Object invokeSuspend(Object obj) {
         this.resumeValue = obj;
         // ORs in Integer.MIN_VALUE, which keeps the lower bits and sets only the top bit.
         this.labelState |= Integer.MIN_VALUE;
         this.flow.collect(null, this);
         // Always reports suspension and ignores what collect returned.
         return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
}
