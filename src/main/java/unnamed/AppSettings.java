/*
 * Holds and persists the state that decides whether to prompt the user for a review. The
 * constructor loads counters and timestamps from AppPrefs, seeds missing values, records app
 * upgrades and logs a dump of everything. One shared instance is created lazily by getInstance,
 * and each ReviewRule in reviewWatchers gets a reference to it. Once has_rated is stored as true,
 * construction stops right after reading it, so every other field keeps its Java default.
 */
package unnamed;

import com.ralvovio.sync.SyncApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public final class AppSettings {

	public static final String TAG = CoroutineUtils.createTag("UserHappinessWatcher");

	/**
	 * Formats a millisecond timestamp with dateFormat and can append the whole days elapsed,
	 * truncated. 86400000 is the number of milliseconds in a day, so a time 36 hours ago yields
	 * "..., 1 days ago". A timestamp of 0, the default for unset keys, is formatted as the epoch.
	 */
	public final String formatTime(long time, boolean daysAgo) {
		String result = dateFormat.format(new Date(time));
		if (daysAgo) {
			return result + " , " + (System.currentTimeMillis() - time) / 86400000L + " days ago";
		}
		return result;
	}

	/**
	 * Locale.US keeps the digits and layout independent of the device locale.
	 */
	public final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy", Locale.US);

	/**
	 * Bit set loaded from reviews_state and logged in binary; 0 means no bits are set.
	 */
	public int state = 0;

	public int runNumber;
	public String message;
	public long cancelTime;
	public int cancelRun;
	public long feedbackTime;
	public int feedbackVersion;
	public int upgradeRun;
	public int currentVersion;
	public long upgradeTime;
	public int lastVersion;
	public long installTime;
	public long lastCrashTime; //timestamp of the latest crash
	public int shownCount;
	public int reviewsCc;

	/**
	 * Six rules indexed 0 to 5. They are built in field initializers, so each receives this
	 * instance before the constructor body has loaded any preference.
	 */
	public final ReviewRule[] reviewWatchers = new ReviewRule[]{
		new ReviewRule(this, 0),
		new ReviewRule(this, 1),
		new ReviewRule(this, 2),
		new ReviewRule(this, 3),
		new ReviewRule(this, 4),
		new ReviewRule(this, 5),
		};

	public boolean hasRated;
	public boolean unusedFlag;
	public boolean engaged;
	/** All rules hold: the prompt may be shown (kept as "last_ready"). */
	public boolean ready;
	/** The way of the rule that last turned its bit on. */
	public String changeStateWay;

	public static AppSettings instance;

	public AppSettings() {
		hasRated = false;
		unusedFlag = false;
		engaged = false;
		Logger.debug(TAG, "[init]");
		hasRated = AppPrefs.preferences.getBoolean("has_rated", false);

		if (hasRated) {
			Logger.debug(TAG, "[init] user has rated app. return.");
			return;
		}

		installTime = SyncApplication.startTime;
		currentVersion = FormatUtils.getPackageInfo().versionCode;

		// -1 marks a first launch with no stored version. The current version is then saved as the
		// baseline, so a fresh install is not treated as an upgrade below.
		lastVersion = AppPrefs.preferences.getInt("last_version", -1);

		if (lastVersion == -1) {
			lastVersion = currentVersion;
			AppPrefs.putInt(lastVersion, "last_version");
		}

		state = AppPrefs.preferences.getInt("reviews_state", 0);
		cancelTime = AppPrefs.preferences.getLong("cancel_time", 0L);
		feedbackTime = AppPrefs.preferences.getLong("feedback_time", 0L);
		feedbackVersion = AppPrefs.preferences.getInt("feedback_version", 0);
		upgradeTime = AppPrefs.preferences.getLong("upgrade_time", 0L);
		shownCount = AppPrefs.preferences.getInt("shown_count", 0);
		lastCrashTime = AppPrefs.preferences.getLong("last_crash_time", 0L);
		upgradeRun = AppPrefs.preferences.getInt("upgrade_run", 0);
		cancelRun = AppPrefs.preferences.getInt("cancel_run", 0);
		runNumber = Analytics2.getRunNumber();

		// nextInt(3) yields 0 to 2, so the threshold is 2, 3 or 4. It is stored once, so later
		// launches reuse the same value.
		reviewsCc = AppPrefs.preferences.getInt("reviews_cc", -1);
		if (reviewsCc == -1) {
			reviewsCc = new Random().nextInt(3) + 2;
			AppPrefs.putInt(reviewsCc, "reviews_cc");
		}

		String info = "dump:\n";
		info += (" state - " + Integer.toBinaryString(state)) + "\n";
		info += (" engaged - " + engaged) + "\n";
		info += (" runNumber - " + runNumber) + "\n";
		info += (" cancelTime - " + formatTime(cancelTime, true)) + "\n";
		info += (" cancelRun - " + cancelRun) + "\n";
		info += (" feedbackTime - " + formatTime(feedbackTime, true)) + "\n";
		info += (" feedbackVersion - " + feedbackVersion) + "\n";
		info += (" upgradeRun - " + upgradeRun) + "\n";
		info += (" currentVersion - " + currentVersion) + "\n";
		info += (" upgradeTime - " + formatTime(upgradeTime, true)) + "\n";
		info += (" lastVersion - " + lastVersion) + "\n";
		info += (" installTime - " + formatTime(installTime, true)) + "\n";
		info += (" lastCrashTime - " + formatTime(lastCrashTime, true)) + "\n";
		info += (" shownCount - " + shownCount) + "\n";
		info += (" cc - " + reviewsCc);

		Logger.debug(TAG, info);

		//handle upgrade
		if (currentVersion > lastVersion) {
			// Only a strictly higher version code counts as an upgrade. The time, the new baseline
			// and the run number at the upgrade are all persisted, so upgradeRun can later be
			// compared with runNumber. A lower version code leaves the stored values unchanged.
			upgradeTime = System.currentTimeMillis();

			lastVersion = currentVersion;

			AppPrefs.putInt(lastVersion, "last_version");
			AppPrefs.putLong(upgradeTime, "upgrade_time");
			AppPrefs.putInt(runNumber, "upgrade_run");

			Logger.info(TAG, "was upgrade since last init. set new last_version = %d and upgrade_time = %s", lastVersion, formatTime(upgradeTime, false));
		}

	}

	/**
	 * Lazily creates the single instance. The second null check inside the lock stops a thread
	 * that waited on the lock from constructing another one.
	 */
	public static AppSettings getInstance() {
		if (instance == null) {
			synchronized (AppSettings.class) {
				if (instance == null)
					instance = new AppSettings();
			}
		}
		return instance;
	}

	public static AppSettings get() {
		return getInstance();
	}

}
