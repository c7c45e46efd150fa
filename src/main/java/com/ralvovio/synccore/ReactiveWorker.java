/*
 * Runs Job objects off the caller's thread in two stages. addJob pushes each job into a serialized
 * PublishSubject. The constructor turns that subject into a buffered Flowable, hands items to one
 * shared single-thread scheduler, then flatMaps each job through ReactiveWorker$1 to perform it on
 * the performer pool and through ReactiveWorker$2 to complete it on the completer pool. The
 * constructor subscribes once, so the pipeline is live as soon as the object exists; because
 * flatMap merges inner streams, jobs can finish out of submission order.
 */
package com.ralvovio.synccore;

import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import org.reactivestreams.Publisher;
import unnamed.CallbackJob;
import unnamed.FlowableAction;
import unnamed.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Job;
import kotlin.jvm.internal.Lambda;
import unnamed.Logger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.WorkerThreadFactory;
import unnamed.Worker;

public class ReactiveWorker implements Worker {

    /**
     * Log tag used by the rejection handlers, both error fallbacks and the subscription logging;
     * its value is RSync_CoreWorker.
     */
    private final String TAG = "RSync_".concat("CoreWorker");

    private final Scheduler performingScheduler;
    private final Scheduler completingScheduler;
    private final Subject<Job> subject;
    private final Flowable flowable;

