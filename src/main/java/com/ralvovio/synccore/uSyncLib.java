/*
 * Exposes a native file-sync core to Java through a class that cannot be instantiated and whose
 * members are all static. Apart from the log tag, the load flag, its getter and the private
 * constructor, every member is declared native, so each call crosses JNI into a library that has
 * to be loaded in the process first. The Java side holds no state of its own beyond libraryLoaded,
 * which callers can check through isLibraryLoaded before using any native entry point. Results
 * come back as primitives, strings, arrays or core types such as SyncEntry and FolderEntryResult
 * returned from native code.
 */
package com.ralvovio.synccore;

import unnamed.CoroutineUtils;

public class uSyncLib {

	/**
	 * Computed once during class initialization; its exact form comes from CoroutineUtils.tag.
	 */
	public final static String TAG = CoroutineUtils.tag("uSyncLib");

	/**
	 * Never assigned in this class, so it reads false until outside code sets it, and nothing here
	 * ties it to whether the native library actually loaded.
	 */
	public static boolean libraryLoaded = false;

	/**
	 * Empty and private, so no instance can be created from outside and all use goes through the
	 * static members.
	 */
	private uSyncLib() {

	}

	/**
	 * Reports the flag only; it neither loads the library nor checks that any native method will
	 * resolve.
	 */
	public static boolean isLibraryLoaded() {
		return libraryLoaded;
	}

	/**
	 * Each native method is linked on its first call; if no loaded library supplies its
	 * implementation, that call throws UnsatisfiedLinkError instead of returning false.
	 */
	public static native boolean startFolderSyncing(long folderIndex);

	public static native boolean stopFolderSyncing(long folderIndex);

	public static native void forceNotifyFilesChange(String[] paths);

	/**
	 * Speed, port and file-count limits are passed as Strings rather than numbers, and nothing on
	 * the Java side converts or range-checks them; the int result is a status that this class does
	 * not interpret.
	 */
	public static native int initialize(String deviceName, String pref_core_path, String max_ul_speed,
			String max_dl_speed, String max_cl_ul_speed, String max_cl_dl_speed, String listening_port, String max_files,
			String accessToken, String local_accessToken, boolean isLicenceChanged, String[] folderArgs, Object externalController, boolean encrypt_config);

	public static native void onApplicationInitialized();

	/**
	 * Pairs with unsuspend; no suspended state is tracked in Java, so calls are forwarded whatever
	 * their order.
	 */
	public static native void suspend();

	public static native boolean isRestartPending();

	public static native void unsuspend();

	public static native int getListeningPort();

	public static native int setPowerUserPreference(String name, int value, String helpText);

	public static native void crashMe();

	public static native void terminateAllThreads();

	public static native void forceScanFolder(long folderId);

	/**
	 * Returns a bare String array, so the meaning of each slot is fixed by the native side rather
	 * than by a Java type.
	 */
	public static native String[] getIdentity();

	public static native int setIdentity(String name, String key);

	public static native boolean isSetIdentity();

	public static native boolean isCoreStarted();

	public static native void setupProxy(int proxy_mode, String proxy_host, int proxy_port, boolean proxy_auth,
			String proxy_user, String proxy_pass);

	/**
	 * The proxy settings come back as an untyped Object array, so callers must cast each element;
	 * nothing in the signature ties its layout to the parameters of setupProxy.
	 */
	public static native Object[] getProxyParams();

	public static native void SendFeedback(String feedback, String crash, int inSpeed, int outSpeed, boolean logs,
			String[] opened_projects);

	public static native void cancelFeedback();

	public static native void sendEmail(String email);

	public static native void sendRegIdToServer(String regId);

	public static native void enableDebugLogs(boolean enable);

	public static native void setUseUPnP(boolean enabled);
	
	public static native boolean getUseUPnP();

	public static native int getTransfersToLoad();

	public static native int getTransfersLoaded();

	public static native void stopWatching();

	/**
	 * One method serves both adding and dropping watches, chosen by the watch flag; the id array
	 * and path are forwarded without Java-side checks.
	 */
	public static native void watchEntries(long folderId, String path, long[] entryIds, boolean watch, boolean recursive);

	public static native void watchNode(long folderId, String path, boolean watch);

	public static native String getMasterFolderConnectLink();

	public static native String getMasterJobLink(long jobIndex);

	public static native void log(String log);

	public static native int createMasterFolder(boolean readOnly, String cn);
	
	public static native boolean setTestLock(boolean locked);

	public static native void removeMasterFolderFromAllDevices(long folderId);

	public static native FolderEntryResult createUnmanagedFolder(String path, int folder_type_int,
			boolean readonly_link_good, boolean attach_rss_enabled);

	public static native boolean hasActiveDownloads();
	
	public static native boolean hasActiveFolders();
	
	public static native int linkToMaster(String connectLink, boolean set_office_mode, boolean use_lan);
	
	public static native boolean hasLicense();
	
	public static native String getLicenceTypeStr();

	public static native void updateFolderPath(long folderId, String path);

	public static native long addJob(String[] paths, String[] ab_keys);

	public static native int addLink(String link, String path, boolean readOnly, boolean selective, boolean sendEvent);

	public static native int cancelLinkDevice();

	public static native CoreState getCoreState();

	/**
	 * The network change notifications here are plain forwards; the Java side neither debounces
	 * nor reorders them, so the core sees them in the order they are called.
	 */
	public static native void onNetworkLost();

