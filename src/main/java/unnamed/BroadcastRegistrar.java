/*
 * Gathers unrelated static helpers around a small abstract base class. The base's instance methods
 * route subscriptions through subscribeActual and metadata input through transformBuffer, both
 * left to subclasses. The static helpers cover reflective view setters, throwable formatting for
 * logging, awaiting a Task from a coroutine, Canvas Z ordering and bit-level parsing of audio and
 * packet headers. Shared state is limited to the reflectively found Canvas methods with their
 * one-time lookup flag, and to preferences opened lazily from AppHolder.instance.
 * AppHolder.instance must be set before getHolder or isBackupEnabled is called, or both throw.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.constraintlayout.motion.widget.Debug;
import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.Symbol;

public abstract class BroadcastRegistrar implements ViewEventListener, AnimationGroupListener {
    /**
     * Filled by setCanvasZ on first use below API 28; a field stays null when its lookup fails,
     * and setCanvasZ then skips that call.
     */
    public static Method insertReorderBarrierMethod;
    public static Method insertInorderBarrierMethod;
    /**
     * Set after the lookup has run, whether or not it succeeded, so a failed lookup is never
     * retried.
     */
    public static boolean barrierMethodsResolved;
    /**
     * Null until isBackupEnabled first opens it from the holder's context.
     */
    public static SharedPreferences backupPreferences;
    public static final int DEFAULT_MODE;
    /**
     * Read by parseAc3SyncInfo with a 4-bit index; at 44100 only entry 13 is used, at 48000 all 14
     * entries are.
     */
    public static final int[] FRAME_SIZES;
    public static final Symbol UNDEFINED;
    public static final Symbol REUSABLE_CLAIMED;
    public static final Symbol CONDITION_FALSE;
    public static final ObjectEncoderImpl ENCODER;
    /**
     * The second key is the one getVisibilityCenter reads.
     */
    public static final String[] VISIBILITY_KEYS;


    /**
     * A null objectFunction becomes a null handler rather than an empty one; otherwise it is
     * adapted to a Kotlin function returning Unit.
     */
    public static final void resumeContinuation(Continuation continuation, Object obj, ObjectFunction objectFunction) {
        // The dispatch, the event loop's unconfined queue and the cancelled-job check are
        // kotlinx.coroutines' own (resumeCancellableWith); the handler gets the cancellation cause.
        DispatchedContinuationKt.resumeCancellableWith(continuation, obj, objectFunction == null ? null : cause -> {
            objectFunction.invoke(cause);
            return Unit.INSTANCE;
        });
    }

    /**
     * Calls a setter on view that is chosen by the attribute's name and type, passing values taken
     * from fArr.
     */
    public static void applyAnimatedProperty(ConstraintAttribute propertyValue, View view, float[] fArr) {
        Class<?> cls = view.getClass();
        // getMethod finds only public setters, inherited ones included, whose name is "set"
        // followed by the attribute name exactly as stored.
        String concat = "set" + propertyValue.getName();
        try {
            switch (propertyValue.getType().ordinal()) {
                case 0:
                    // The cast truncates toward zero, so 2.9 becomes 2.
                    cls.getMethod(concat, Integer.TYPE).invoke(view, (int) fArr[0]);
                    return;
                case 1:
                    cls.getMethod(concat, Float.TYPE).invoke(view, fArr[0]);
                    return;
                case 2: {
                    Method method = cls.getMethod(concat, Integer.TYPE);
                    // Each of the first three channels is raised to the power 1/2.2 before being
                    // scaled, then clamped. Example: 0.5 gives about 0.730, times 255 is 186.
                    int red = clampColorComponent((int) (((float) Math.pow(fArr[0], 0.45454545454545453d)) * 255.0f));
                    int green = clampColorComponent((int) (((float) Math.pow(fArr[1], 0.45454545454545453d)) * 255.0f));
                    int blue = clampColorComponent((int) (((float) Math.pow(fArr[2], 0.45454545454545453d)) * 255.0f));
                    // Packed as alpha<<24 | red<<16 | green<<8 | blue, with alpha scaled linearly.
                    // Example: channels {0.5, 0.5, 0.5, 1} give 0xFFBABABA.
                    method.invoke(view, Integer.valueOf((red << 16) | (clampColorComponent((int) (fArr[3] * 255.0f)) << 24) | (green << 8) | blue));
                    return;
                }
                case 3: {
                    // Same colour as the case above, wrapped in a ColorDrawable for a setter that
                    // takes a Drawable.
                    Method method = cls.getMethod(concat, Drawable.class);
                    int red = clampColorComponent((int) (((float) Math.pow(fArr[0], 0.45454545454545453d)) * 255.0f));
                    int green = clampColorComponent((int) (((float) Math.pow(fArr[1], 0.45454545454545453d)) * 255.0f));
                    int blue = clampColorComponent((int) (((float) Math.pow(fArr[2], 0.45454545454545453d)) * 255.0f));
                    int color = (green << 8) | ((red << 16) | (clampColorComponent((int) (fArr[3] * 255.0f)) << 24)) | blue;
                    ColorDrawable colorDrawable = new ColorDrawable();
                    colorDrawable.setColor(color);
                    method.invoke(view, colorDrawable);
                    return;
                }
                case 4:
                    // The catch clauses below do not cover this exception, so it reaches the
                    // caller.
                    throw new RuntimeException("unable to interpolate strings " + propertyValue.getName());
                case 5:
                    // Only values above 0.5 map to true; exactly 0.5 maps to false.
                    cls.getMethod(concat, Boolean.TYPE).invoke(view, fArr[0] > 0.5f);
                    return;
                case 6:
                    cls.getMethod(concat, Float.TYPE).invoke(view, fArr[0]);
                    return;
                default:
                    return;
            }
        } catch (NoSuchMethodException e) {
            // A failed lookup or a failed access is logged and swallowed, so a misnamed attribute
            // leaves the view unchanged.
            Log.e("CustomSupport", "no method " + concat + " on View \"" + Debug.getName(view) + "\"");
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            Log.e("CustomSupport", "cannot access method " + concat + " on View \"" + Debug.getName(view) + "\"");
            e2.printStackTrace();
        } catch (InvocationTargetException e3) {
            // An exception thrown by the setter itself is only printed, not logged or rethrown.
            e3.printStackTrace();
        }
    }

    /**
     * Logs at warning level; logError does the same at error level.
     */
    public static void logWarning(String str, String str2, Exception exc) {
        Log.w(str, formatThrowableMessage(str2, exc));
    }

    /**
     * Appends a description of th under str, indented by two spaces. With a null th, str comes
     * back unchanged, even when str is null.
     */
    public static String formatThrowableMessage(String str, Throwable th) {
        String stackTraceString = null;
        if (th != null) {
            Throwable th2 = th;
            // Walks the cause chain. Any UnknownHostException in it swaps the whole trace for a
            // one-line note; otherwise the full trace of the outermost throwable is used.
            while (true) {
                if (th2 == null) {
                    // Tabs become four spaces so the two-space indent added below lines up.
                    stackTraceString = Log.getStackTraceString(th).trim().replace("\t", "    ");
                    break;
                } else if (th2 instanceof UnknownHostException) {
                    stackTraceString = "UnknownHostException (no network)";
                    break;
                } else {
                    th2 = th2.getCause();
                }
            }
        }
        if (!TextUtils.isEmpty(stackTraceString)) {
            String message = String.valueOf(str);
            // Example: message "load failed" with trace "A\nB" yields "load failed\n  A\n  B\n".
            String indented = stackTraceString.replace("\n", "\n  ");
            StringBuilder sb = new StringBuilder(Config.plusLength(message.length() + 4, indented));
            sb.append(message);
            sb.append("\n  ");
            sb.append(indented);
            sb.append('\n');
            str = sb.toString();
        }
        return str;
    }

    /**
     * Returns the task's result when the task has already finished. Otherwise it suspends the
     * coroutine until the completion listener resumes it.
     */
    public static final Object awaitTask(Task task, Continuation continuation) {
        try {
            // Fast path: a failure is thrown, a cancellation becomes CancellationException, and
            // otherwise the result comes straight back.
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception == null) {
                    if (task.isCanceled()) {
                        throw new CancellationException("Task " + task + " was cancelled normally.");
                    }
                    return task.getResult();
                }
                // Throwing a checked exception here compiles only because the catch below rethrows
                // it through rethrowUnchecked.
                throw exception;
            }
            CancellableContinuationImpl callbackHandler = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            // Attaches the continuation to the caller's job, so cancelling the caller also cancels
            // the wait.
            callbackHandler.initCancellability();
            // On completion the continuation resumes with the task's failure, a cancellation or
            // its result.
            task.addOnCompleteListener(DirectExecutor.INSTANCE, done -> {
                Exception failure = done.getException();
                if (failure != null) {
                    callbackHandler.resumeWith(ResultKt.createFailure(failure));
                } else if (done.isCanceled()) {
                    callbackHandler.cancel(null);
                } else {
                    callbackHandler.resumeWith(done.getResult());
                }
            });
            // Returns the suspension marker while the task is still pending; if the listener has
            // already resumed, it returns the value or throws.
            Object result = callbackHandler.getResult();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // clamps to 0..255 without branching
    public static int clampColorComponent(int i) {
        // i >> 31 is -1 for negative values and 0 otherwise. The first mask therefore zeroes
        // negatives; after 255 is subtracted, the second mask keeps only negative differences, and
        // adding 255 back caps the value. Examples: -5 → 0, 100 → 100, 300 → 255.
        int i2 = (i & (~(i >> 31))) - 255;
        return (i2 & (i2 >> 31)) + 255;
    }

    public static void logError(String str, String str2, Throwable th) {
        Log.e(str, formatThrowableMessage(str2, th));
    }

    /**
     * Turns Z reordering on or off for canvas. API 29 and later use the public calls, API 28 is
     * refused, and older versions call hidden methods through reflection.
     */
    public static void setCanvasZ(Canvas canvas, boolean z) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            if (z) {
                canvas.enableZ();
                return;
            } else {
                canvas.disableZ();
                return;
            }
        }
        if (i == 28) {
            throw new IllegalStateException("This method doesn't work on Pie!");
        }
        // The lookup runs once per process. If the second method is missing, the first stays
        // resolved.
        if (!barrierMethodsResolved) {
            try {
                Class[] clsArr = new Class[0];
                insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", clsArr);
                insertReorderBarrierMethod.setAccessible(true);
                insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", clsArr);
                insertInorderBarrierMethod.setAccessible(true);
            } catch (NoSuchMethodException unused) {
            }
            barrierMethodsResolved = true;
        }
        try {
            if (z) {
                Method method = insertReorderBarrierMethod;
                if (method != null) {
                    // Nothing happens when the method could not be found.
                    method.invoke(canvas, new Object[0]);
                }
            }
            if (!z) {
                Method method2 = insertInorderBarrierMethod;
                if (method2 != null) {
                    method2.invoke(canvas, new Object[0]);
                }
            }
        } catch (IllegalAccessException unused2) {
        } catch (InvocationTargetException e) {
            // IllegalAccessException is ignored. A failure inside the invoked method is rethrown
            // unchecked, with its own cause.
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Resets the buffer to 7 bytes: four fixed bytes, then the low 24 bits of i in big-endian
     * order. Example: i = 0x012345 fills the last three bytes with 0x01, 0x23, 0x45.
     */
    public static void writeFrameHeader(int i, ParsableByteArray parsableByteBuffer) {
        parsableByteBuffer.reset(7);
        byte[] bArr2 = parsableByteBuffer.getData();
        bArr2[0] = -84;
        bArr2[1] = 64;
        bArr2[2] = -1;
        bArr2[3] = -1;
        bArr2[4] = (byte) ((i >> 16) & 255);
        bArr2[5] = (byte) ((i >> 8) & 255);
        bArr2[6] = (byte) (i & 255);
    }

    /**
     * Returns AppHolder.instance, or throws Kotlin's UninitializedPropertyAccessException naming
     * "holder" when it is unset.
     */
    public static AppHolder getHolder() {
        AppHolder appHolder = AppHolder.instance;
        if (appHolder != null) {
            return appHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("holder");
        // Never reached, because the call above always throws; it lets the method compile without
        // a return.
        throw null;
    }

    /**
     * Returns element i of the int array stored under the center key. Returns -1 when
     * transitionValues is null or the key is absent.
     */
    public static int getVisibilityCenter(TransitionValues transitionValues, int i) {
        if (transitionValues == null) {
            return -1;
        }
        int[] iArr = (int[]) transitionValues.values.get("android:visibilityPropagation:center");
        return iArr == null ? -1 : iArr[i];
    }

    /**
     * Reads a flag whose key is the decimal text of j, from the private "backup_disk_cache"
     * preferences. A missing key counts as enabled.
     */
    public static boolean isBackupEnabled(long j) {
        if (backupPreferences == null) {
            AppHolder appHolder = AppHolder.instance;
            if (appHolder != null) {
                backupPreferences = ((Context) appHolder.context).getSharedPreferences("backup_disk_cache", 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
        }
        return backupPreferences.getBoolean(Long.toString(j), true);
    }

    /**
     * Zero is InputType.TYPE_NULL, so this is true for any field that accepts typed input.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Reads one header from bitReader and returns the sample rate, a size that includes the header
     * bytes, and a count from FRAME_SIZES, in that order.
     */
    public static SyncInfo parseAc3SyncInfo(ParsableBitArray bitReader) {
        int i;
        int readBits = bitReader.readBits(16);
        int readBits2 = bitReader.readBits(16);
        // A second word of all ones means a 24-bit value follows, and the header counts 7 bytes
        // instead of 4.
        if (readBits2 == 65535) {
            readBits2 = bitReader.readBits(24);
            i = 7;
        } else {
            i = 4;
        }
        // Example: a second word of 256 gives 260, and 262 when the first word is 44097.
        int i2 = readBits2 + i;
        if (readBits == 44097) {
            i2 += 2;
        }
        // Skips groups of two bits for as long as each group is followed by a set continuation
        // bit.
        if (bitReader.readBits(2) == 3) {
            do {
                bitReader.readBits(2);
            } while (bitReader.readBit());
        }
        int readBits3 = bitReader.readBits(10);
        // The 3-bit field is read only when the flag bit is set, because of short-circuit
        // evaluation.
        if (bitReader.readBit() && bitReader.readBits(3) > 0) {
            bitReader.skipBits(2);
        }
        // A set bit selects 48000; a clear bit selects 44100.
        int i3 = bitReader.readBit() ? 48000 : 44100;
        int readBits4 = bitReader.readBits(4);
        int i4;
        if (i3 == 44100 && readBits4 == 13) {
            i4 = FRAME_SIZES[readBits4];
        } else if (i3 != 48000 || readBits4 >= 14) {
            i4 = 0;
        } else {
            int i6 = FRAME_SIZES[readBits4];
            // Some indices gain one, depending on the 10-bit field mod 5. Example: index 3 gives
            // 1601; a field of 6 leaves remainder 1, so the count is 1602.
            int i7 = readBits3 % 5;
            if (i7 == 1) {
                if (readBits4 == 3 || readBits4 == 8) {
                    i6++;
                }
            } else if (i7 == 2) {
                if (readBits4 == 8 || readBits4 == 11) {
                    i6++;
                }
            } else if (i7 != 3) {
                if (i7 == 4 && (readBits4 == 3 || readBits4 == 8 || readBits4 == 11)) {
                    i6++;
                }
            } else if (readBits4 == 3 || readBits4 == 8) {
                i6++;
            }
            i4 = i6;
        }
        return new SyncInfo(i3, i2, i4);
    }

    /**
     * Accumulates values cheaply. The first value is kept bare, the second promotes both into a
     * new ArrayList, and later values are appended to that list. A bare first value that is itself
     * an ArrayList is treated as the list.
     */
    public static final Object addToList(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        }
        ArrayList arrayList2 = new ArrayList(4);
        arrayList2.add(obj);
        arrayList2.add(obj2);
        return arrayList2;
    }

    /**
     * Returns a 33-bit value from the packet at offset i. Returns Long.MIN_VALUE + 1 when the
     * packet is too short, has bit 23 set, carries a 13-bit field (bits 8–20) that differs from
     * i2, or lacks the optional section.
     */
    public static long readTimestamp(ParsableByteArray parsableByteBuffer, int i, int i2) {
        parsableByteBuffer.setPosition(i);
        if (parsableByteBuffer.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int readInt = parsableByteBuffer.readInt();
        if ((8388608 & readInt) != 0) {
            return -9223372036854775807L;
        }
        if (((2096896 & readInt) >> 8) != i2) {
            return -9223372036854775807L;
        }
        // Bit 5 of the word gates a length byte of at least 7, then a flags byte that must have
        // bit 4 set.
        if ((readInt & 32) != 0 && parsableByteBuffer.readUnsignedByte() >= 7 && parsableByteBuffer.bytesLeft() >= 7 && (parsableByteBuffer.readUnsignedByte() & 16) == 16) {
            byte[] bArr = new byte[6];
            parsableByteBuffer.readBytes(bArr, 0, 6);
            // Five bytes make 33 bits, and the sixth byte read is not used. Example: bytes 00 00
            // 00 01 80 give (1 << 1) | 1 = 3.
            return ((bArr[0] & 255L) << 25) | ((bArr[1] & 255L) << 17) | ((bArr[2] & 255L) << 9) | ((bArr[3] & 255L) << 1) | ((bArr[4] & 255L) >> 7);
        }
        return -9223372036854775807L;
    }

    /**
     * Registers as not exported when FormatUtils.isAtLeastT() is true, and with the two-argument
     * form otherwise. Null is returned both when registration throws and when no sticky intent
     * matched.
     */
    public static Intent registerReceiverSafe(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        try {
            if (FormatUtils.isAtLeastT()) {
                return context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            }
            return context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        try {
            // Any exception, such as the IllegalStateException an observer that is no longer alive
            // throws, is printed and dropped.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs subscribeActual. A NullPointerException passes through unchanged; any other throwable
     * is reported to RxJavaPlugins first, then rethrown if fatal, and otherwise wrapped as the
     * cause of a new NullPointerException.
     */
    public void subscribe(Observer observer2) {
        try {
            subscribeActual(observer2);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            RxJavaPlugins.onError(th);
            Exceptions.throwIfFatal(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public Flowable toObservable() {
        // RxJava's own: this source as an Observable, turned into a Flowable that buffers up to
        // Flowable.bufferSize() (the strategy the mode lookup falls through to).
        Observable create = Observable.unsafeCreate(this::subscribe);
        return create.toFlowable(BackpressureStrategy.BUFFER);
    }

    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void onCleared() {
    }

    /**
     * Requires a buffer at position 0 that is backed by an array with offset 0, or checkArgument
     * throws. Decode-only input returns null without calling transformBuffer.
     */
    public Metadata transform(MetadataInputBuffer input) {
        ByteBuffer duplicate = input.data;
        Assertions.checkArgument(duplicate.position() == 0 && duplicate.hasArray() && duplicate.arrayOffset() == 0);
        return input.isDecodeOnly() ? null : transformBuffer(input, duplicate);
    }

    public void onAttachButton(FloatingActionButton floatingActionButton) {
    }

    public void onInitialized() {
    }

    /**
     * Called by subscribe, which handles any exception it throws.
     */
    public abstract void subscribeActual(Observer observer2);

    /**
     * Called by transform with input.data, which has already passed transform's checks.
     */
    public abstract Metadata transformBuffer(MetadataInputBuffer input, ByteBuffer byteBuffer);

    public abstract long createAnimator(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);

    /**
     * Uses generic erasure to throw any throwable, checked or not, without declaring it. The
     * RuntimeException return type lets callers write "throw rethrowUnchecked(th)", but the method
     * never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        DEFAULT_MODE = 0;
        FRAME_SIZES = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
        UNDEFINED = new Symbol("UNDEFINED");
        REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");
        CONDITION_FALSE = new Symbol("CONDITION_FALSE");
        ENCODER = new ObjectEncoderImpl(2);
        VISIBILITY_KEYS = new String[]{"android:visibilityPropagation:visibility", "android:visibilityPropagation:center"};
    }
}
