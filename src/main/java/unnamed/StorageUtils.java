/*
 * Builds a list of mounted storage roots, each with a path, a uuid and a removable flag, then
 * turns tree uris or document locations into file paths against that list. getStorageVolumes2 uses
 * the StorageManager volume list when FormatUtils.isAtLeastN() holds and hidden members read by
 * reflection otherwise. It falls back to getExternalStorageVolumes when those give nothing usable.
 * The path resolvers match a storage id against each root's label and otherwise use the second
 * listed root. updatePersistedUriPermissions swaps the persisted grant from one content uri to
 * another.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class StorageUtils {
    public static final String TAG = FormatUtils.makeLogTag("StorageUtils");

    /**
     * Reads the volume's private mPath field; if that name is absent, the first declared field of
     * type File is used instead. Null is returned when no such field exists or reading it fails.
     */
    public static File getVolumePath(StorageVolume storageVolume) {
        Field field;
        try {
            field = StorageVolume.class.getDeclaredField("mPath");
        } catch (NoSuchFieldException e) {
            // Fall back to the first field of type File
            Field[] declaredFields = StorageVolume.class.getDeclaredFields();
            int length = declaredFields.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    field = null;
                    break;
                }
                field = declaredFields[i];
                if (field.getType() == File.class) {
                    break;
                }
                i++;
            }
        }
        if (field == null) {
            return null;
        }
        try {
            field.setAccessible(true);
            return (File) field.get(storageVolume);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPathFromTreeUri(String uriTreeString, ArrayList<StorageRoot> storageDrives) {
        // Parsing starts at character 53, so the storage id must begin at that fixed offset; the
        // id runs from there to the first encoded colon "%3A" or, failing that, a plain ":".
        int indexOf = uriTreeString.indexOf("%3A", 53);
        int pathStart = indexOf + 3;
        String path = null;
        String uriPath;
        String uriStorage;
        parse: {
            if (indexOf < 0) {
                indexOf = uriTreeString.indexOf(":", 53);
                pathStart = indexOf + 1;
                if (indexOf < 0) {
                    uriPath = null;
                    uriStorage = null;
                    break parse;
                }
            }
            int slashIndex = uriTreeString.indexOf("/", pathStart);
            if (slashIndex > pathStart) {
                Uri.decode(uriTreeString.substring(pathStart, slashIndex));
            }
            uriStorage = uriTreeString.substring(53, indexOf);
            // When the storage id occurs only once, the offset arithmetic reduces to
            // substring(indexOf), so the path starts at the colon. For example,
            // "1234-ABCD%3ADCIM%2FCamera" after position 53 gives uriStorage "1234-ABCD" and the
            // decoded ":DCIM/Camera", which the next steps turn into "/DCIM/Camera".
            uriPath = Uri.decode(uriTreeString.substring(indexOf - 53 + uriTreeString.lastIndexOf(uriStorage)));
            if (uriPath.startsWith(":")) {
                uriPath = uriPath.substring(1);
            }
            if (!uriPath.startsWith("/")) {
                uriPath = "/".concat(uriPath);
            }
        }
        // The first root whose label equals the storage id supplies the base directory, for
        // example /storage/1234-ABCD plus /DCIM/Camera.
        for (StorageRoot storageDrive : storageDrives) {
            if (uriStorage != null && uriStorage.equals(storageDrive.label)) {
                path = new File(storageDrive.path, uriPath).getPath();
                break;
            }
        }
        // When no drive matches the uuid, the path is built on the second listed drive, with
        // uriPath decoded again; with no uuid in the uri, or one drive or none, the result is null.
        return path == null && uriStorage != null && storageDrives.size() > 1 ? storageDrives.get(1).path + "/" + Uri.decode(uriPath) : path;
    }

    /**
     * Matches like getPathFromTreeUri but on an already split authority and path; here the
     * relative path is decoded only in the fallback, not when a root matches.
     */
    public static String getPathFromDocumentPath(DocumentLocation documentLocation, ArrayList<StorageRoot> storageDrives) {
        String path = null;
        Iterator<StorageRoot> it = storageDrives.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            StorageRoot next = it.next();
            if (documentLocation.authority.equals(next.label)) {
                path = new File(next.path, documentLocation.path).getPath();
                break;
            }
        }
        if (path == null) {
            // With one root or none there is no second root to fall back to.
            if (storageDrives.size() <= 1) {
                return null;
            }
            return storageDrives.get(1).path + "/" + Uri.decode(documentLocation.path);
        }
        return path;
    }

    public static ArrayList<StorageRoot> getStorageVolumes2(Context context) {
        // Each mounted or read-only mounted volume becomes a root; a single volume whose path
        // cannot be read abandons the whole list in favour of getExternalStorageVolumes.
        if (FormatUtils.isAtLeastN()) {
            ArrayList<StorageRoot> volumes;
            try {
                volumes = new ArrayList<>();
                for (StorageVolume storageVolume : ((StorageManager) context.getApplicationContext().getSystemService("storage")).getStorageVolumes()) {
                    if (!"mounted".equals(storageVolume.getState()) && !"mounted_ro".equals(storageVolume.getState())) {
                        continue;
                    }
                    File volumePath = getVolumePath(storageVolume);
                    if (volumePath == null) {
                        return getExternalStorageVolumes(context);
                    }
                    String path = volumePath.getPath();
                    storageVolume.isPrimary();
                    boolean removable = storageVolume.isRemovable();
                    String uuid = storageVolume.getUuid();
                    volumes.add(new StorageRoot(path, uuid, removable));
                }
                return volumes;
            } catch (Exception e) {
                e.printStackTrace();
                volumes = getExternalStorageVolumes(context);
            }
            return volumes;
        }
        String tag = TAG;
        ArrayList<StorageRoot> volumes = new ArrayList<>();
        StorageManager storageManager = (StorageManager) context.getSystemService("storage");
        Object volumeList = null;
        try {
            // First tries the hidden getVolumeList(userId, flags), with the user id from the
            // hidden Context.getUserId. The flags OR together whichever of FLAG_FOR_WRITE,
            // FLAG_REAL_STATE and FLAG_INCLUDE_INVISIBLE exist; missing ones add no bits.
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList", Integer.TYPE, Integer.TYPE);
            Method getUserId = Context.class.getMethod("getUserId", new Class[0]);
            getUserId.setAccessible(true);
            Integer userId = (Integer) getUserId.invoke(context, new Object[0]);
            int userIdValue = userId.intValue();
            int flags = 0;
            for (Field field : StorageManager.class.getDeclaredFields()) {
                try {
                    if ("FLAG_FOR_WRITE".equals(field.getName())) {
                        field.setAccessible(true);
                        flags |= ((Integer) field.get(storageManager)).intValue();
                    } else if ("FLAG_REAL_STATE".equals(field.getName())) {
                        field.setAccessible(true);
                        flags |= ((Integer) field.get(storageManager)).intValue();
                    } else if ("FLAG_INCLUDE_INVISIBLE".equals(field.getName())) {
                        field.setAccessible(true);
                        flags |= ((Integer) field.get(storageManager)).intValue();
                    }
                } catch (Exception e) {
                }
            }
            volumeList = getVolumeList.invoke(storageManager, Integer.valueOf(userIdValue), Integer.valueOf(flags));
        } catch (Exception e) {
            Logger.warn(tag, "Cannot find method getVolumeList(userId, flags)");
        }
        try {
            if (volumeList == null) {
                // If the two-argument form is absent or failed, the no-argument getVolumeList is
                // tried.
                volumeList = storageManager.getClass().getMethod("getVolumeList", new Class[0]).invoke(storageManager, new Object[0]);
            }
        } catch (Exception e) {
            Logger.warn(tag, "Cannot find method getVolumeList");
        }
        if (volumeList != null) {
            try {
                if (volumeList.getClass().isArray()) {
                    int length = Array.getLength(volumeList);
                    // Field lookup uses the first element's class for every element, so an empty
                    // array throws here; the exception is swallowed, the list stays empty and the
                    // fallback below takes over.
                    Field[] declaredFields = Array.get(volumeList, 0).getClass().getDeclaredFields();
                    for (int i = 0; i < length; i++) {
                        Object volume = Array.get(volumeList, i);
                        // Removable defaults to false for the first volume and true for the rest,
                        // unless a field whose name contains "removable" says otherwise.
                        boolean removable = i != 0;
                        int fieldCount = declaredFields.length;
                        String state = null;
                        String path = null;
                        String uuid = null;
                        for (int j = 0; j < fieldCount; j++) {
                            Field field = declaredFields[j];
                            if (field.getName() != null) {
                                try {
                                    // Lower-cased names are checked for state, path, removable,
                                    // then uuid, so a field matching several words sets only the
                                    // first; a later field matching the same word overwrites the
                                    // earlier value.
                                    String lowerCase = field.getName().toLowerCase();
                                    if (lowerCase.contains("state")) {
                                        field.setAccessible(true);
                                        state = (String) field.get(volume);
                                    } else if (lowerCase.contains("path")) {
                                        field.setAccessible(true);
                                        path = field.get(volume).toString();
                                    } else if (lowerCase.contains("removable")) {
                                        field.setAccessible(true);
                                        removable = (Boolean) field.get(volume);
                                    } else if (lowerCase.contains("uuid")) {
                                        field.setAccessible(true);
                                        uuid = (String) field.get(volume);
                                    }
                                } catch (Exception e) {
                                    Logger.warn(tag, e.getMessage());
                                }
                            }
                        }
                        // A volume whose state was not read, or is neither mounted nor mounted_ro,
                        // is dropped.
                        if ("mounted".equals(state) || "mounted_ro".equals(state)) {
                            volumes.add(new StorageRoot(path, uuid, removable));
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // An empty result from reflection, whatever the cause, is replaced by the fallback list.
        if (volumes.isEmpty()) {
            volumes = getExternalStorageVolumes(context);
        }
        return volumes;
    }

    /**
     * Builds the fallback list: the primary external storage first, if mounted or mounted
     * read-only, then one removable root for each further app-specific external files directory.
     */
    public static ArrayList<StorageRoot> getExternalStorageVolumes(Context ctx) {
        StorageRoot primary = null;
        File[] externalFilesDirs;
        try {
            externalFilesDirs = ctx.getExternalFilesDirs(null);
        } catch (Exception e) {
            AccessRepository.reportException(e);
            externalFilesDirs = new File[0];
        }
        int length = externalFilesDirs.length;
        ArrayList<StorageRoot> thirdParties = new ArrayList<>(length);
        String primaryPath = null;
        boolean isExternalStorageRemovable;
        try {
            primaryPath = Environment.getExternalStorageDirectory().getPath();
            isExternalStorageRemovable = Environment.isExternalStorageRemovable();
        } catch (Exception e) {
            e.printStackTrace();
            isExternalStorageRemovable = false;
        }
        String externalStorageState = Environment.getExternalStorageState();
        if ((externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro")) && primaryPath != null) {
            primary = new StorageRoot(primaryPath, isExternalStorageRemovable);
        }
        if (primary != null) {
            thirdParties.add(primary);
        }
        // Index 0 is skipped because the primary storage was added above, and null entries for
        // unavailable volumes are skipped. For example, /storage/1234-ABCD/Android/data/pkg/files
        // is cut back to /storage/1234-ABCD.
        for (int i = 1; i < externalFilesDirs.length; i++) {
            File file = externalFilesDirs[i];
            if (file != null) {
                String path = file.getPath();
                if (FormatUtils.isNullOrEmpty(path)) {
                    path = "/";
                } else {
                    int indexOf = path.indexOf("/Android/");
                    if (indexOf >= 0) {
                        path = path.substring(0, indexOf);
                    }
                }
                thirdParties.add(new StorageRoot(path, true));
            }
        }
        return thirdParties;
    }

    public static void updatePersistedUriPermissions(Context ctx, String oldPath, String newPath) {
        // Only strings starting with "content:/" are parsed; null or any other string passes null,
        // so that side is skipped.
        updatePersistedUriPermissionsFromUris(ctx, oldPath != null && oldPath.startsWith("content:/") ? Uri.parse(oldPath) : null, newPath != null && newPath.startsWith("content:/") ? Uri.parse(newPath) : null);
    }

    public static boolean updatePersistedUriPermissionsFromUris(Context ctx, Uri oldUri, Uri newUri) {
        if (oldUri != null) {
            try {
                // Flag 3 combines the read (1) and write (2) uri permission flags; a failure to
                // release the old grant is only logged.
                ctx.getContentResolver().releasePersistableUriPermission(oldUri, 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result reports only whether taking the new grant succeeded, and it is true when
        // there is no new uri.
        if (newUri != null) {
            try {
                ctx.getContentResolver().takePersistableUriPermission(newUri, 3);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
}
