/*
 * Gives callers static entry points, through @JvmStatic and @JvmField, for storage work on
 * Android: opening a path or content URI as a raw file descriptor, truncating it, renaming,
 * moving, creating, listing and deleting entries, and finding storage roots. Most methods build a
 * SyncFile from the application context held by AppHolder and the given string, do one operation,
 * and turn the outcome into an int code, a boolean or a string array. Most failures are caught and
 * reported through ErrorReporter or Logger, and a failure value is returned instead. The
 * descriptor from getContractFd is detached, so the caller owns it and can later pass it to
 * truncate.
 */
package com.ralvovio.syncbase

import android.annotation.TargetApi
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.ralvovio.synccore.uSyncLib
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.Normalizer
import android.content.Context
import android.os.Build
import unnamed.AppHolder
import unnamed.Analytics
import unnamed.CoroutineUtils
import unnamed.ErrorReporter
import unnamed.FileStorage
import unnamed.Logger
import unnamed.StorageUtils
import unnamed.StorageManager
import unnamed.SyncFile

class CoreUIBridge {

    companion object {
        @JvmField
        val TAG = CoroutineUtils.tag("CoreUtils")

        /**
         * The constructor's value is a plain parameter, not a property, so fromInt maps numbers by
         * literal instead of reading it back from the constants.
         */
        enum class OpenMode(value: Int) {
            OPEN_NONE(-1),
            OPEN_READ(0),
            OPEN_WRITE(1),
            OPEN_WRITENEW(2),
            OPEN_QUERY(3),
            OPEN_APPEND(4),
            OPEN_WRITE_EXISTING(5),
            OPEN_CREATE_NEW(6);

            companion object {
                /**
                 * Any number outside -1..6 maps to OPEN_NONE; for example, fromInt(7) gives
                 * OPEN_NONE, which getContractFd then opens read-only.
                 */
                fun fromInt(value: Int) =
                        when(value) {
                            -1 -> OPEN_NONE
                            0 -> OPEN_READ
                            1 -> OPEN_WRITE
                            2 -> OPEN_WRITENEW
                            3 -> OPEN_QUERY
                            4 ->OPEN_APPEND
                            5 -> OPEN_WRITE_EXISTING
                            6 -> OPEN_CREATE_NEW
                            else -> OPEN_NONE
                        }
            }
        }

        // Length of the last segment of the tree path
        @JvmStatic
        fun getContractFilePath(filename: String): Int {
            val treePath = StorageUtils.getPathFromTreeUri(filename, StorageManager.getInstance().storages) ?: filename
            // The result counts the characters after the last slash: "/x/ab.txt" has length 9 and
            // its last slash is at 2, so 9 - 2 - 1 = 6, the length of "ab.txt". A string with no
            // slash returns its whole length, and a trailing slash returns 0.
            return treePath.length - treePath.lastIndexOf("/") - 1
        }

        @JvmStatic
        fun getContractFd(uri: String, mode: Int): Int {
            var result = -1
            var pfd: ParcelFileDescriptor? = null
            val modeVal = OpenMode.fromInt(mode)
            // OPEN_READ, OPEN_QUERY and OPEN_NONE are the only modes opened with "r"; every other
            // mode opens with "rw".
            val isForWrite = when (modeVal) {
                OpenMode.OPEN_APPEND, OpenMode.OPEN_WRITE, OpenMode.OPEN_WRITENEW, OpenMode.OPEN_WRITE_EXISTING, OpenMode.OPEN_CREATE_NEW -> true
                else -> false
            }
            try {
                val file = SyncFile((AppHolder.holder.context as Context), uri)
                // A missing file fails for the read-like modes and OPEN_WRITE_EXISTING, and is
                // created for the other write modes. An existing file fails only for
                // OPEN_CREATE_NEW. The result of createNewFile is only logged, so the open is
                // still attempted if creation failed.
                if (!file.exists()) {
                    if (!isForWrite || modeVal == OpenMode.OPEN_WRITE_EXISTING) {
                        return result
                    } else {
                        val createResult = file.createNewFile()
                        Logger.debug(TAG, "getContractFd create new file ${file.name} result $createResult")
                    }
                } else {
                    if (modeVal == OpenMode.OPEN_CREATE_NEW) {
                        return result
                    }
                }
                pfd = (AppHolder.holder.context as Context).contentResolver.openFileDescriptor(Uri.parse(file.uri), if (isForWrite) "rw" else "r")
                if (pfd == null) {
                    Logger.error(TAG, "getContractFd pfd is null for file $uri")
                    return result
                }
                // detachFd hands ownership of the int descriptor to the caller, so closing the
                // wrapper afterwards, here and again in finally, leaves that descriptor open.
                result = pfd.detachFd()
                pfd.close()
                return result
            } catch (e: Exception) {
                // Errors go to both the local log and uSyncLib.log before -1 is returned.
                val msg = "getContractFd error opening file $uri with error ${e.message}"
                Logger.error(TAG, msg)
                uSyncLib.log(msg)
            } finally {
                try {
                    pfd?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return -1
        }

        @TargetApi(19)
        @JvmStatic
        fun getPossiblePaths(fullPath: String): Array<String> {
            try {
                // Only content URIs get an existence check, and a missing document yields an empty
                // array; plain paths skip it.
                if (fullPath.startsWith("content:/") && !FileStorage.fromUri((AppHolder.holder.context as Context), fullPath).exists()) {
                    return arrayOf()
                }
                // The tail after the last encoded colon is kept and decoded. For example,
                // "...primary%3ADocs%2Fa.txt" gives "Docs/a.txt".
                val fullPathIndex = fullPath.lastIndexOf("%3A") + 3
                var pathTail = ""
                if (fullPathIndex <= fullPath.length) {
                    pathTail = Uri.decode(fullPath.substring(fullPathIndex))
                }

                val pathList: MutableList<String> = ArrayList()
                val dirs = (AppHolder.holder.context as Context).getExternalFilesDirs(null)
                for (dir in dirs) {
                    dir?.apply {
                        // Each volume's root is the part before "/Android/data/". For example,
                        // "/storage/emulated/0/Android/data/pkg/files" with tail "Docs/a.txt"
                        // yields "/storage/emulated/0/Docs/a.txt". Null volumes are skipped. A
                        // path without that marker makes substring throw, which is reported and
                        // gives an empty array.
                        val dirPath = path.substring(0, path.indexOf("/Android/data/", 0))
                        val file = File(dirPath, pathTail)
                        pathList.add(file.path)
                    }
                }
                return pathList.toTypedArray()
            } catch (ex: Exception) {
                ErrorReporter.report(ex)
            }
            return arrayOf()
        }

        @JvmStatic
        fun logToUI(str: String) {

            // Only writes a debug log line under the "[CCL]" tag.
            Logger.debug("[CCL]", str)

        }

        @JvmStatic
        fun normalizeString(str: String): String {
            // NFC composes sequences, so "e" followed by a combining acute accent becomes the
            // single character "é".
            return Normalizer.normalize(str, Normalizer.Form.NFC)
        }

        @JvmStatic
        fun renameContractPath(src: String, dst: String): Int {
            try {
                val srcFile = SyncFile((AppHolder.holder.context as Context), src)
                val dstFile = SyncFile((AppHolder.holder.context as Context), dst)
                // Only renames within one folder are allowed; differing parent URIs return -1
                // before anything changes.
                if (srcFile.parentFile?.uri != dstFile.parentFile?.uri) {
                    return -1
                }
                // Take the new name from the destination: the part after the last
                // slash or encoded slash of a document URI, or of a plain path
                var dstName: String
                var idx1 = dst.lastIndexOf("%3A")
                var idx2 = dst.lastIndexOf("%2F")
                if (idx2 <= idx1)
                    idx2 = -1
                // Both indexes count only when an encoded slash follows the last encoded colon.
                // For example, "...primary%3ADocs%2Fnew.txt" gives "new.txt" from the text after
                // "%2F". A real slash later than the encoded one wins, so "...%2Fdir/new.txt"
                // gives "new.txt". Plain paths take the text after the last "/", or the whole
                // string when there is none.
                if (idx1 > -1 && idx2 > -1) {
                    idx1 = dst.lastIndexOf("/")
                    if (idx1 > idx2 + 3) {
                        dstName = dst.substring(idx1 + 1)
                    } else {
                        dstName = dst.substring(idx2 + 3)
                    }
                } else {
                    idx1 = dst.lastIndexOf("/")
                    if (idx1 > -1)
                        dstName = dst.substring(idx1 + 1)
                    else
                        dstName = dst
                }
                // Returns 0 for success and -1 for failure, the same as moveContractPath but
                // unlike the delete methods.
                return if (srcFile.renameTo(dstName))
                    0
                else
                    -1;
            } catch (e: Exception) {
                ErrorReporter.report(e)
                return -1
            }
        }

        @JvmStatic
        fun moveContractPath(src: String, dst: String): Int {
            try {
                val srcFile = SyncFile((AppHolder.holder.context as Context), src)
                val dstFile = SyncFile((AppHolder.holder.context as Context), dst)
                val srcName = srcFile.name
                // The move targets the destination's parent, and a rename follows only when the
                // names differ. If the move succeeds but the rename fails, -1 is returned even
                // though the file has already moved.
                val dstParent = dstFile.parentFile ?: return -1
                val moveResult = srcFile.moveTo(dstParent.uri)
                var result: Boolean
                if (moveResult && srcName != dstFile.name) {
                    result = srcFile.renameTo(dstFile.name)
                } else {
                    result = moveResult
                }
                return if (result)
                    0
                else
                    -1
            } catch (e: Exception) {
                // Report exception
                ErrorReporter.report(e)
            }
            return -1
        }

        @JvmStatic
        fun restart() {
            // Sends analytics event 94 and does nothing else.
            Analytics.getInstance().sendEvent(94)
        }

        @JvmStatic
        fun truncate(fd: Int, size: Long): Int {
            var pfd: ParcelFileDescriptor? = null
            try {
                // fromFd wraps a duplicate of the caller's descriptor, so closing pfd in finally
                // leaves the caller's fd open.
                pfd = ParcelFileDescriptor.fromFd(fd)
                val fos = FileOutputStream(pfd!!.fileDescriptor)
                // Truncation goes through the channel of an output stream; a descriptor opened
                // read-only makes this throw, which is reported and returns -1.
                fos.channel.truncate(size)

            } catch (e: IOException) {
                ErrorReporter.report(e)
                Logger.error(TAG, e.message)
                return -1
            } finally {
                try {
                    pfd?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Returns 0 for success; IOExceptions return -1 above.
            return 0;
        }

        @JvmStatic
        fun getExternalDirs(): Array<String> {
            try {
                // On API 19 and later every external volume is listed. A null volume entry throws
                // on absolutePath, and the Throwable catch then falls back to "/sdcard/".
                return if (Build.VERSION.SDK_INT >= 19) {
                    (AppHolder.holder.context as Context).getExternalFilesDirs(null).map { it.absolutePath }.toTypedArray()
                } else {
                    arrayOf((AppHolder.holder.context as Context).getExternalFilesDir(null)?.absolutePath ?: "/sdcard/")
                }
            } catch (th: Throwable) {
                // Fall back to the default path
            }
            return arrayOf("/sdcard/")
        }

        @JvmStatic
        fun getDrives(): Array<String>? {
            return try {
                // Unlike the other listing methods, a failure here returns null rather than an
                // empty array, so callers must handle null.
                StorageManager.getInstance().storages.map{ it.path }.toTypedArray()
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun getStoragePath(): String {
            try {
                (AppHolder.holder.context as Context).filesDir?.apply {
                    return absolutePath
                }
            } catch (th: Throwable) {
                // Fall back to the default path
            }
            return "/sdcard/"
        }

        @JvmStatic
        fun getFileList(path: String, isAdvanced: Boolean): Array<String> {
            val list = arrayListOf<String>()
            try {
                val syncFile = SyncFile((AppHolder.holder.context as Context), path)
                // A null listing falls through to an empty array. Only bare names are returned,
                // not full paths, and entries with null names are skipped. Names starting with "."
                // appear only when isAdvanced is set.
                var files = syncFile.listFiles()
                files?.apply {
                    for (file in files) {
                        if (file.name == null) continue
                        if (file.name.startsWith(".") && !isAdvanced) continue
                        list.add(file.name)
                    }
                    return list.toTypedArray()
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            return arrayOf()
        }

        @JvmStatic
        fun buildContractPath(path: String): Boolean {
            try {
                val file = SyncFile((AppHolder.holder.context as Context), path)
                // Passes through the boolean from create(); an exception gives false.
                return file.create()
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            return false
        }

        @JvmStatic
        fun deleteContractFile(src: String): Int {
            try {
                val file = SyncFile((AppHolder.holder.context as Context), src)
                // Returns 1 for success and 0 for failure, the reverse pattern of the rename and
                // move codes.
                return if (file.delete())
                    1
                else
                    0
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            return 0
        }

        @JvmStatic
        fun deleteContractFolder(src: String): Int {
            try {
                val folder = SyncFile((AppHolder.holder.context as Context), src)
                // Differs from deleteContractFile only in passing true to delete.
                return if (folder.delete(true))
                    1
                else
                    0
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            return 0
        }

        @JvmStatic
        fun removeContractFolder(src: String): Int {
            try {
                val folder = SyncFile((AppHolder.holder.context as Context), src)
                val files = folder.listFiles()
                // Deletes only when the listing is null or empty; a folder with entries returns 0
                // and is left untouched.
                if (files == null || files.size == 0) {
                    if (folder.delete(true)) return 1
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            return 0
        }
    }
}
