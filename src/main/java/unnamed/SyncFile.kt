package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File

/**
 * A file or folder as the native core names it, a path or a content:// document (CoreUIBridge),
 * on the app's FileStorage: a LocalFile for a path, a DocumentFileWrapper for a document.
 */
class SyncFile(val context: Context, path: String) {
    var storage: FileStorage = FileStorage.fromUri(context, path)

    val name: String
        get() = storage.name

    /** The path of a local file, the URI of a document. */
    val uri: String
        get() = uriOf(storage)

    val parentFile: SyncFile?
        get() = storage.parent?.let { SyncFile(context, uriOf(it)) }

    fun exists() = storage.exists()

    /** Makes the file, empty, in its folder. */
    fun createNewFile(): Boolean {
        val made = parentFile?.storage?.resolve(name, true) ?: return false
        storage = made
        return true
    }

    /** Makes the folder with the folders above it. */
    fun create(): Boolean {
        if (storage.exists()) return storage.isDirectory
        if (storage.isLocal) return File(uri).mkdirs()
        val parent = parentFile ?: return false
        val made = (if (parent.exists() || parent.create()) parent.storage.child(name) else null) ?: return false
        storage = made
        return true
    }

    fun renameTo(newName: String): Boolean {
        if (storage.isLocal) {
            val target = File(File(uri).parentFile, newName)
            return File(uri).renameTo(target).also { if (it) storage = FileStorage.fromUri(context, target.path) }
        }
        val renamed = DocumentsContract.renameDocument(context.contentResolver, storage.uri, newName) ?: return false
        storage = FileStorage.fromUri(context, renamed.toString())
        return true
    }

    /** Moves the file into the folder parentUri, keeping its name. */
    fun moveTo(parentUri: String): Boolean {
        if (storage.isLocal) {
            val target = File(parentUri, name)
            return File(uri).renameTo(target).also { if (it) storage = FileStorage.fromUri(context, target.path) }
        }
        val parent = storage.parent ?: return false
        val moved = DocumentsContract.moveDocument(context.contentResolver, storage.uri, parent.uri, Uri.parse(parentUri)) ?: return false
        storage = FileStorage.fromUri(context, moved.toString())
        return true
    }

    fun listFiles(): Array<SyncFile>? = storage.listFiles()?.map { SyncFile(context, uriOf(it)) }?.toTypedArray()

    fun delete(): Boolean = storage.delete()

    /** Deletes the folder, with what it holds when recursive. */
    fun delete(recursive: Boolean): Boolean {
        if (recursive) FileStorage.deleteRecursively(storage) else storage.delete()
        return !storage.exists()
    }

    companion object {
        fun uriOf(file: FileStorage): String = if (file.isLocal) file.absolutePath else file.uri.toString()
    }
}
