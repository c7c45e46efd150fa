package unnamed;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

/**
 * The app's process-wide objects: the core controller and the states read from it. The code calls
 * its one holder by several names (provider, instance, holder, locator, instanceHolder).
 */
public final class AppContainer {
    public static final ServiceLocator2 provider = new ServiceLocator2(AppContainer::new);
    public static final ServiceLocator2 instance = provider;
    public static final ServiceLocator2 holder = provider;
    public static final ServiceLocator2 locator = provider;
    public static final ServiceLocator2 instanceHolder = provider;

    public final CoreController core = new SyncCoreManager();
    public final State state = new State(core.state);
    public final Container container = new Container();
    public final Services services = new Services();
    public final CoreConfig config = new CoreConfig();
    private boolean started;

    /** Called once from BaseApplication.initialize: makes the container, so the core's events are handled from now on. */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Logger.info(CoreController.TAG, "app container started, core " + core.state);
    }

    /** What the screens read of the app's state. */
    public static final class State {
        public final CoreStatus coreStatus;

        State(CoreStatus coreStatus) {
            this.coreStatus = coreStatus;
        }
    }

    public static final class Container {
        public final Settings settings = new Settings();
    }

    public static final class Settings {
        /** Usage statistics are sent only while the user lets them be (SyncStatistics/send_statistic). */
        public boolean analyticsEnabled = ((android.content.Context) AppHolder.holder.context)
                .getSharedPreferences("SyncStatistics", 0).getBoolean("send_statistic", false);
    }

    /** The core's advanced (power user) settings. */
    public static final class CoreConfig {
        public final Features features = new Features();

        /** Puts every power user preference back to its default. */
        public void reset() {
            uSyncLib.resetAllPowerUserPreferences();
        }
    }

    /** Which code paths are on: the folders come from the FolderRepository (not the stored list). */
    public static final class Features {
        public boolean useRepository = true;
    }

    /** Work on every folder at once. */
    public static final class Services {
        /** Makes the core scan every folder for changes now (the drawer's "force rescan"). */
        public void refresh() {
            BaseTransfer[] transfers = uSyncLib.getTransfers();
            if (transfers == null) {
                return;
            }
            for (BaseTransfer transfer : transfers) {
                if (transfer instanceof SyncFolder) {
                    uSyncLib.forceScanFolder(transfer.getId());
                }
            }
        }
    }
}
