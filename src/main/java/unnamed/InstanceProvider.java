/*
 * Packs many zero-argument Kotlin factories into one Function0 class. Each static instance carries
 * an id, and invoke switches on that id to run a different branch, so invoking one instance twice
 * runs its branch twice and a constructor branch yields two objects. Many branches read the
 * context from AppHolder.holder and throw UninitializedPropertyAccessException while it is unset,
 * so they may run only after that holder exists. Branches 10, 13, 19 and 25 also hand their new
 * object to the ControllerDispatcher from ControllerDispatcher.foregroundState.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Environment;
import android.text.style.ForegroundColorSpan;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ServiceCallbacksImpl;
import com.ralvovio.syncbase.utils.IPUtils;
import com.ralvovio.synccore.CoreParams;
import com.ralvovio.synccore.uSyncLib;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstanceProvider extends Lambda implements Function0 {
    public static final InstanceProvider PROVIDER_0;
    public static final InstanceProvider PROVIDER_1;
    public static final InstanceProvider PROVIDER_10;
    public static final InstanceProvider PROVIDER_11;
    public static final InstanceProvider PROVIDER_12;
    public static final InstanceProvider PROVIDER_13;
    public static final InstanceProvider PROVIDER_14;
    public static final InstanceProvider PROVIDER_15;
    public static final InstanceProvider PROVIDER_16;
    public static final InstanceProvider PROVIDER_17;
    public static final InstanceProvider PROVIDER_18;
    public static final InstanceProvider PROVIDER_19;
    public static final InstanceProvider PROVIDER_2;
    public static final InstanceProvider PROVIDER_20;
    public static final InstanceProvider PROVIDER_21;
    public static final InstanceProvider PROVIDER_22;
    public static final InstanceProvider PROVIDER_23;
    public static final InstanceProvider PROVIDER_24;
    /** The CoreParams factory of CoreController.start. */
    public static final InstanceProvider CORE_PARAMS;
    public static final InstanceProvider PROVIDER_25;
    public static final InstanceProvider PROVIDER_26;
    public static final InstanceProvider PROVIDER_27;
    public static final InstanceProvider PROVIDER_28;
    public static final InstanceProvider PROVIDER_3;
    public static final InstanceProvider PROVIDER_4;
    public static final InstanceProvider PROVIDER_5;
    public static final InstanceProvider PROVIDER_6;
    public static final InstanceProvider PROVIDER_7;
    public static final InstanceProvider PROVIDER_8;
    public static final InstanceProvider PROVIDER_9;
    /**
     * Selects the branch of invoke. Ids 0 to 28 have static instances, and id 28 and any other
     * unmatched id reach the default branch.
     */
    public final int id;

    static {
        PROVIDER_0 = new InstanceProvider(0, 0);
        PROVIDER_1 = new InstanceProvider(0, 1);
        PROVIDER_2 = new InstanceProvider(0, 2);
        PROVIDER_3 = new InstanceProvider(0, 3);
        PROVIDER_4 = new InstanceProvider(0, 4);
        PROVIDER_5 = new InstanceProvider(0, 5);
        PROVIDER_6 = new InstanceProvider(0, 6);
        PROVIDER_7 = new InstanceProvider(0, 7);
        PROVIDER_8 = new InstanceProvider(0, 8);
        PROVIDER_9 = new InstanceProvider(0, 9);
        PROVIDER_10 = new InstanceProvider(0, 10);
        PROVIDER_11 = new InstanceProvider(0, 11);
        PROVIDER_12 = new InstanceProvider(0, 12);
        PROVIDER_13 = new InstanceProvider(0, 13);
        PROVIDER_14 = new InstanceProvider(0, 14);
        PROVIDER_15 = new InstanceProvider(0, 15);
        PROVIDER_16 = new InstanceProvider(0, 16);
        PROVIDER_17 = new InstanceProvider(0, 17);
        PROVIDER_18 = new InstanceProvider(0, 18);
        PROVIDER_19 = new InstanceProvider(0, 19);
        PROVIDER_20 = new InstanceProvider(0, 20);
        PROVIDER_21 = new InstanceProvider(0, 21);
        PROVIDER_22 = new InstanceProvider(0, 22);
        PROVIDER_23 = new InstanceProvider(0, 23);
        PROVIDER_24 = new InstanceProvider(0, 24);
        // CORE_PARAMS is the same object as PROVIDER_24, not a second instance, so both run the
        // CoreParams branch.
        CORE_PARAMS = PROVIDER_24;
        PROVIDER_25 = new InstanceProvider(0, 25);
        PROVIDER_26 = new InstanceProvider(0, 26);
        PROVIDER_27 = new InstanceProvider(0, 27);
        PROVIDER_28 = new InstanceProvider(0, 28);
    }

    /**
     * arity goes to Kotlin's Lambda; every static instance passes 0, which matches the no-argument
     * invoke of Function0.
     */
    public InstanceProvider(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Ids 0 and 1 each return a new empty ArrayList on every call.
            case 0:
                return new ArrayList();
            case 1:
                return new ArrayList();
            case 2:
                // The state starts as BatteryState(-1, -1, -1) and keeps that value when the
                // registration returns no Intent.
                StateHolder stateHolder = new StateHolder();
                stateHolder.state = new BatteryState(-1, -1, -1);
                InstanceProvider instanceProvider = PROVIDER_3;
                // The receiver is obtained through a ServiceLocator2 that wraps PROVIDER_3, whose
                // branch builds a new BatteryReceiver.
                ServiceLocator2 providerWrapper = new ServiceLocator2(instanceProvider);
                if (AppHolder.holder != null) {
                    Context context = (Context) AppHolder.holder.context;
                    BatteryReceiver batteryReceiver = (BatteryReceiver) providerWrapper.get();
                    // An Intent returned by the registration for ACTION_BATTERY_CHANGED seeds the
                    // state with the current battery values before any later broadcast arrives.
                    Intent batteryStatus = BroadcastRegistrar.registerReceiverSafe(context, batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    if (batteryStatus != null) {
                        stateHolder.state = new BatteryState(batteryStatus);
                    }
                    return stateHolder;
                }
                String str = "holder";
                // The Kotlin intrinsic always throws and names the unset holder property; the
                // throw null after it only closes the branch for Java's flow checks.
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            case 3:
                return new BatteryReceiver();
            case 4:
                // Flag 1 is Paint.ANTI_ALIAS_FLAG. Ids 4, 6 and 22 each return a new anti-aliased
                // fill Paint, and ids 5, 7 and 23 each return a new empty RectF, so no two callers
                // share a drawing object.
                Paint paint = new Paint(1);
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                return paint;
            case 5:
                return new RectF();
            case 6:
                Paint paint2 = new Paint(1);
                paint2.setAntiAlias(true);
                paint2.setStyle(Paint.Style.FILL);
                return paint2;
            case 7:
                return new RectF();
            case 8:
                return new ControllerDispatcher();
            case 9:
                return new AppConfigHolder();
            case 10:
                // The task goes to the dispatcher's addController before it is returned; ids 13,
                // 19 and 25 follow the same pattern with their own objects.
                SyncWorkTask workTask = new SyncWorkTask();
                ((ControllerDispatcher) ControllerDispatcher.foregroundState.get()).addController(workTask);
                return workTask;
            case 11:
                // Ids 11, 12, 15 and 17 return whatever the uSyncLib calls return, so each invoke
                // calls into the library again.
                return uSyncLib.cancelLinkDevice();
            case 12:
                return uSyncLib.linkToMaster("", true, false);
            case 13:
                FolderRepository folderRepository = new FolderRepository();
                ((ControllerDispatcher) ControllerDispatcher.foregroundState.get()).addController(folderRepository);
                return folderRepository;
            case 14:
                // Ids 14 and 26 fetch a List from the AppComponent2 instance, keyed by
                // SyncFolderFilter and FolderFilter respectively.
                return (List) ((AppComponent2) AppComponent2.instance$delegate.get()).get(SyncFolderFilter.INSTANCE);
            case 15:
                return uSyncLib.getMasterFolderConnectLink();
            case 16:
                return new GlobalState();
            case 17:
                // Pairs the folder list with the single folder, read in that order by two separate
                // library calls.
                return new Pair2(uSyncLib.getMasterFolders(), uSyncLib.getMasterFolder());
            case 18:
                PrefsHolder prefsHolder = new PrefsHolder();
                if (AppHolder.holder != null) {
                    // The network status is read once from the context when the holder is created
                    // and is held in an AtomicReference so that it can be replaced atomically.
                    prefsHolder.state = new AtomicReference<>(NetworkStatus.read((Context) AppHolder.holder.context));
                    return prefsHolder;
                }
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            case 19:
                SyncWorkRequest syncWorkRequest = new SyncWorkRequest();
                ((ControllerDispatcher) ControllerDispatcher.foregroundState.get()).addController(syncWorkRequest);
                return syncWorkRequest;
            case 20:
                // Ids 20 and 21 do no work and return Unit.
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                Paint paint3 = new Paint(1);
                paint3.setAntiAlias(true);
                paint3.setStyle(Paint.Style.FILL);
                return paint3;
            case 23:
                return new RectF();
            case 24:
                // AppHolder.holder is checked again before every context access; a null at any
                // level ends in one of the two throws below.
                if (AppHolder.holder != null) {
                    // Gathers the CoreParams arguments in order: the .sync and .tmp folders under
                    // the app files directory, the default download directory, the files directory
                    // itself, the external storage root and a config path from PathUtils.
                    String filesPath = new File(((Context) AppHolder.holder.context).getFilesDir(), ".sync/").getAbsolutePath();
                    // Each checkNotNullExpressionValue throws NullPointerException naming the call
                    // when a platform value is null, so a missing path fails here and not inside
                    // CoreParams.
                    Intrinsics.checkNotNullExpressionValue(filesPath, "getAbsolutePath(...)");
                    if (AppHolder.holder != null) {
                        String tmpPath = new File(((Context) AppHolder.holder.context).getFilesDir(), ".tmp/").getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(tmpPath, "getAbsolutePath(...)");
                        String defaultDownloadDirectory = AppPrefs.getDefaultDownloadDirectory();
                        Intrinsics.checkNotNullExpressionValue(defaultDownloadDirectory, "getDefaultDownloadDirectory(...)");
                        if (AppHolder.holder != null) {
                            String additionalRoDownloadDirectory = ((Context) AppHolder.holder.context).getFilesDir().getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(additionalRoDownloadDirectory, "getAbsolutePath(...)");
                            String bundleDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(bundleDirectory, "getAbsolutePath(...)");
                            if (AppHolder.holder != null) {
                                String configFile = PathUtils.getPath(6, (Context) AppHolder.holder.context, false);
                                String deviceVersion = Build.VERSION.RELEASE;
                                Intrinsics.checkNotNullExpressionValue(deviceVersion, "RELEASE");
                                // Formats the device name as "[maker] model" from Build fields,
                                // using Locale.US so the text stays fixed; maker M and model X1
                                // give "[M] X1".
                                String deviceName = String.format(Locale.US, "[%s] %s", Arrays.copyOf(new Object[]{Build.MANUFACTURER, Build.MODEL}, 2));
                                if (AppHolder.holder != null) {
                                    // The local IP address and the lang_id string are read at this
                                    // moment, so a later network or language change shows only
                                    // after a new invoke.
                                    String ip = IPUtils.getFormattedLocalIpAddress((Context) AppHolder.holder.context);
                                    Intrinsics.checkNotNullExpressionValue(ip, "getFormattedLocalIpAddress(...)");
                                    if (AppHolder.holder != null) {
                                        String string = ((Context) AppHolder.holder.context).getString(R.string.lang_id);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        String defaultName = FormatUtils.defaultName;
                                        ServiceCallbacksImpl callbacks = new ServiceCallbacksImpl();
                                        boolean isEnabled = FormatUtils.isEnabled();
                                        // The false flag and the --nodaemon argument are fixed,
                                        // and the callbacks are a new ServiceCallbacksImpl on each
                                        // call.
                                        return new CoreParams(filesPath, tmpPath, defaultDownloadDirectory, additionalRoDownloadDirectory, bundleDirectory, configFile, deviceVersion, deviceName, ip, string, false, callbacks, isEnabled, new String[]{"--nodaemon"});
                                    }
                                }
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("holder");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            case 25:
                ScheduledTask scheduledTask = new ScheduledTask();
                ((ControllerDispatcher) ControllerDispatcher.foregroundState.get()).addController(scheduledTask);
                return scheduledTask;
            case 26:
                return (List) ((AppComponent2) AppComponent2.instance$delegate.get()).get(FolderFilter.INSTANCE);
            case 27:
                // Id 27 stops the library's watching as a side effect and returns Unit.
                uSyncLib.stopWatching();
                return Unit.INSTANCE;
            default:
                // Id 28 and any other unmatched id return a new ForegroundColorSpan with this
                // fixed ARGB color.
                return new ForegroundColorSpan(-16738322);
        }
    }
}