	public static native void onWiFiNetworkFound(String infoStr, String deviceName);

	public static native void onMobileNetworkFound(String infoStr);

	public static native void onEthernetNetworkFound(String infoStr, String deviceName);

	public static native long[] getNodeSize(long folderId, String path);

	/**
	 * Called by the legacy service as getTotalSize(folderId): the {total, local} size of the whole
	 * folder, as getNodeSize gives it for one node.
	 */
	public static native long[] getTotalSize(long folderId);

	/**
	 * Called by the legacy service as getNodeEntries(folderId, path): the entries under path, as
	 * goTo lists them.
	 */
	public static native SyncEntry[] getNodeEntries(long folderId, String path);

	public static native void setFirstRun();

	public static native boolean isFirstRun();

	/**
	 * Nine positional arguments, several of them adjacent booleans, are forwarded unchanged, so
	 * argument order must match exactly; offset and size are not bounds-checked before the call.
	 */
	public static native SyncEntry[] goTo(long folderId, String entryPath, boolean force_last_path, boolean force_connect_first, int offset, int size,
											   int sort_folders_position, boolean sort_asc, boolean mediaFilesOnly);

	public static native SyncEntry[] getBackupRecents(long folderId);

	public static native SyncEntry[] getEntriesForIncompletedDownloads(String[] paths);

	public static native SyncEntry[] searchForEntries(long folderId, String path, boolean contextSearch, String filter, boolean recursive);

	public static native void toggleTransferPause(long jobIndex);

	public static native SyncEntry getSyncEntry(long folderId, long entryId);

	public static native SyncEntry getTransferEntryByName(long folderId, String entryPath);

	public static native FolderEntryResult updateFolderSelective(long folderId, boolean new_value);

	public static native boolean setSubfolderSelective(long folderId, String path, boolean new_value);

	/**
	 * Role, expiry and limits are forwarded as raw numbers with no Java-side validation, and the
	 * link comes back as a String.
	 */
	public static native String createInviteLink(long folderId, int role, long expire_time, int fileSize, int fileCount, String contacts, boolean needShare);

	public static native void removeNode(long folderId, String path);

	public static native boolean updateFolderUserAccessType(long folderId, String userId, int type);

	public static native AddTransferResult addSlaveJob(String path, String key);

	public static native AccessRequestEntry[] getRequests();

	public static native int addFolderToMasterDevice(long folderId, String deviceId, boolean slave);

	public static native void addFolderToMasterDevices(long folderId, String[] deviceIds);

	public static native void allowRequest(long jobId, String permission, int role);

	public static native void denyRequest(long jobId, String permission);

	/**
	 * Maps an int code to text; no Java type says which of the int results in this class share
	 * this code space.
	 */
	public static native String getMessageFromErrorCode(int errorCode);

	public static native void removeTransfer(long jobId);

	public static native void removeAllowedSSID(long folderId, String ssid);

	public static native void removeAllAllowedSSIDs(long folderId);

	public static native void addAllowedSSID(long folderId, String ssid);

	public static native boolean moveBranch(long folderId, String srcPath, String dstPath);

	public static native boolean removeFolder(long folderId, boolean confirmed);

	public static native SyncFolder getMasterFolder();

	public static native MasterDevice[] getMasterFolderDevices();

	public static native MasterFolderInfo[] getMasterFolders();

	public static native void setTransferMinAllowedInterface(long folderId, int id, boolean value);

	public static native PowerUserPreference[] getPowerUserPreferences();

	public static native String getReadOnlySecret(String path);

	public static native long getSendSpeed();

	public static native String getCoreDeviceId();

	public static native void resetAllPowerUserPreferences();

	public static native TransferJob[] getJobs();

	public static native void cancelFileDownload(long folderId, String path, boolean remove_force_flag);

	public static native String[] getTransferWarningFilesInfo(long jobIndex, int warningIndex);

	public static native String[] getTransferWarningInfo(long jobIndex, int warningIndex, int warningEntryIndex);

	public static native TransferWarningTreeEntry[] getTransferWarningTreeInfo(long jobIndex, int warningIndex, String folderPath);

	public static native void ignoreTransferWarning(long jobIndex, int warningIndex);

	public static native void ignoreAllTransferWarning(long jobIndex);

	public static native BaseTransfer[] getTransfers();

	public static native NodeInfo getNodeInfo(long jobIndex, String nodePath);

	public static native void syncNodes(long jobIndex, String path);

	public static native void clearAllFiles(long jobIndex);

	public static native void clearNodes(long jobIndex, String path);

	public static native void setListeningPort(int port);

	public static native long getRecvSpeed();

	public static native void setDeviceName(String deviceName);

	public static native BaseTransferError[] getTransferErrors(long jobId);

	public static native FolderPeerEntry[] getTransferPeers(long jobId);

	public static native FolderUserEntry[] getTransferUsers(long jobId);

	public static native FolderEntryResult addSyncFolder(String localPath, String secret, int jobId, boolean sendEvent, boolean support_selective_sync);

	public static native void setDefaultDownloadDirectory(String directory);

	public static native FolderEntryResult renameFolder(long jobId, String name);

	public static native LogEvent[] getHistory();
	
	/**
	 * The settings object is handed over as is; the Java side neither copies nor validates it
	 * before the call.
	 */
	public static native void setFolderSettings(long folderId, FolderAdvancedSettings settings);

}
