/*
 * Gives the app one shared entry point to the sync core. Getters, crashMe, setFirstRun,
 * setTestLock and writeToCoreLog call uSyncLib directly and return its result at once. The other
 * setters and notify methods wrap their arguments in small Function0 action objects and pass them
 * with CoreWorker.INSTANCE to ChangeListener.execute, so they return nothing. Kotlin Intrinsics
 * checks reject null parameters, and null strings returned by uSyncLib, by throwing.
 */
package com.ralvovio.synccore;

import java.util.List;

import unnamed.ChangeListener;
import kotlin.jvm.internal.Intrinsics;

public final class CoreUtils {

	public static final CoreUtils INSTANCE = new CoreUtils();

	private CoreUtils() {
	}

	public void crashMe() {
		uSyncLib.crashMe();
	}

	public void enableDebugLogs(boolean isEnable) {
		ChangeListener.execute(CoreWorker.INSTANCE, new EnableDebugLogsAction(isEnable));
	}

	/**
	 * Keeps the list reference; ForceNotifyListAction turns it into an array only when the action
	 * runs, so changes made to the list before then are included.
	 */
	public void forceNotifyFilesChange(final List<String> files) {
		Intrinsics.checkNotNullParameter(files, "files");
		ChangeListener.execute(CoreWorker.INSTANCE, new ForceNotifyListAction(files));
	}

	public void forceNotifyFilesChange(final String[] files) {
		Intrinsics.checkNotNullParameter(files, "files");
		ChangeListener.execute(CoreWorker.INSTANCE, new ForceNotifyArrayAction(files));
	}

	public void forceNotifyFilesChange(String file) {
		Intrinsics.checkNotNullParameter(file, "file");
		// Wraps the single path in a one-element array and reuses the array overload, so it takes
		// the same route through ChangeListener.execute.
		forceNotifyFilesChange(new String[]{file});
	}

	public String getCoreDeviceId() {
		String coreDeviceId = uSyncLib.getCoreDeviceId();
		// Throws if uSyncLib returns null, so callers always get a non-null id; the two other
		// string getters follow the same rule.
		Intrinsics.checkNotNullExpressionValue(coreDeviceId, "getCoreDeviceId(...)");
		return coreDeviceId;
	}

	public String getLicenseTypeStr() {
		String licenceTypeStr = uSyncLib.getLicenceTypeStr();
		Intrinsics.checkNotNullExpressionValue(licenceTypeStr, "getLicenceTypeStr(...)");
		return licenceTypeStr;
	}

	public int getListeningPort() {
		return uSyncLib.getListeningPort();
	}

	public String getReadOnlySecret(String secret) {
		Intrinsics.checkNotNullParameter(secret, "secret");
		// The read-only value is derived from the given secret by uSyncLib; nothing is cached
		// here.
		String readOnlySecret = uSyncLib.getReadOnlySecret(secret);
		Intrinsics.checkNotNullExpressionValue(readOnlySecret, "getReadOnlySecret(...)");
		return readOnlySecret;
	}

	public boolean getUseUPnP() {
		return uSyncLib.getUseUPnP();
	}

	public boolean isFirstRun() {
		return uSyncLib.isFirstRun();
	}

	public boolean isRestartPending() {
		return uSyncLib.isRestartPending();
	}

	public void sendEmail(String email) {
		Intrinsics.checkNotNullParameter(email, "email");
		ChangeListener.execute(CoreWorker.INSTANCE, new SendEmailAction(email));
	}

	public void sendRegIdToServer(String regId) {
		Intrinsics.checkNotNullParameter(regId, "regId");
		ChangeListener.execute(CoreWorker.INSTANCE, new SendRegIdToServerAction(regId));
	}

	public void setDefaultDownloadDirectory(String path) {
		Intrinsics.checkNotNullParameter(path, "path");
		ChangeListener.execute(CoreWorker.INSTANCE, new SetDefaultDownloadDirectoryAction(path));
	}

	public void setFirstRun() {
		uSyncLib.setFirstRun();
	}

	public void setListeningPort(int port) {
		// No range check is done here; the port goes unchanged to uSyncLib.setListeningPort when
		// the action runs.
		ChangeListener.execute(CoreWorker.INSTANCE, new SetListeningPortAction(port));
	}

	public void setTestLock(boolean enabled) {
		uSyncLib.setTestLock(enabled);
	}

	public void setUseUPnP(boolean useUPnP) {
		ChangeListener.execute(CoreWorker.INSTANCE, new SetUseUPnPAction(useUPnP));
	}

	public void writeToCoreLog(String msg) {
		Intrinsics.checkNotNullParameter(msg, "msg");
		// Calls uSyncLib.log directly rather than queuing an action through
		// ChangeListener.execute.
		uSyncLib.log(msg);
	}
}
