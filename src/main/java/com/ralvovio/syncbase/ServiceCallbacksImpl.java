/*
 * Receives callbacks from the sync core and turns each into log lines, analytics events or queued
 * jobs. Node, entry, folder-path and transfer-controller changes are not handled inline: each is
 * wrapped in a job and passed to ChangeListener.runOn with CoreWorker.INSTANCE and
 * DefaultDispatcher.instance. configLoaded notifies controllers through the shared
 * ControllerDispatcher, and syncFolderSSModeChanged unlocks the matching folder and saves the
 * repository. coreCrash, transferRemoved and localFileAdded only log.
 */
package com.ralvovio.syncbase;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.ServiceCallbacks;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.SyncWorker;

import unnamed.ActionBarImpl;
import unnamed.Analytics;
import unnamed.ChangeListener;
import unnamed.ControllerDispatcher;
import unnamed.CoroutineUtils;
import unnamed.DefaultDispatcher;
import unnamed.FolderIdJob;
import unnamed.FolderRepository;
import unnamed.Logger;
import unnamed.ServiceLocator2;
import unnamed.UpdateSyncEntriesAction;

public class ServiceCallbacksImpl implements ServiceCallbacks {
	private static final String TAG = CoroutineUtils.tag("ServiceCallbacks");

	@Override
	public void shutdownComplete(int coreSignal) {
		Logger.format(TAG, "shutdownComplete %d", coreSignal);
		// The core's signal is sent as the payload of event 1.
		Analytics.getInstance().sendEvent(1, coreSignal);
	}

	public void coreCrash(String s) {
		Logger.warn(TAG, "coreCrashCallback " + s);
	}

	@Override
	public void configLoaded() {
		Logger.debug(TAG, "configLoaded");
		ControllerDispatcher watchdog = (ControllerDispatcher) ControllerDispatcher.holder.getValue();
		// Controllers are notified through the shared dispatcher before the analytics event is
		// sent.
		watchdog.dispatchToControllers(SyncWorker.INSTANCE, true);

		Analytics.getInstance().sendEvent(2);
	}

	@Override
	public void nodeChanged(SyncEntry[] entries) {
		Logger.debug(TAG, "[nodeChanged]");
		// The last argument, 1 here and 0 in entryChanged, is the only difference between the two
		// updates; the entries array is passed through as received.
		ChangeListener.runOn(CoreWorker.INSTANCE, new UpdateSyncEntriesAction(DefaultDispatcher.instance, entries, 1));
	}

	@Override
	public void entryChanged(SyncEntry[] entries) {
		Logger.debug(TAG, "[entryChanged]");
		ChangeListener.runOn(CoreWorker.INSTANCE, new UpdateSyncEntriesAction(DefaultDispatcher.instance, entries, 0));
	}

	@Override
	public void deviceConnected(String p0) {
		Analytics.getInstance().sendEvent(3, p0);
	}

	@Override
	public void syncFolderSSModeChanged(long id) {
		ServiceLocator2 folders = FolderRepository.holder;
		// An unknown id returns null, and then nothing is saved and no event is sent.
		SyncFolder folder = ((FolderRepository) folders.getValue()).findFolder(id);
		if (folder != null) {
			folder.setLocked(false);
			// The whole repository is saved after the in-memory unlock.
			ActionBarImpl.saveFolders((FolderRepository) folders.getValue());
			Analytics.getInstance().sendEvent(4, id);
		}
	}

	@Override
	public void folderPathChanged(long id) {
		Logger.format(TAG, "[folderPathChanged] id=%d", id);
		// transferFileControllerLoaded builds the same FolderIdJob, so both callbacks queue
		// identical work for their id.
		ChangeListener.runOn(CoreWorker.INSTANCE, new FolderIdJob(DefaultDispatcher.instance, id));
	}

	@Override
	public void transferFileControllerLoaded(long l) {
		Logger.format(TAG, "[transferFileControllerLoaded] id=%d", l);
		ChangeListener.runOn(CoreWorker.INSTANCE, new FolderIdJob(DefaultDispatcher.instance, l));
	}

	@Override
	public void transferRemoved(long id, boolean deleteFromDisk) {
		// Only logs; deleteFromDisk is printed under the label fromAllDevices.
		Logger.format(TAG, "[OnSyncFolderRemoved] id=%d fromAllDevices=%b", id, deleteFromDisk);
	}

	@Override
	public void fileDownloaded(String s) {
		Analytics.getInstance().sendEvent(5, s);
	}

	@Override
	public void branchMoved(long id, SyncEntry source, SyncEntry destination) {
		// The folder id and both entries go out as the payload of event 30.
		Analytics.getInstance().sendEvent(30, id, source, destination);
	}

	@Override
	public void fileDeleted(String s) {
		Analytics.getInstance().sendEvent(6, s);
	}

	@Override
	public void feedbackStatusChanged(int p0, int p1) {
		Analytics.getInstance().sendEvent(7, p0, p1);
	}

	@Override
	public void localFileAdded(String filePath, long groupId) {
		Logger.format(TAG, "[localFileAdded] p=%s id=%d", filePath, groupId);
	}
}