    public ReactiveWorker() {
        // toSerialized lets addJob be called from several threads at once; the wrapper orders
        // concurrent onNext calls as the Reactive Streams rules require.
        subject = PublishSubject.<Job>create().toSerialized();


        // Performer pool: 2 core threads, up to 4, idle threads expire after 20 s, and the queue
        // is bounded at 50 tasks. When it is full, the new task runs on the submitting thread and
        // the rejection is logged.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(2, 4, 20L,
                TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(50), new WorkerThreadFactory(0),
                new ThreadPoolExecutor.CallerRunsPolicy() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                        Intrinsics.checkNotNullParameter(r, "r");
                        Intrinsics.checkNotNullParameter(e, "e");
                        // super runs the rejected task on the calling thread, or drops it if the
                        // pool is shut down; the log line is written only after that run returns.
                        super.rejectedExecution(r, e);
                        Logger.info(ReactiveWorker.this.getTAG(), "core performer: rejected task, pool: " + e);
                    }
                });
        Scheduler defaultScheduler = Schedulers.computation();
        performingScheduler = Schedulers.from(poolExecutor);

        // Completer pool uses the same sizing and caller-runs policy as the performer pool, so a
        // burst runs completions on the submitting thread.
        ThreadPoolExecutor completeExecutor = new ThreadPoolExecutor(2, 4, 20L,
                TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(50), new WorkerThreadFactory(1),
                new ThreadPoolExecutor.CallerRunsPolicy() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                        Intrinsics.checkNotNullParameter(r, "r");
                        Intrinsics.checkNotNullParameter(e, "e");
                        // Same order as the performer handler: the task runs, or is dropped after
                        // shutdown, before the rejection is logged.
                        super.rejectedExecution(r, e);
                        Logger.info(ReactiveWorker.this.getTAG(), "core completer: rejected task, pool: " + e);
                    }
                });
        completingScheduler = Schedulers.from(completeExecutor);

        // BUFFER holds every job pushed while downstream is slow in an unbounded queue, so addJob
        // never drops or rejects a job.
        Flowable subjectFlowable = subject.toFlowable(BackpressureStrategy.BUFFER);
        Scheduler observeOnScheduler = Schedulers.single();
        Objects.requireNonNull(observeOnScheduler, "scheduler is null");
        int i = Flowable.bufferSize();
        ObjectHelper.verifyPositive(i, "bufferSize");
        // Every job first passes through the one shared single() thread, which serializes
        // dispatch; delayError false lets an upstream error cut ahead of queued jobs, and i is the
        // prefetch amount.
        Flowable observeOnFlowable = subjectFlowable.observeOn(observeOnScheduler, false, i);

        ReactiveWorker$1 performFunc = new ReactiveWorker$1(this);
        // flatMap subscribes to one inner stream per job and merges them, so several jobs can
        // perform at once and come out in finishing order, not submission order.
        Flowable fromPerform = observeOnFlowable.flatMap(new FunctionAdapter(2, performFunc));

        ReactiveWorker$2 completeFunc = new ReactiveWorker$2(this);
        // Each performed job enters the completion stage as soon as its inner stream emits,
        // regardless of jobs still performing.
        Flowable fromComplete = fromPerform.flatMap(new FunctionAdapter(3, completeFunc));

        flowable = fromComplete;

        ReactiveWorker$subscription$1 onNext = ReactiveWorker$subscription$1.INSTANCE;
        FunctionAdapter onNextConsumer = new FunctionAdapter(4, onNext);

        final class _subscription$2 extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable e) {
                Logger.error(ReactiveWorker.this.getTAG(), "Core flowable Error: ", e);
            }

            public _subscription$2() {
                super(1);
            }
        }

        _subscription$2 onError = new _subscription$2();
        FunctionAdapter onErrorConsumer = new FunctionAdapter(5, onError);
        FlowableAction onComplete = new FlowableAction(this, 18);
        // The only subscription, and it keeps the pipeline running; errors that the inner resume
        // handlers absorb never reach onErrorConsumer. Once this subscription ends by error or
        // completion, jobs pushed afterwards reach no subscriber.
        flowable.subscribe(onNextConsumer, onErrorConsumer, onComplete);
    }

    /**
     * Static helpers that invoke a Function1 and cast or discard its result; the public bridges
     * below expose them under descriptive names.
     */
    private static final Publisher _init_$lambda$4(Function1 $tmp0, Object p0) {
        return (Publisher) $tmp0.invoke(p0);
    }

    private static final Publisher _init_$lambda$5(Function1 $tmp0, Object p0) {
        return (Publisher) $tmp0.invoke(p0);
    }

    private static final void _init_$lambda$6(Function1 $tmp0, Object o) {
        $tmp0.invoke(o);
    }

    private static final void _init_$lambda$7(Function1 $tmp0, Object o) {
        $tmp0.invoke(o);
    }

    private static final void _init_$lambda$8(ReactiveWorker this$0) {
        Logger.info(this$0.TAG, "Core flowable complete");
    }

    private static final Thread completingScheduler$lambda$3(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("CoreWorker CompleterThread");
        thread.setPriority(5);
        return thread;
    }

    /**
     * Performer threads get priority 10, the highest, against 5 for the completer helper above;
     * every thread from one helper gets the same name.
     */
    private static final Thread performingScheduler$lambda$1(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("CoreWorker ExecutorThread");
        thread.setPriority(10);
        return thread;
    }

    // Static bridges to the lambda bodies
    public static Thread newCompleterThread(Runnable runnable) {
        return completingScheduler$lambda$3(runnable);
    }

    public static Publisher performFlatMap(Function1 function, Object value) {
        return _init_$lambda$4(function, value);
    }

    public static Thread newPerformerThread(Runnable runnable) {
        return performingScheduler$lambda$1(runnable);
    }

    public static void onFlowableComplete(ReactiveWorker worker) {
        _init_$lambda$8(worker);
    }

    public static Publisher completeFlatMap(Function1 function, Object value) {
        return _init_$lambda$5(function, value);
    }

    public static void acceptNext(Function1 function, Object value) {
        _init_$lambda$6(function, value);
    }

    public static void acceptError(Function1 function, Object value) {
        _init_$lambda$7(function, value);
    }

    @Override
    public <T> void addJob(Function0 perform, Function1 complete) {

        Intrinsics.checkNotNullParameter(perform, "perform");
        Intrinsics.checkNotNullParameter(complete, "complete");
        // perform and complete are both checked for null first, so a null fails here on the
        // caller's thread rather than later during the job.
        this.addJob((new CallbackJob(perform, complete)));
    }

    public <T> void removeJob(Job job) {

        Intrinsics.checkNotNullParameter(job, "job");
    }

    @Override
    public <T> void addJob(Job<T> job) {

        Intrinsics.checkNotNullParameter(job, "job");
        // Only queues the job and returns; perform and complete run later on other threads.
        subject.onNext(job);
    }

    public final String getTAG() {
        return TAG;
    }

    /**
     * Read by ReactiveWorker$1 for each job's subscribeOn.
     */
    public final Scheduler getPerformingScheduler() {
        return performingScheduler;
    }

    /**
     * Read by ReactiveWorker$2 for each job's subscribeOn.
     */
    public final Scheduler getCompletingScheduler() {
        return completingScheduler;
    }

}
