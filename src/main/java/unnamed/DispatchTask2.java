/*
 * Runs one of many small deferred jobs, picked by the final kind field set at construction. target
 * and payload carry the objects each job uses, and their types depend entirely on kind. Several
 * kinds chain: kind 19 renders a QR bitmap and posts a kind 18 task whose target is the kind 19
 * task itself; kind 15 drains a SequentialExecutor through drainQueue; kind 10 re-dispatches
 * itself to its coroutine dispatcher; kind 21 re-posts itself every animation frame while a drag
 * settles. The constructors take their arguments in different orders, so each must get kind,
 * target and payload in the order it expects.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import android.widget.AdapterView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;
import kotlinx.coroutines.CoroutineDispatcher;
import com.ralvovio.sync.ui.activity.QRActivity;
import com.ralvovio.syncbase.ui.list.cells.FileListItemOld;
import com.google.zxing.common.BitMatrix;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;

public final class DispatchTask2 implements Runnable {
    /**
     * Kind-specific input such as a Future, bitmap, view or task; drainQueue and kind 10 overwrite
     * it with the task currently running.
     */
    public Object payload;
    /**
     * Kind-specific object the job acts on, such as a callback, executor, view or fragment; for
     * kind 18 it is the kind 19 task.
     */
    public Object target;
    public final int kind;

    /**
     * Fixes kind 8, the list-item thumbnail job, and leaves target and payload null, so both must
     * be assigned before run is called.
     */
    public DispatchTask2() {
        this.kind = 8;
    }

    /**
     * Worker loop for the SequentialExecutor in target: it claims the worker slot once, then polls
     * and runs tasks until the queue is empty. State checks and polling happen under the queue
     * lock, but each task runs outside it, so other threads can enqueue while a task runs.
     */
    public void drainQueue() {
        boolean interruptedDuringTask = false;
        boolean hasSetRunning = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) this.target).queue) {
                    // Worker states: 1 = IDLE, 4 = RUNNING
                    if (!hasSetRunning) {
                        SequentialExecutor executor = (SequentialExecutor) this.target;
                        // State 4 means another worker already holds the queue, so this one
                        // returns without running anything; otherwise workerRunCount is
                        // incremented once per claim.
                        if (executor.workerRunningState == 4) {
                            return;
                        }
                        executor.workerRunCount++;
                        executor.workerRunningState = 4;
                        hasSetRunning = true;
                    }
                    Object next = ((SequentialExecutor) this.target).queue.poll();
                    this.payload = next;
                    // An empty poll sets the state back to 1 while the lock is still held, so the
                    // state change and the empty queue are seen together.
                    if (next == null) {
                        ((SequentialExecutor) this.target).workerRunningState = 1;
                        return;
                    }
                }
                // Thread.interrupted clears the flag so one task's interrupt does not leak into
                // the next; the combined result is restored in the outer finally.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop moves on to the next task; an
                    // Error escapes to run's kind 15 branch.
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + this.payload, e);
                } finally {
                    // Cleared after each task so toString reports the executor state instead of a
                    // finished runnable.
                    this.payload = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes a completed future's outcome to a FutureCallback, calling exactly
                // one of onSuccess or onFailure. Futures.getDone requires the future to be done
                // already; an ExecutionException is unwrapped to its cause, and other runtime
                // exceptions or errors, such as a cancellation, are passed as they are.
                FutureCallback callback = (FutureCallback) this.target;
                Future future = (Future) this.payload;
                Object value;
                try {
                    value = Futures.getDone(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    callback.onFailure(e2);
                    return;
                }
                callback.onSuccess(value);
                return;
            case 1:
                // appcompat's menu presenter, its overflow popup and its posted-open field are not
                // public: the action menu view opens its overflow popup through its presenter.
                ActionMenuView menuView = (ActionMenuView) this.target;
                // The popup is handled only while the menu view is attached to a window (non-null
                // window token).
                if (menuView != null && menuView.getWindowToken() != null) {
                    menuView.showOverflowMenu();
                }
                return;
            case 2:
                ((RecreationCallbacks) this.payload).currentToken = this.target;
                return;
            case 3:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                return;
            case 4:
                // Kind 4 calls a reflected method on payload with target as the token:
                // primaryMethod with a reason string when it is set, otherwise fallbackMethod with
                // two arguments.
                Object token = this.target;
                try {
                    Method method = RecreateHelper.primaryMethod;
                    if (method != null) {
                        method.invoke(this.payload, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreateHelper.fallbackMethod.invoke(this.payload, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e3) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; other runtime exceptions end here without logging, and any other
                    // throwable, including reflection failures, is logged.
                    if (e3.getClass() == RuntimeException.class && e3.getMessage() != null && e3.getMessage().startsWith("Unable to stop")) {
                        throw e3;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            case 5:
                Typeface typeface = (Typeface) this.target;
                FontsContractCompat.FontRequestCallback appInfo = (FontsContractCompat.FontRequestCallback) this.payload;
                if (appInfo != null) {
                    appInfo.onTypefaceRetrieved(typeface);
                }
                return;
            case 6:
                // The scanner screen's camera error: its error dialog (DispatchRunnable kind 4).
                FileQuery handler = (FileQuery) this.target;
                new DispatchRunnable(4, handler, (Exception) this.payload).run();
                return;
            case 7:
                // RxJava's delayed task on an executor scheduler, once its delay is over: it is
                // scheduled directly on the executor (an ExecutorService keeps the Future of
                // submit, a rejection goes to RxJavaPlugins.onError); the library's delayed task
                // and its direct slot are package-private, so the scheduler keeps the Disposable.
                Runnable delayedTask = (Runnable) this.payload;
                ((ExecutorScheduler) this.target).scheduleDirect(delayedTask);
                return;
            case 8:
                // Kind 8 shows a loaded thumbnail, then clears the item's pending task reference
                // and marks the icon as loaded.
                FileListItemOld item = (FileListItemOld) this.target;
                item.iconView.setImageBitmap((Bitmap) this.payload);
                item.pendingThumbnailTask = null;
                item.iconLoaded = true;
                return;
            case 9:
                ActivityTracker monitor = (ActivityTracker) this.target;
                // The state is checked when the task runs: only if the tracker is still foreground
                // and paused at that moment does it switch to background and notify listeners.
                if (monitor.inForeground && monitor.paused) {
                    monitor.inForeground = false;
                    Logger.trace(ActivityTracker.TAG, "went background");
                    // Each registered listener reports the activity going to the background
                    for (AppStateListener listener : monitor.listeners) {
                        // Each listener gets its own try, so one that throws is logged and the
                        // rest are still notified.
                        try {
                            WeakReference activityRef = (WeakReference) this.payload;
                            Logger.infoFormat(ActivityTracker.TAG, "onBecameBackground - %s", String.valueOf(activityRef.get()));
                            listener.onBecameBackground(activityRef);
                        } catch (Exception e5) {
                            Logger.error(ActivityTracker.TAG, "Listener threw exception!", e5);
                        }
                    }
                } else {
                    Logger.trace(ActivityTracker.TAG, "still foreground");
                }
                return;
            case 10:
                // Kind 10 runs payload, then keeps pulling tasks from the LimitedQueueDispatcher
                // on the same thread; failures go to the coroutine exception handler with an empty
                // context and do not stop the loop.
                int taskCount = 0;
                LimitedQueueDispatcher queueDispatcher;
                CoroutineDispatcher dispatcher;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th2) {
                        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, th2);
                    }
                    queueDispatcher = (LimitedQueueDispatcher) this.target;
                    Runnable next = queueDispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                    // After 16 tasks in a row, hand the worker back to the dispatcher when it asks for it
                    if (++taskCount < 16) {
                        continue;
                    }
                    dispatcher = queueDispatcher.dispatcher;
                    if (dispatcher.isDispatchNeeded(queueDispatcher)) {
                        break;
                    }
                }
                // payload already holds the next task, so dispatching this same object resumes the
                // queue on a later turn of the dispatcher.
                dispatcher.dispatch(queueDispatcher, this);
                return;
            case 11:
                // Kinds 11 and 12 show a finished QR bitmap on the owner of a BackgroundTask: the
                // image is set first, then the progress bar becomes INVISIBLE (4) and the image
                // VISIBLE (0).
                BackgroundTask backgroundTask = (BackgroundTask) this.target;
                ((QRActivity) backgroundTask.target).qrImage.setImageBitmap((Bitmap) this.payload);
                ((QRActivity) backgroundTask.target).progressBar.setVisibility(4);
                ((QRActivity) backgroundTask.target).qrImage.setVisibility(0);
                return;
            case 12:
                BackgroundTask backgroundTask2 = (BackgroundTask) this.target;
                ((QrCodeFragment) backgroundTask2.target).qrImageView.setImageBitmap((Bitmap) this.payload);
                ((QrCodeFragment) backgroundTask2.target).progressBar.setVisibility(4);
                ((QrCodeFragment) backgroundTask2.target).qrImageView.setVisibility(0);
                return;
            case 13:
                Consumer consumer = (Consumer) this.payload;
                consumer.accept(this.target);
                return;
            case 14:
                View tabView = (View) this.payload;
                int left = tabView.getLeft();
                ScrollingTabContainerView scrollingTabContainerView = (ScrollingTabContainerView) this.target;
                // Centres the tab: scroll x = tab left - (container width - tab width) / 2. For
                // left 500, container 400 and tab 100 it scrolls to 350, which puts the tab's
                // middle (550) at the container's centre.
                scrollingTabContainerView.smoothScrollTo(left - ((scrollingTabContainerView.getWidth() - tabView.getWidth()) / 2), 0);
                // (The container's pending-selector field, which the library clears here, is not
                // public; a finished selector left in it is only removed again by the next one.)
                return;
            case 15:
                // Kind 15 is the SequentialExecutor worker; drainQueue handles runtime exceptions
                // itself.
                try {
                    drainQueue();
                    return;
                } catch (Error e5) {
                    // An Error from a task resets the worker state to IDLE under the lock before
                    // it propagates, so the executor is not left marked RUNNING with no worker.
                    synchronized (((SequentialExecutor) this.target).queue) {
                        ((SequentialExecutor) this.target).workerRunningState = 1;
                        throw e5;
                    }
                }
            case 16:
                // The spinner's listener is set once the spinner is laid out, so its first selection
                // does not reach it.
                AdapterView.OnItemSelectedListener selectedHandler = (AdapterView.OnItemSelectedListener) this.target;
                ((AppCompatSpinner) this.payload).setOnItemSelectedListener(selectedHandler);
                return;
            case 17:
                // Kind 17 logs a device event, copies the fragment's secret to the clipboard as
                // plain text and confirms with a toast; any failure there is only printed, and no
                // toast appears.
                Context context = (Context) this.payload;
                Analytics2.logDeviceEvent(1, "Key");
                try {
                    ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("My devices key", ((ShowMasterKeyFragment) this.target).secret));
                    Notifier.showToast(context.getString(R.string.key_is_copied_to_clipboard));
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                return;
            case 18:
                // Kind 18 is posted to the UI thread by kind 19: target is that kind 19 task,
                // whose own target is the fragment.
                DispatchTask2 parentTask = (DispatchTask2) this.target;
                ((ShowMasterQrFragment) parentTask.target).qrImage.setImageBitmap((Bitmap) this.payload);
                ((ShowMasterQrFragment) parentTask.target).progressBar.setVisibility(4);
                ((ShowMasterQrFragment) parentTask.target).qrImage.setVisibility(0);
                return;
            case 19:
                ShowMasterQrFragment showMasterQrFragment = (ShowMasterQrFragment) this.target;
                // Runs only while showQrPending is set, and clears it afterwards whether encoding
                // succeeded or failed, so later runs do nothing until it is set again.
                if (showMasterQrFragment.showQrPending) {
                    Logger.info(ShowMasterQrFragment.TAG, "showQr");
                    try {
                        BitMatrix matrix = ActionBarImpl.encode(showMasterQrFragment.qrSize, showMasterQrFragment.qrSize, (String) this.payload);
                        Bitmap bitmap = Bitmap.createBitmap(showMasterQrFragment.qrSize, showMasterQrFragment.qrSize, Bitmap.Config.ARGB_8888);
                        int[] pixels = new int[showMasterQrFragment.qrSize * showMasterQrFragment.qrSize];
                        // Fills the pixels row by row: matrix.get takes column then row, and the
                        // index is row * qrSize + col, so with qrSize 3 the cell at row 1, column
                        // 2 lands at index 5. Set cells become -16777216 (0xFF000000, opaque
                        // black) and unset ones 0, fully transparent.
                        for (int row = 0; row < showMasterQrFragment.qrSize; row++) {
                            int offset = showMasterQrFragment.qrSize * row;
                            for (int col = 0; col < showMasterQrFragment.qrSize; col++) {
                                pixels[offset + col] = matrix.get(col, row) ? -16777216 : 0;
                            }
                        }
                        bitmap.setPixels(pixels, 0, showMasterQrFragment.qrSize, 0, 0, showMasterQrFragment.qrSize, showMasterQrFragment.qrSize);
                        // The view update is posted to the activity's UI thread as kind 18, with
                        // this task as target so it can reach the fragment.
                        showMasterQrFragment.activity.runOnUiThread(new DispatchTask2(this, bitmap, 18, false));
                    } catch (Exception e7) {
                        Logger.info(ShowMasterQrFragment.TAG, "Couldn't encode this");
                        // Any encoding or bitmap failure is logged and reported through the
                        // fragment as ErrorEvent(3).
                        showMasterQrFragment.showError(new ErrorEvent(3));
                    }
                    showMasterQrFragment.showQrPending = false;
                }
                return;
            case 20:
                // A finished operation of the fragment library's effects controller (whose lists are
                // package-private): target pairs its pending and its running operations.
                Object operation = this.payload;
                // Removing from both collections covers an operation that is still in either one;
                // remove on a collection that lacks it changes nothing.
                Pair<Collection, Collection> effect = (Pair<Collection, Collection>) this.target;
                effect.first.remove(operation);
                effect.second.remove(operation);
                return;
            default:
                // The behavior's drag helper is not public in the library: target is the helper.
                ViewDragHelper viewDragHelper = (ViewDragHelper) this.target;
                // continueSettling(true) returns true while the view is still moving, so this task
                // re-posts itself on each animation frame until settling ends; a null helper stops
                // at once.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    View view3 = (View) this.payload;
                    ViewCompat.postOnAnimation(view3, this);
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 0 names the callback. Kind 15 shows the running task while payload holds one,
        // otherwise the executor's state, with 1 to 4 mapped to IDLE, QUEUING, QUEUED and RUNNING
        // and any other value printed as null. Other kinds use Object's default.
        switch (this.kind) {
            case 0:
                return MoreObjects.toStringHelper(DispatchTask2.class.getSimpleName()).addValue((FutureCallback) this.target).toString();
            case 15:
                String str;
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    str = "SequentialExecutorWorker{running=" + String.valueOf(runnable) + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SequentialExecutor) this.target).workerRunningState;
                    final String stateName = state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE";
                    sb.append(stateName);
                    sb.append("}");
                    str = sb.toString();
                }
                return str;
            default:
                return super.toString();
        }
    }

    public DispatchTask2(final int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Argument order is target, payload, kind, which reverses the roles of the three-argument
     * constructor; the boolean is not stored.
     */
    public DispatchTask2(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * payload stays null until drainQueue polls the first task.
     */
    public DispatchTask2(SequentialExecutor executor) {
        this.kind = 15;
        this.target = executor;
    }

    /**
     * Kind 21 is handled by the default branch of run(): it settles a swipe-dismiss drag helper.
     */
    public DispatchTask2(ViewDragHelper swipeDismissBehavior, View view, boolean z) {
        this.kind = 21;
        this.target = swipeDismissBehavior;
        this.payload = view;
    }
}
