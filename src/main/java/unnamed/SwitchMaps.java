/*
 * Lookup tables that map constants of four core enums, by ordinal, to case numbers starting at 1,
 * for switch statements over those enums. Each array is sized to the enum's values() at class
 * initialization. Each entry is set in its own try, so a constant missing at run time throws
 * NoSuchFieldError, which is swallowed and leaves that slot 0. Constants not listed here also read
 * 0.
 */
package unnamed;

import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.FolderAccessType;
import com.ralvovio.synccore.MasterDevice;

public abstract class SwitchMaps {
  public static final int[] $SwitchMap$com$ralvovio$synccore$AccessType;
  public static final int[] $SwitchMap$com$ralvovio$synccore$MasterDevice$DeviceType;
  public static final int[] $SwitchMap$com$ralvovio$synccore$MasterDevice$SyncLevel;
  public static final int[] $SwitchMap$com$ralvovio$synccore$FolderAccessType;

  static {
    // For example, if READ_ONLY has ordinal 0, accessTypes[0] becomes 2, and a switch then
    // branches on accessTypes[value.ordinal()].
    int[] accessTypes = new int[AccessType.values().length];
    try {
      accessTypes[AccessType.NO_ACCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      accessTypes[AccessType.READ_ONLY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      accessTypes[AccessType.READ_WRITE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      accessTypes[AccessType.OWNER.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      accessTypes[AccessType.INVALID.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    // final fixes only the array reference; the arrays are public and their elements can still be
    // written.
    $SwitchMap$com$ralvovio$synccore$AccessType = accessTypes;
    int[] deviceTypes = new int[MasterDevice.DeviceType.values().length];
    try {
      deviceTypes[MasterDevice.DeviceType.MOBILE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      deviceTypes[MasterDevice.DeviceType.DESKTOP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$ralvovio$synccore$MasterDevice$DeviceType = deviceTypes;
    int[] syncLevels = new int[MasterDevice.SyncLevel.values().length];
    try {
      syncLevels[MasterDevice.SyncLevel.CONNECTED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      syncLevels[MasterDevice.SyncLevel.SYNCED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      syncLevels[MasterDevice.SyncLevel.DISCONNECTED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$ralvovio$synccore$MasterDevice$SyncLevel = syncLevels;
    int[] folderAccessTypes = new int[FolderAccessType.values().length];
    try {
      // Case numbers are per table: INVALID is 1 here but 5 in the AccessType table.
      folderAccessTypes[FolderAccessType.INVALID.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      folderAccessTypes[FolderAccessType.READ_ONLY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      folderAccessTypes[FolderAccessType.READ_WRITE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      folderAccessTypes[FolderAccessType.OWNER.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      folderAccessTypes[FolderAccessType.ENCRYPTED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      folderAccessTypes[FolderAccessType.PENDING.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$ralvovio$synccore$FolderAccessType = folderAccessTypes;
  }
}
