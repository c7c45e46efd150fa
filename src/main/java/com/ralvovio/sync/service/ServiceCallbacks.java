/*
 * Receives notifications and file-system requests on one object. Most notifications are passed on
 * as a numbered event to the EventDispatcher singleton, with their arguments packed in an Object
 * array. Notifications about local files, removed transfers and tree changes look the transfer up
 * in the TransferManager singleton. They then hand the work to the matching folder or transfer,
 * the MobileBackupQueue or the TaskDispatcher. The file-system requests go through ContractPath
 * and report results as integer codes, false or empty arrays instead of throwing, and exceptions
 * are sent to InputBinder.logError.
 */
package com.ralvovio.sync.service;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Pair;

import com.ralvovio.sync.SyncApplication;
import com.ralvovio.sync.tree.SyncEntry;
import com.ralvovio.sync.tree.SyncFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ContractEntry;
import unnamed.ContractPath;
import unnamed.CoreManager;
import unnamed.EventDispatcher;
import unnamed.InputBinder;
import unnamed.Logger;
import unnamed.MobileBackupQueue;
import unnamed.StorageManager;
import unnamed.StorageVolume;
import unnamed.SyncFolderRemovedEvent;
import unnamed.SyncType;
import unnamed.TaskDispatcher;
import unnamed.Transfer;
import unnamed.TransferManager;
import unnamed.TransferType;
import unnamed.AppUtils;

@SuppressWarnings({"UnusedDeclaration"})
public class ServiceCallbacks {

    private static final String TAG = AppUtils.tag("ServiceCallbacks");

    // Only logs the message; nothing else reacts to it here.
    public void coreCrashCallback(String msg) {
        Logger.info(TAG, "coreCrashCallback " + msg);
    }

    public void shutdownCompleteCallback() {
        EventDispatcher.getInstance().post(1, new Object[0]);
    }

    public void configLoadedCallback() {
        // The refresh runs before the event is posted, so it has returned by the time listeners of
        // event 2 are notified.
        CoreManager.refresh();
        EventDispatcher.getInstance().post(2, new Object[0]);
    }

    public void onDeviceConnected(String deviceId) {
        EventDispatcher.getInstance().post(3, new Object[]{deviceId});
    }

    public void OnSyncFolderSelectiveSyncModeChanged(long id) {
        EventDispatcher.getInstance().post(4, new Object[]{id});
    }

    // Queues the file only when the folder exists, its sync type is MobileBackup and InputBinder
    // also reports the id as mobile backup; an unknown id or any other folder is ignored.
    public void localFileAdded(String path, long folderId) {
        Logger.info(TAG,"[localFileAdded] p=%s id=%d", path, folderId);
        SyncFolder folder = TransferManager.getInstance().getFolder(folderId);
        if (folder != null) {
            if (folder.getSyncType() == SyncType.MobileBackup && InputBinder.isMobileBackup(folderId)) {
                MobileBackupQueue mobileBackupQueue = MobileBackupQueue.getInstance();
                // The (folderId, path) pair is added while holding MobileBackupQueue.LOCK, and
                // scheduleUpload is called only after that lock is released.
                synchronized (MobileBackupQueue.LOCK) {
                    mobileBackupQueue.pending.add(Pair.create(folderId, path));
                }
                mobileBackupQueue.scheduleUpload();
            }
        }
    }

    public void fileDownloaded(String path) {
        EventDispatcher.getInstance().post(5, new Object[]{path});
    }

    public void fileDeleted(String path) {
        EventDispatcher.getInstance().post(6, new Object[]{path});
    }

    public void OnTransferRemoved(long transferId, boolean fromAllDevices) {
        Logger.info(TAG,"[OnSyncFolderRemoved] id=%d fromAllDevices=%b", transferId, fromAllDevices);
        // An unknown id, or a transfer whose type is not SYNC_FOLDER, is ignored, so the cast to
        // SyncFolder is reached only after the type check.
        Transfer transfer = TransferManager.getInstance().getTransfer(transferId);
        if (transfer != null && transfer.getTransferType() == TransferType.SYNC_FOLDER) {
            SyncFolder folder = (SyncFolder) transfer;
            // Only mobile-backup folders produce a SyncFolderRemovedEvent; the fromAllDevices flag
            // is only logged.
            if (folder.getSyncType() == SyncType.MobileBackup) {
                TaskDispatcher.getInstance().post(new SyncFolderRemovedEvent(transferId));
            }
        }
    }

