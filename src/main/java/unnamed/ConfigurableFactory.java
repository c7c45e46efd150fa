/*
 * Gathers many small callback implementations in one class, from byte copying and DRM session
 * stubs to encoder registration, card shadow padding, toasts and executor lookup. The int variant
 * selects behaviour only in get() and createExecutor(); every other method ignores it. The static
 * block creates fourteen shared instances with variants 1 to 14. getSessionClass and
 * createDrmSession agree on one rule: a format with metadata gets a session class and a failed
 * session, and a format without metadata gets null from both. updateCardShadow ends by calling
 * updateCardPadding, so padding is recomputed after every shadow update.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.concurrent.Executor;

public class ConfigurableFactory implements MenuCallback, Provider, ContextKey, DrmSessionProvider, EncoderConfigurator, ByteFilter, ComponentFactory, MessageDisplay
{
    public static final ConfigurableFactory VARIANT_1;
    public static final ConfigurableFactory VARIANT_2;
    public static final ConfigurableFactory VARIANT_3;
    public static final ConfigurableFactory VARIANT_4;
    public static final ConfigurableFactory VARIANT_5;
    public static final ConfigurableFactory VARIANT_6;
    public static final ConfigurableFactory VARIANT_7;
    public static final ConfigurableFactory VARIANT_8;
    public static final ConfigurableFactory VARIANT_9;
    public static final ConfigurableFactory VARIANT_10;
    public static final ConfigurableFactory VARIANT_11;
    public static final ConfigurableFactory VARIANT_12;
    public static final ConfigurableFactory VARIANT_13;
    public static final ConfigurableFactory VARIANT_14;
    /**
     * Each shared instance's variant equals the number in its field name. get() also recognises
     * 27, and createExecutor recognises 5, 6 and 7.
     */
    public final int variant;

    
    static {
        VARIANT_1 = new ConfigurableFactory(1);
        VARIANT_2 = new ConfigurableFactory(2);
        VARIANT_3 = new ConfigurableFactory(3);
        VARIANT_4 = new ConfigurableFactory(4);
        VARIANT_5 = new ConfigurableFactory(5);
        VARIANT_6 = new ConfigurableFactory(6);
        VARIANT_7 = new ConfigurableFactory(7);
        VARIANT_8 = new ConfigurableFactory(8);
        VARIANT_9 = new ConfigurableFactory(9);
        VARIANT_10 = new ConfigurableFactory(10);
        VARIANT_11 = new ConfigurableFactory(11);
        VARIANT_12 = new ConfigurableFactory(12);
        VARIANT_13 = new ConfigurableFactory(13);
        VARIANT_14 = new ConfigurableFactory(14);
    }
    
    public ConfigurableFactory(final int variant) {
        this.variant = variant;
    }
    
    /**
     * True only when the runtime class is Path2 or a subclass of it, so a plain
     * ConfigurableFactory returns false.
     */
    public boolean isSpecialType() {
        return this instanceof Path2;
    }
    
    @Override
    public void onEvent(final MenuModel menu, final boolean allClosing) {
    }
    
    @Override
    public byte[] filter(final byte[] data, final int offset, final int length) {
        // Returns a new array of exactly length bytes taken from data starting at offset. For
        // example, a 10-byte array with offset 2 and length 3 yields bytes 2, 3 and 4. A negative
        // length throws NegativeArraySizeException, and a range past the end of data makes
        // arraycopy throw IndexOutOfBoundsException.
        final byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        return copy;
    }
    
    @Override
    public Class getSessionClass(final Format format) {
        // The only test is whether metadata is present; its content is never inspected.
        return (format.metadata != null) ? AppInfo.class : null;
    }
    
    @Override
    public void configure(final EncoderConfig config) {
        final BatchedLogRequestEncoder emptyKeyProperty = BatchedLogRequestEncoder.INSTANCE;
        // The cast throws ClassCastException if config is not an EncoderRegistry. Each encoder is
        // registered under both the interface and its implementation class, so a lookup by either
        // type finds the same encoder. Ten such pairs are registered.
        final EncoderRegistry registry = (EncoderRegistry)config;
        registry.registerEncoder(BatchedLogRequest.class, emptyKeyProperty);
        registry.registerEncoder(BatchedLogRequestImpl.class, emptyKeyProperty);
        final LogRequestEncoder emptyValueProperty = LogRequestEncoder.INSTANCE;
        registry.registerEncoder(LogRequest.class, emptyValueProperty);
        registry.registerEncoder(LogRequestImpl.class, emptyValueProperty);
        final ClientInfoEncoder positionProperty = ClientInfoEncoder.INSTANCE;
        registry.registerEncoder(ClientInfo.class, positionProperty);
        registry.registerEncoder(ClientInfoImpl.class, positionProperty);
        final AndroidClientInfoEncoder topProperty = AndroidClientInfoEncoder.INSTANCE;
        registry.registerEncoder(AndroidClientInfo.class, topProperty);
        registry.registerEncoder(AndroidClientInfoImpl.class, topProperty);
        final LogEventEncoder baseLineProperty = LogEventEncoder.INSTANCE;
        registry.registerEncoder(LogEvent.class, baseLineProperty);
        registry.registerEncoder(LogEventImpl.class, baseLineProperty);
        final ComplianceDataEncoder chainStyleProperty = ComplianceDataEncoder.INSTANCE;
        registry.registerEncoder(ComplianceData.class, chainStyleProperty);
        registry.registerEncoder(ComplianceDataImpl.class, chainStyleProperty);
        final ExternalPrivacyContextEncoder dimensionRatioProperty = ExternalPrivacyContextEncoder.INSTANCE;
        registry.registerEncoder(ExternalPrivacyContext.class, dimensionRatioProperty);
        registry.registerEncoder(ExternalPrivacyContextImpl.class, dimensionRatioProperty);
        final ExternalPRequestContextEncoder circularProperty = ExternalPRequestContextEncoder.INSTANCE;
        registry.registerEncoder(ExternalPRequestContext.class, circularProperty);
        registry.registerEncoder(ExternalPRequestContextImpl.class, circularProperty);
        final NetworkConnectionInfoEncoder groupsProperty = NetworkConnectionInfoEncoder.INSTANCE;
        registry.registerEncoder(NetworkConnectionInfo.class, groupsProperty);
        registry.registerEncoder(NetworkConnectionInfoImpl.class, groupsProperty);
        final ExperimentIdsEncoder baseVariableProperty = ExperimentIdsEncoder.INSTANCE;
        registry.registerEncoder(ExperimentIds.class, baseVariableProperty);
        registry.registerEncoder(ExperimentIdsImpl.class, baseVariableProperty);
    }
    
    @Override
    public DrmSessionHandle createDrmSession(final Looper looper, final DrmEventDispatcher dispatcher, final Format format) {
        // A format with metadata gets a session that is already failed, carrying an
        // UnsupportedDrmException wrapped in a DrmSessionException. A format without metadata gets
        // null.
        return (format.metadata == null) ? null : new FailedDrmSession(new DrmSessionException(new UnsupportedDrmException()));
    }
    
    @Override
    public Closeable2 createEmptyReference(final Looper looper, final DrmEventDispatcher dispatcher, final Format format) {
        // Returns the shared EMPTY reference for every input; the looper, dispatcher and format
        // are ignored.
        return Closeable2.EMPTY;
    }
    
    @Override
    public void showToast(final Context obj, final Object message, final Object... args) {
        try {
            // Duration 1 is Toast.LENGTH_LONG, and args are ignored. Any exception is printed and
            // swallowed, including a NullPointerException from a null message.
            Toast.makeText(obj, message.toString(), 1).show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public Object get() {
        // Variant 27 returns the data-transport events name. Every other variant, including all
        // fourteen shared instances, returns StoreConfig.DEFAULT.
        switch (this.variant) {
            default: {
                return StoreConfig.DEFAULT;
            }
            case 27: {
                return "com.google.android.datatransport.events";
            }
        }
    }
    
    public void applyOffset(final float length, final float center, final float interpolation, final PathConsumer pathConsumer) {
        // Draws a straight segment to (length, 0) on the x axis; center and interpolation have no
        // effect.
        pathConsumer.lineTo(length, 0.0f);
    }
    
    public Signature[] getPackageSignatures(final PackageManager packageManager, final String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES. NameNotFoundException propagates when the
        // package is not installed.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
    
    public void updateCardShadow(final float elevation, final TaskRunner taskRunner) {
        final RoundRectBackground background = (RoundRectBackground)(Drawable)taskRunner.background;
        final CardView cardView = (CardView)taskRunner.cardView;
        final boolean compatPadding = cardView.mCompatPadding;
        final boolean preventOverlap = cardView.mPreventCornerOverlap;
        // The background's stored elevation and flags change only when one of them differs from
        // the card's current state. Only then are bounds recomputed and a redraw requested, which
        // avoids needless invalidation.
        if (elevation != background.padding || background.insetForPadding != compatPadding || background.insetForRadius != preventOverlap) {
            background.padding = elevation;
            background.insetForPadding = compatPadding;
            background.insetForRadius = preventOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        this.updateCardPadding(taskRunner);
    }
    
    public void updateCardPadding(final TaskRunner taskRunner) {
        final CardView cardView = (CardView)taskRunner.cardView;
        // Without compat padding the card reserves no room for its shadow, so all four paddings
        // are zero.
        if (!cardView.mCompatPadding) {
            taskRunner.setShadowPadding(0, 0, 0, 0);
            return;
        }
        final Drawable drawable = (Drawable)taskRunner.background;
        final RoundRectBackground background = (RoundRectBackground)drawable;
        final float padding = background.padding;
        final float radius = background.radius;
        // Offsets are rounded up to whole pixels, so 2.1 becomes 3. They are applied
        // symmetrically: horizontal to left and right, vertical to top and bottom.
        final int horizontal = (int)Math.ceil(ShadowDrawable.computeOffset(padding, radius, cardView.mPreventCornerOverlap));
        final int vertical = (int)Math.ceil(ShadowDrawable.computeExtraOffset(padding, radius, ((CardView)taskRunner.cardView).mPreventCornerOverlap));
        taskRunner.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }
    
    @Override
    public Object createExecutor(final ComponentContainer componentContainer) {
        // The variant chooses the executor qualifier: 5 is blocking, 6 is background, 7 is
        // lightweight, and any other value is the UI thread. The container lookup must not return
        // null, or checkNotNullExpressionValue throws. The executor found is wrapped in an
        // ExecutorHolder.
        switch (this.variant) {
            default: {
                final Object instance = componentContainer.get(new QualifiedKey(UiThreadQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorHolder((Executor)instance);
            }
            case 5: {
                final Object instance = componentContainer.get(new QualifiedKey(BlockingQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorHolder((Executor)instance);
            }
            case 6: {
                final Object instance = componentContainer.get(new QualifiedKey(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorHolder((Executor)instance);
            }
            case 7: {
                final Object instance = componentContainer.get(new QualifiedKey(LightweightQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorHolder((Executor)instance);
            }
        }
    }
    
    @Override
    public void prepare() {
    }
    
    /**
     * Always false, whatever the menu.
     */
    @Override
    public boolean canHandle(final MenuModel menu) {
        return false;
    }
    
    @Override
    public void release() {
    }
}