    // Routes a batch of changed entries. A non-empty array goes to the transfer named by the first
    // entry's transfer id, so that one transfer handles every entry in the call. An empty array
    // goes only to the first registered folder in manager.folders, and a null array does nothing.
    // The path passed on is always the empty string.
    public void nodeChanged(SyncEntry[] entries) {
        Logger.debug(TAG,"[nodeChanged]");
        String path = "";
        try {
            TransferManager manager = TransferManager.getInstance();
            if (entries != null) {
                if (entries.length > 0) {
                    Transfer transfer = manager.getTransfer(entries[0].getTransferId());
                    if (transfer != null) {
                        transfer.treeChanged(path, entries);
                    }
                } else {
                    for (SyncFolder folder : manager.folders) {
                        if (folder.isRegistered()) {
                            folder.treeChanged(path, entries);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures while routing are wrapped in an IllegalStateException carrying the original
            // class, message and entry count, then logged rather than rethrown.
            IllegalStateException err = new IllegalStateException(String.format(Locale.US, "[ServiceCallbacks#nodeChanged] %s\n%s\n entries=%d", e.getClass(), e.getMessage(), entries.length), e);
            InputBinder.logError(err);
        }
    }

    // Uses the same first-entry routing as nodeChanged for a non-empty array, but a null or empty
    // array is ignored.
    public void entryChanged(SyncEntry[] entries) {
        Logger.debug(TAG,"[entryChanged]");
        try {
            TransferManager manager = TransferManager.getInstance();
            if (entries != null && entries.length > 0) {
                Transfer transfer = manager.getTransfer(entries[0].getTransferId());
                if (transfer != null) {
                    transfer.entryChanged(entries);
                }
            }
        } catch (Exception e) {
            IllegalStateException err = new IllegalStateException(String.format(Locale.US, "[ServiceCallbacks#entryChanged] %s %s cont=%d", e.getClass().toString(), e.getMessage(), entries.length), e);
            InputBinder.logError(err);
        }
    }

    public void onBranchMoved(long transferId, SyncEntry from, SyncEntry to) {
        EventDispatcher.getInstance().post(30, new Object[]{transferId, from, to});
    }

    // Returns a raw file descriptor for the path, or -1. A missing path gives -1 in read mode. In
    // write mode the path is created first and the outcome is only logged, so opening is still
    // attempted when creation reports false.
    public int getContractFd(String path, boolean write) {
        ParcelFileDescriptor pfd = null;
        try {
            ContractPath p = new ContractPath(path);
            if (!p.exists()) {
                if (!write) {
                    return -1;
                }
                boolean created = p.create();
                Logger.warning(TAG, "getContractFd create new file "+path+" result "+created);
            }

            ContentResolver cr = SyncApplication.getInstance().getContentResolver();
            // The descriptor is opened through the application's ContentResolver on the path's
            // content Uri, in "rw" mode when writing and "r" otherwise.
            pfd = cr.openFileDescriptor(p.getUri(), write ? "rw" : "r");
            if (pfd != null) {
                // detachFd hands the raw descriptor over to the caller, who must close it; closing
                // the ParcelFileDescriptor afterwards no longer closes that descriptor.
                int fd = pfd.detachFd();
                pfd.close();
                return fd;
            }

            Logger.info(TAG, "getContractFd pfd is null for file "+path);
            return -1;
        } catch (Exception e) {
            // Any exception, including a failed open, is logged to both Logger and uSyncLib and
            // turned into -1.
            String msg = "getContractFd error opening file "+path+" with error "+e.getMessage();
            Logger.info(TAG, msg);
            uSyncLib.log(msg);
            return -1;
        } finally {
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the complete directory hierarchy for the given path.
     *
     * @param path : a filesystem path with directories separated by "/"
     *
     * @return true if the directory hierarchy was successfully created
     */
    public boolean buildContractPath(String path) {
        try {
            ContractPath p = new ContractPath(path);
            return p.mkdirs();
        } catch (Exception e) {
            // Exceptions are logged and reported as false, the same as a mkdirs failure.
            InputBinder.logError(e);
            return false;
        }
    }

    /**
     * Renames an entry within the same parent directory
     *
     * @param oldPath : a filesystem path with directories separated by "/"
     * @param newPath : a filesystem path with directories separated by "/"
     */
    int renameContractPath(String oldPath, String newPath) {
        try {
            ContractPath source = new ContractPath(oldPath);
            ContractPath target = new ContractPath(newPath);

            // Returns 0 on success and -1 otherwise, and parents are compared as path strings.
            // "a/b/x" to "a/b/y" renames x to y, while "a/x" to "b/x" returns -1 without touching
            // anything.
            if (!source.getParent().getPath().equals(target.getParent().getPath())) {
                return -1;
            }

            // Only the target's last name is used; the source is renamed in place.
            String newName = target.node.getName();
            if (source.rename(newName))
                return 0;
            else
                return -1;

        } catch (Exception e) {
            InputBinder.logError(e);
            return -1;
        }
    }

    // Moves an entry under newPath's parent, renaming it when the last names differ. Returns 0
    // only when the move and any rename before it both succeed, otherwise -1.
    int moveContractPath(String oldPath, String newPath) {
        try {
            ContractPath source = new ContractPath(oldPath);
            ContractPath target = new ContractPath(newPath);

            String sName = source.getName();
            String tName = target.node.getName();
            boolean renameRequired = !sName.equals(tName);
            boolean renameSuccess = true;
            boolean moveSuccess = false;

            // When both parents are equal, the move is just a rename to the target name.
            if (source.getParent().equals(target.getParent())) {
                renameSuccess = source.rename(tName);
                moveSuccess = true;
            } else {
                // Across parents with a name change, the source is first renamed to the target
                // name with the current time in milliseconds appended, so "new.txt" gets the
                // digits of currentTimeMillis added, and it moves under that name.
                if (renameRequired) {
                    StringBuilder renameTo = new StringBuilder(tName);
                    renameTo.append(Long.toString(System.currentTimeMillis()));
                    renameSuccess = source.rename(renameTo.toString());
                }
                // A failed first rename skips the move, leaving moveSuccess false.
                if (renameSuccess) {
                    moveSuccess = source.moveTo(target.getParent().getPath());
                    // After a successful move, the temporary name is replaced by the target name;
                    // if the move failed, the source is renamed back to its original name.
                    if (renameRequired) {
                        if (moveSuccess) {
                            source.rename(tName);
                        } else {
                            source.rename(sName);
                        }
                    }
                }
            }
            return moveSuccess && renameSuccess ? 0 : -1;
        } catch (Exception e) {
            InputBinder.logError(e);
            return -1;
        }
    }

    /**
     * Deletes a file
     *
     * @param path : a filesystem path with directories separated by "/"
     * @return 1 if the file was deleted, 0 otherwise
     */
    int deleteContractFile(String path) {
        try {
            // Returns 1 only when delete reports success; a false result or any exception, which
            // is logged, gives 0.
            ContractPath p = new ContractPath(path);
            if (p.delete())
                return 1;
        } catch (Exception e) {
            InputBinder.logError(e);
        }

        return 0;
    }

    /**
     * Removes a folder if it is empty
     *
     * @param path : a filesystem path with directories separated by "/"
     * @return 1 if the directory was removed, 0 otherwise
     */
    int removeContractFolder(String path) {
        try {
            ContractPath d      = new ContractPath(path);
            // If listFiles returns null, reading its length throws; the exception is caught below,
            // logged, and the method returns 0.
            ContractEntry[] children = d.listFiles();
            if (children.length > 0)
                return 0;    // Folder is not empty; do not delete it

            // Delete the folder only if it does not have any children
            if (d.delete(true))
                return 1;
        } catch (Exception e) {
            InputBinder.logError(e);
        }

        return 0;
    }

    /**
     * Recursively deletes a folder and its entire contents
     *
     * @param path : a filesystem path with directories separated by "/"
     *
     * @return 1 if the directory was deleted, 0 otherwise
     */
    int deleteContractFolder(String path) {
        try {
            ContractPath p = new ContractPath(path);
            // Exceptions are logged and, like a failed delete, give 0.
            if (p.delete(true))
                return 1;
        } catch (Exception e) {
            InputBinder.logError(e);
        }

        return 0;
    }

    // Sets the file behind the caller's descriptor to newSize bytes and returns 0, or -1 on an
    // IOException.
    int truncate(int fd, long newSize) {
        ParcelFileDescriptor ifd = null;
        FileChannel channel;
        try {
            // ParcelFileDescriptor.fromFd duplicates the descriptor, so closing ifd in the finally
            // block closes only the duplicate and the caller's fd stays open.
            ifd = ParcelFileDescriptor.fromFd(fd);
            channel = new FileOutputStream(ifd.getFileDescriptor()).getChannel();
            // FileChannel.truncate only shrinks the file; if newSize is not smaller than the
            // current size, the file is left unchanged.
            channel.truncate(newSize);
            return 0;
        } catch (IOException ex) {
            InputBinder.logError(ex);
            Logger.info(TAG, ex.getMessage());
            return -1;
        } finally {
            if (ifd != null) {
                try {
                    ifd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Gets the list of children under a specified folder
     *
     * @param path : a filesystem path with directories separated by "/"
     *
     * @return an array of strings with the filesystem names of the children
     */
    String[] getFileList(String path, boolean includeHidden) {
        try {
            ContractPath p = new ContractPath(path);
            ContractEntry[] children = p.listFiles();

            // A null listing gives an empty array.
            if (children == null)
                return new String[0];

            ArrayList<String> fileList = new ArrayList<>();
            for (ContractEntry child : children) {
                // Entries with a null name are dropped. Names starting with "." are kept only when
                // includeHidden is true, so ".nomedia" is skipped by default.
                if (child.getName() != null && (!child.getName().startsWith(".") || includeHidden))
                    fileList.add(child.getName());
            }

            return fileList.toArray(new String[fileList.size()]);
        } catch (Exception e) {
            InputBinder.logError(e);
        }

        return new String[0];
    }

    @TargetApi(19)
    String[] getPossiblePaths(String path) {
        try {
            if (path.startsWith("content:/")) {
                ContractEntry c = ContractEntry.of(path);
                if (!c.isValid()) {
                    return new String[0];
                }
            }

            // The part after the last "%3A" is percent-decoded as the volume-relative path, so
            // ".../tree/primary%3ADCIM%2FCamera" gives "DCIM/Camera". If "%3A" is absent,
            // lastIndexOf gives -1 and the substring starts at index 2.
            int lastColonIdx = path.lastIndexOf("%3A") + 3;

            String decodedPath = "";
            if (lastColonIdx <= path.length())
                decodedPath = Uri.decode(path.substring(lastColonIdx));

            List<String> paths = new ArrayList<>();
            // getExternalFilesDirs needs API 19, hence the TargetApi annotation. Its array can
            // hold null for an unavailable volume, and such entries are skipped.
            File[] fs = SyncApplication.getInstance().getExternalFilesDirs(null);
            for (File f : fs) {
                if (f != null) {
                    String fPath = f.getPath();
                    // Cutting at "/Android/data/" leaves the volume root.
                    // "/storage/emulated/0/Android/data/pkg/files" gives "/storage/emulated/0",
                    // and appending the decoded path gives "/storage/emulated/0/DCIM/Camera".
                    int idx = fPath.indexOf("/Android/data/");
                    String drivePath = fPath.substring(0, idx);
                    File newPath = new File(drivePath, decodedPath);
                    paths.add(newPath.getPath());
                }
            }
            return paths.toArray(new String[paths.size()]);
        } catch (Exception e) {
            InputBinder.logError(e);
        }
        return new String[0];
    }


    /**
     * Gets the size of the filesystem name
     *
     * @param path : a filesystem path with directories separated by "/"
     *
     * @return the size of the filesystem name
     */
    int getContractFilePath(String path) {
        // Returns the length of the last path component after AppUtils.cleanPath. For
        // "a/b/name.txt" the last "/" is at 3, so 12 - 3 - 1 = 8, the length of "name.txt"; a path
        // with no "/" gives its full length.
        path = AppUtils.cleanPath(path);
        int pos = path.lastIndexOf("/");
        return path.length() - pos - 1;
    }

    String normalizeString(String s) {
        // NFC composes characters, so "e" followed by a combining acute accent becomes the single
        // character "é", and names written either way compare equal as strings.
        return Normalizer.normalize(s, Normalizer.Form.NFC);
    }

    public void feedbackStatusChanged(int status, int diagnosticsID) {
        EventDispatcher.getInstance().post(7, new Object[]{status, diagnosticsID});
    }

    // Returns the paths of StorageManager's drives in list order; on any exception it returns null
    // rather than an empty array.
    public String[] getDrives() {
        try {
            List<StorageVolume> list = StorageManager.getInstance().drives;
            String[] dirs = new String[list.size()];
            for (int i=0; i<dirs.length; i++) {
                dirs[i] = list.get(i).path;
            }
            return dirs;
        } catch (Exception ignored) {}
        return null;
    }
}
