/*
 * Collects an abstract base class that can hop to the main thread, plus a companion of static
 * helpers that share almost no state. The helpers fall into groups: coroutine launching and
 * context switching built on context-key lookups and an idle dispatcher, and a lock-free walk over
 * linked segments that stops at the CLOSED sentinel. Others take a connectivity snapshot, relocate
 * the sync folder once (gated by syncFolderPath), and build clickable settings rows whose holders
 * expose the child views callers update. The rest queue jobs on CoreWorker, check arguments and
 * indexes, and handle drawables, outlines and constraint-solver anchors. Apart from the nullable
 * syncFolderPath and appContext fields, each helper works only on its arguments.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.`LegacySavedStateHandleController$tryToAddRecreator$1`
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandleController

import com.ralvovio.syncbase.R
import com.ralvovio.syncbase.ui.common.SyncSwitch
import com.ralvovio.synccore.CoreWorker

import java.io.Closeable
import java.io.File
import java.util.Arrays

/**
 * Subclasses supply the item, typeface and event callbacks; the base class adds only
 * notifyOnMainThread.
 */
abstract class AppInfo : DrmInitData {

    abstract fun onItemChanged(position: Int)

    abstract fun onTypefaceChanged(newTypeface: Typeface?)

    abstract fun onEvent(event: FileStorage): Boolean

    open fun notifyOnMainThread(position: Int) {
        // Creates a new Handler on the main looper for every call and posts a RunnableDispatcher
        // carrying this instance and the position. The call returns at once and the posted work
        // runs later on the main thread, so a caller on a background thread cannot assume it has
        // run.
        Handler(Looper.getMainLooper()).post(RunnableDispatcher(this, position, 1))
    }

    companion object {
        @JvmField
        var syncFolderPath: String? = null

        @JvmField
        var appContext: Context? = null

        @JvmField
        val CLOSED = NamedSymbol("CLOSED", 2)

        @JvmField
        val contextKey = ContextKey(28)

        @JvmField
        val flags = BooleanArray(3)

        @JvmField
        val sharedObject = TaggedObject(19)

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            // error starts as the original exception and is replaced only when the installed
            // handler throws something different.
            var error = exception
            try {
                // A handler installed in the context has the final say, and the uncaught-exception
                // fallback is then skipped.
                val handler = context.get(ContextKey.exceptionHandler) as CoroutineExceptionHandler?
                if (handler != null) {
                    handler.handleException(context, error)
                    return
                }
            } catch (handlerError: Throwable) {
                // If the handler rethrows the very same exception, it is passed on unwrapped.
                // Otherwise the handler's failure becomes the primary error and the original is
                // attached as suppressed, so neither is lost.
                if (error !== handlerError) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                    CoroutineSupport.addSuppressed(wrapped, error)
                    error = wrapped
                }
                SupportUtils.handleUncaughtCoroutineException(context, error)
                return
            }
            // Reached only when the context carries no handler.
            SupportUtils.handleUncaughtCoroutineException(context, error)
        }

        @JvmStatic
        fun getNetworkState(context: Context): NetworkState {
            // Every field gets a placeholder first, so with no usable network the result has empty
            // strings, type and subtype -1, and networkId Int.MIN_VALUE. isConnected, isRoaming
            // and isMetered keep whatever NetworkState's constructor gives them.
            val state = NetworkState()
            state.type = -1
            state.typeName = ""
            state.subtype = -1
            state.subtypeName = ""
            state.description = ""
            state.ssid = ""
            state.networkId = Int.MIN_VALUE
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            // activeNetworkInfo is null when there is no default network, which leaves the
            // placeholders in place.
            val activeNetworkInfo = manager.activeNetworkInfo
            // The network must be connected and available at once; one that is only connecting is
            // reported like no network.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable) {
                state.isConnected = true
                state.type = activeNetworkInfo.type
                state.typeName = activeNetworkInfo.typeName
                state.isRoaming = activeNetworkInfo.isRoaming
                state.subtype = activeNetworkInfo.subtype
                state.subtypeName = activeNetworkInfo.subtypeName ?: ""
                val type = state.type
                // networkId doubles as a marker. Types 0 and 9 get -2 and -4, the isWifi case gets
                // the real network id (or -1 without connection info), and any other connected
                // type gets -3, so callers can tell the cases apart by value.
                if (type == 0) {
                    state.networkId = -2
                } else if (type == 9) {
                    state.networkId = -4
                } else if (state.isWifi()) {
                    // The Wi-Fi service is taken from the application context, not from the passed
                    // context.
                    val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
                    val connectionInfo = wifiManager.connectionInfo
                    if (connectionInfo != null) {
                        state.networkId = connectionInfo.networkId
                        val ssid = connectionInfo.ssid
                        state.ssid = ssid
                        // Fall back to the network's extra info when the SSID is hidden
                        if ("<unknown ssid>" == ssid) {
                            val extraInfo = activeNetworkInfo.extraInfo
                            // extraInfo replaces the SSID only when non-empty, so an empty one
                            // keeps the unknown-SSID marker.
                            if (extraInfo != null && extraInfo.length != 0) {
                                state.ssid = activeNetworkInfo.extraInfo
                            }
                        }
                    } else {
                        state.networkId = -1
                    }
                    // Metering is recorded only on the Wi-Fi path; other types leave isMetered at
                    // its default.
                    state.isMetered = manager.isActiveNetworkMetered
                } else {
                    state.networkId = -3
                }
            }
            return state
        }

        @JvmStatic
        fun migrateSyncFolder() {
            // Any already set syncFolderPath disables the move entirely.
            if (syncFolderPath != null) return
            val newFolder = File("${FormatUtils.rootPath}../.sync")
            val oldFolder = File("${FormatUtils.rootPath}.sync")
            // Keeps the .sync folder directly under rootPath. If it is missing and one exists at
            // ../.sync, that one is renamed into place; if both exist, the ../.sync one is
            // deleted. renameTo and delete results are ignored, and delete only removes a file or
            // an empty directory, so a failed move leaves both paths as they were.
            if (!oldFolder.exists()) {
                if (newFolder.exists()) {
                    newFolder.renameTo(oldFolder)
                }
                return
            }
            if (newFolder.exists()) {
                newFolder.delete()
            }
        }
        
        @JvmStatic
        fun createCheckRow(textId: Int, context: Context, divider: Boolean): InfoRowList {
            val layout = FrameLayout(context)
            layout.isClickable = true
            layout.minimumHeight = FormatUtils.dpToPx(48)
            layout.background = Logger.createRipple(SelectableBackground(divider), true, divider)
            val label = TextView(context)
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            label.setTextColor(ColorRes.textPrimary)
            label.setText(textId)
            layout.addView(label, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 72, 0))
            val checkIcon = AppCompatImageView(context)
            checkIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            checkIcon.setImageResource(0)
            layout.addView(checkIcon, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 0, 0))
            val summary = TextView(context)
            summary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            summary.setTextColor(-0x6f6f70)
            layout.addView(summary, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 36, 0))
            checkIcon.visibility = View.GONE
            val endIcon = AppCompatImageView(context)
            endIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            endIcon.setImageResource(R.drawable.ic_check_blue)
            endIcon.alpha = 0.6f
            layout.addView(endIcon, LayoutParamsFactory.create(24, 24, 21, 0, 0, 8, 0))
            // InfoRowList gets 25 here, 26 in createEditTextRow and 27 in createSwitchRow, so the
            // three holders differ in that value.
            return InfoRowList(25, false).apply {
                this.layout = layout
                this.control = endIcon
            }
        }
        
        @JvmStatic
        fun startCoroutine(scope: CoroutineScope, block: SuspendFunction2): LazyCoroutine {
            // Merges the scope's context with an empty one. If the result names no interceptor and
            // is not the idle dispatcher itself, the idle dispatcher is added so the coroutine has
            // somewhere to run.
            val context = ListItem.newCoroutineContext(scope.coroutineContext, EmptyContext.instance, true)
            val idle = DispatcherHolder.idleDispatcher
            val rootContext = if (context !== idle && context.get(ContextKey.interceptor) == null) context.plus(idle) else context
            // The coroutine is returned right after start, so callers get a handle while the block
            // may still be running.
            val coroutine = LazyCoroutine(rootContext, true)
            coroutine.start(1, coroutine, block)
            return coroutine
        }

        @JvmStatic
        fun newCoroutine(sf: ScopeHolder, kt: SuspendFunction2): ProducerCoroutine {
            // Same context setup as startCoroutine, but reads the context from a ScopeHolder and
            // builds a ProducerCoroutine.
            val context = ListItem.newCoroutineContext(sf.getCoroutineContext(), EmptyContext.instance, true)
            val idle = DispatcherHolder.idleDispatcher
            val rootContext = if (context !== idle && context.get(ContextKey.interceptor) == null) context.plus(idle) else context
            val coroutine = ProducerCoroutine(rootContext, true)
            coroutine.start(1, coroutine, kt)
            return coroutine
        }

        @JvmStatic
        fun withContext(context: CoroutineContext, block: SuspendFunction2, continuation: Continuation): Any? {
            val oldContext = continuation.getContext()
            // A plain plus is enough unless some element of context needs copying, in which case
            // newCoroutineContext does the merge.
            val newContext = if (!(context.fold(false, ContextFolds.hasCopyableElements) as Boolean)) {
                oldContext.plus(context)
            } else {
                ListItem.newCoroutineContext(oldContext, context, false)
            }
            val job = newContext.get(ElementKeys.job) as Job?
            if (job != null && !job.isActive()) {
                throw (job as JobSupport).getCancellationException()
            }
            var result: Any?
            if (newContext === oldContext) {
                val coroutine = ScopeCoroutine(newContext, continuation)
                result = CoroutineSupport.startUndispatchedOrReturn(coroutine, coroutine, block)
            } else {
                val interceptorKey = ContextKey.interceptor
                // A different interceptor means the block has to be dispatched elsewhere.
                if (newContext.get(interceptorKey) != oldContext.get(interceptorKey)) {
                    val coroutine = DispatchedCoroutine(newContext, continuation)
                    Logger.startCoroutineCancellable(block, coroutine, coroutine)
                    // 0 = undecided, 1 = suspended, 2 = resumed
                    while (true) {
                        val decision = DispatchedCoroutine.DECISION.get(coroutine)
                        if (decision != 0) {
                            if (decision != 2) {
                                // A decision of 1 here means suspension was already recorded for
                                // this coroutine.
                                throw IllegalStateException("Already suspended")
                            }
                            val state = Logger.unboxState(coroutine.getState())
                            if (state is CompletedExceptionally) {
                                throw state.cause
                            }
                            return state
                        }
                        if (DispatchedCoroutine.DECISION.compareAndSet(coroutine, 0, 1)) break
                    }
                    result = CoroutineSingletons.COROUTINE_SUSPENDED
                } else {
                    // Same interceptor but other elements differ, so the block runs on this
                    // thread. Thread-context elements are installed for its duration and restored
                    // in finally, even if it throws.
                    val coroutine = UndispatchedCoroutine(newContext, continuation)
                    val threadContext = coroutine.context
                    val oldValue = SupportUtils.updateThreadContext(threadContext, null)
                    try {
                        result = CoroutineSupport.startUndispatchedOrReturn(coroutine, coroutine, block)
                    } finally {
                        SupportUtils.restoreThreadContext(threadContext, oldValue)
                    }
                }
            }
            return result
        }
        
        @JvmStatic
        fun createCenteredRow(context: Context, textId: Int): TextRow {
            val layout = FrameLayout(context)
            layout.isClickable = true
            layout.minimumHeight = FormatUtils.dpToPx(48)
            layout.background = Logger.createRipple(SelectableBackground(true), true, true)
            val label = TextView(context)
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
            label.setTextColor(-0x1ababb)
            label.setText(textId)
            layout.addView(label, LayoutParamsFactory.createSimple(-2, -2, 17))
            return TextRow().apply {
                this.layout = layout
                this.label = label
            }
        }
        
        @JvmStatic
        fun submitJob(context: AppComponent2, job: NoArgFunction) {
            val task = SubmitTask(job, 2)
            CoreWorker.addJob(task, ErrorCallback(context, 1))
        }

        @JvmStatic
        fun submitNodePathJob(component: AppComponent2, id: Long, nodePath: String) {
            // Queues directly with a callback built from the same id and path, bypassing
            // submitJob's ErrorCallback.
            CoreWorker.addJob(IdPathTask(6, id, nodePath), IdPathCallback(3, id, nodePath))
        }

        @JvmStatic
        fun submitIdJob(component: AppComponent2, id: Long) {
            submitJob(component, LongJobTask(id, 7))
        }

        @JvmStatic
        fun submitSsidJob(component: AppComponent2, id: Long, ssid: String) {
            submitJob(component, IdPathTask(4, id, ssid))
        }

        @JvmStatic
        fun submitListJob(component: AppComponent2, list: ArrayList<*>) {
            // Queues the list task with JobCallbacks.ignore as its callback.
            CoreWorker.addJob(ListTask(8, list, component), JobCallbacks.ignore)
        }
        
        @JvmStatic
        fun createTwoLineRow(context: Context, textId: Int, subtitleId: Int, enabled: Boolean, divider: Boolean): TextRow {
            val layout = FrameLayout(context)
            layout.isClickable = true
            layout.minimumHeight = FormatUtils.dpToPx(48)
            layout.background = Logger.createRipple(SelectableBackground(enabled), true, enabled)
            val textLayout = LinearLayout(context)
            textLayout.orientation = LinearLayout.VERTICAL
            // With divider, the text block gets 32 of end margin, leaving room for the chevron
            // added below.
            layout.addView(textLayout, LayoutParamsFactory.create(-1, -2, 48, 16, 12, if (divider) 32 else 0, 14))
            val title = TextView(context)
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
            title.setTextColor(ColorRes.textPrimary)
            title.setText(textId)
            textLayout.addView(title, LayoutParamsFactory.createSimple(-2, -2, 48))
            val subtitle = TextView(context)
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
            subtitle.setTextColor(-0x7b7b7c)
            // A subtitleId of 0 leaves the subtitle empty instead of calling setText with an
            // invalid resource.
            if (subtitleId != 0) {
                subtitle.setText(subtitleId)
            }
            textLayout.addView(subtitle, LayoutParamsFactory.createSimple(-2, -2, 48))
            val iconView = AppCompatImageView(context)
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            iconView.visibility = View.GONE
            layout.addView(iconView, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 0, 0))
            if (divider) {
                val chevron = ImageView(context)
                chevron.scaleType = ImageView.ScaleType.CENTER_INSIDE
                chevron.setImageResource(R.drawable.ic_nav_arrow_right)
                layout.addView(chevron, LayoutParamsFactory.create(24, 24, 21, 0, 0, 8, 0))
            }
            return TextRow(layout, subtitle)
        }
        
        @JvmStatic
        fun submitIndexedJob(context: AppComponent2, index: Long, id: Int) {
            // Unlike submitJob, the callback here carries both the index and the id.
            val task = LongJobTask(index, 4)
            CoreWorker.addJob(task, TransferPathCallback(index, id))
        }

        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path) {
            // Three tiers by API level. Level 30 and up accept any path; level 29 tries a convex
            // path and swallows a rejection; older levels set the path only if it is convex. On
            // older levels a non-convex path therefore leaves the outline unchanged.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                outline.setPath(path)
            } else if (sdk >= 29) {
                try {
                    outline.setConvexPath(path)
                } catch (e: IllegalArgumentException) {
                    // paths the platform rejects are left unset
                }
            } else if (path.isConvex) {
                outline.setConvexPath(path)
            }
        }

        @JvmStatic
        fun setDrawableTint(drawable: Drawable, color: Int) {
            // A color of 0 means clear, so no value can request a fully transparent tint.
            val hasColor = color != 0
            // API 21 uses a color filter in SRC_IN mode, which recolours the drawable's opaque
            // pixels; later levels go through TintCompat.
            if (Build.VERSION.SDK_INT == 21) {
                if (hasColor) {
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                } else {
                    drawable.setColorFilter(null)
                }
            } else if (hasColor) {
                TintCompat.setTint(drawable, color)
            } else {
                TintCompat.setTintList(drawable, null)
            }
        }
        
        @JvmStatic
        fun createTextIconRow(context: Context, textId: Int, iconId: Int, enabled: Boolean): IconRow {
            val layout = FrameLayout(context)
            layout.isClickable = true
            layout.minimumHeight = FormatUtils.dpToPx(48)
            layout.background = Logger.createRipple(SelectableBackground(enabled), true, enabled)
            val label = TextView(context)
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            label.setTextColor(ColorRes.textPrimary)
            label.setText(textId)
            layout.addView(label, LayoutParamsFactory.create(-2, -2, 16, if (iconId != 0) 56 else 16, 12, 0, 14))
            val iconView = AppCompatImageView(context)
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            iconView.setImageResource(iconId)
            layout.addView(iconView, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 0, 0))
            if (iconId != 0) {
                iconView.setImageResource(iconId)
            } else {
                iconView.visibility = View.GONE
            }
            return IconRow().apply {
                this.store = layout
                this.creationExtras = label
                this.factory = iconView
            }
        }
        
        @JvmStatic
        fun createIconRow(context: Context, textId: Int, iconId: Int, enabled: Boolean): TextRow {
            val layout = FrameLayout(context)
            layout.isClickable = true
            layout.minimumHeight = FormatUtils.dpToPx(48)
            layout.background = Logger.createRipple(SelectableBackground(enabled), true, enabled)
            val label = TextView(context)
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            label.setTextColor(ColorRes.textPrimary)
            label.setText(textId)
            layout.addView(label, LayoutParamsFactory.create(-2, -2, 16, if (iconId != 0) 56 else 16, 0, 72, 0))
            val leadingIcon = AppCompatImageView(context)
            leadingIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            leadingIcon.setImageResource(iconId)
            layout.addView(leadingIcon, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 0, 0))
            val infoText = TextView(context)
            infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            infoText.setTextColor(-0x6f6f70)
            layout.addView(infoText, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 36, 0))
            if (iconId != 0) {
                leadingIcon.setImageResource(iconId)
            } else {
                leadingIcon.visibility = View.GONE
            }
            val trailingIcon = AppCompatImageView(context)
            trailingIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            trailingIcon.setImageResource(R.drawable.ic_arrow_forward_gray)
            trailingIcon.alpha = 0.6f
            layout.addView(trailingIcon, LayoutParamsFactory.create(12, 12, 21, 0, 0, 8, 0))
            return TextRow().apply {
                this.layout = layout
                this.label = infoText
            }
        }

        // MurmurHash3 mixing of a hash code
        @JvmStatic
        fun smear(hashCode: Int): Int {
            // Each product is computed in Long and truncated to Int, which gives the same bits as
            // wrapping 32-bit multiplication.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun smearedHash(o: Any?): Int {
            // A null object hashes as 0 before smearing.
            return smear(o?.hashCode() ?: 0)
        }
        
        @JvmStatic
        fun createEditTextRow(context: Context, hintId: Int): InfoRowList {
            val layout = FrameLayout(context)
            layout.isClickable = true
            layout.minimumHeight = FormatUtils.dpToPx(48)
            layout.background = SelectableBackground(false)
            val editor: TextView = AppCompatEditText(context)
            editor.setHint(hintId)
            editor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
            editor.setText("")
            ViewSupport.setBackground(editor, null)
            layout.addView(editor, LayoutParamsFactory.create(-1, -1, 0, 12, 0, 12, 0))
            return InfoRowList(26, false).apply {
                this.layout = layout
                this.control = editor
            }
        }
        
        @JvmStatic
        fun createProgressRow(context: Context, textId: Int): IconRow {
            val layout = FrameLayout(context)
            layout.isClickable = true
            layout.minimumHeight = FormatUtils.dpToPx(48)
            layout.background = Logger.createRipple(SelectableBackground(true), true, true)
            val label = TextView(context)
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            label.setTextColor(ColorRes.textPrimary)
            label.setText(textId)
            layout.addView(label, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 64, 0))
            val iconView = AppCompatImageView(context)
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            layout.addView(iconView, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 0, 0))
            iconView.visibility = View.GONE
            val infoText = TextView(context)
            infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            infoText.setTextColor(-0x6f6f70)
            layout.addView(infoText, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 16, 0))
            val progressBar = ProgressBar(context)
            progressBar.isIndeterminate = true
            layout.addView(progressBar, LayoutParamsFactory.create(24, 24, 21, 0, 0, 16, 0))
            return IconRow().apply {
                this.store = layout
                this.creationExtras = infoText
                this.factory = progressBar
            }
        }

        @JvmStatic
        fun createOptionRow(context: Context, textId: Int, iconId: Int, withRipple: Boolean, enabled: Boolean): TextRow {
            val layout = FrameLayout(context)
            layout.isClickable = true
            layout.minimumHeight = FormatUtils.dpToPx(48)
            val rippleDrawable = SelectableBackground(enabled)
            layout.background = if (withRipple) Logger.createRipple(rippleDrawable, true, enabled) else rippleDrawable
            val label = TextView(context)
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            label.setTextColor(ColorRes.textPrimary)
            label.setText(textId)
            layout.addView(label, LayoutParamsFactory.create(-2, -2, 16, if (iconId != 0) 56 else 16, 0, 64, 0))
            val iconView = AppCompatImageView(context)
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            layout.addView(iconView, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 0, 0))
            if (iconId != 0) {
                iconView.setImageResource(iconId)
            } else {
                iconView.visibility = View.GONE
            }
            val infoText = TextView(context)
            infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            infoText.setTextColor(-0x6f6f70)
            layout.addView(infoText, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 8, 0))
            return TextRow().apply {
                this.layout = layout
                this.label = infoText
            }
        }

        @JvmStatic
        fun createSwitchRow(textId: Int, context: Context, divider: Boolean): InfoRowList {
            val layout = ClickableFrameLayout(context, 1)
            layout.minimumHeight = FormatUtils.dpToPx(48)
            layout.background = Logger.createRipple(SelectableBackground(divider), true, divider)
            val label = TextView(context)
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            label.setTextColor(ColorRes.textPrimary)
            label.setText(textId)
            layout.addView(label, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 0, 0))
            val checkIcon = AppCompatImageView(context)
            checkIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            checkIcon.setImageResource(0)
            layout.addView(checkIcon, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 0, 0))
            checkIcon.visibility = View.GONE
            val switch = SyncSwitch(context)
            layout.addView(switch, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 16, 0))
            val wrapper = SwitchClickListener(switch, 1)
            layout.setOnClickListener(wrapper)
            return InfoRowList(27, false).apply {
                this.layout = layout
                this.control = switch
            }
        }

        @JvmStatic
        fun internalScanParents(proxy: InputConnection?, editorInfo: EditorInfo, view: View) {
            if (proxy == null || editorInfo.hintText != null) return
            // Walks up the view hierarchy without acting on any parent
            var parent = view.parent
            while (parent is View) {
                parent = parent.parent
            }
        }

        @JvmStatic
        fun attachHandleIfNeeded(viewModel: ViewModel, registry: SavedStateRegistry, lifecycle: Lifecycle) {
            val tags = viewModel.tags
            val tag: Any? = if (tags == null) {
                null
            } else {
                synchronized(tags) {
                    viewModel.tags.get("androidx.lifecycle.savedstate.vm.tag")
                }
            }
            val controller = tag as SavedStateHandleController?
            if (controller != null && !controller.isAttached) {
                controller.attach(lifecycle, registry)
                // Assumes lifecycle is a LifecycleRegistry; any other implementation fails here
                // with ClassCastException.
                val state = (lifecycle as LifecycleRegistry).state
                // When the state is INITIALIZED or at least STARTED, the registry is asked at once
                // to run on the next recreation. Otherwise an observer is added to do that later.
                if (state != LifecycleState.INITIALIZED && state.compareTo(LifecycleState.STARTED) < 0) {
                    lifecycle.addObserver(`LegacySavedStateHandleController$tryToAddRecreator$1`(lifecycle, registry))
                } else {
                    registry.runOnNextRecreation()
                }
            }
        }

        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return TextFormat.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(TextBuilder.concat(26, size, "negative size: "))
            }
            return TextFormat.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Element indexes are valid from 0 to size minus 1. For index 5 with size 5 the
            // message reads "index (5) must be less than size (5)".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(TextBuilder.concat(26, size, "negative size: "))
                }
                message = TextFormat.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = TextFormat.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkMatchParent(container: ConstraintWidgetContainer, system: LinearSystem, widget: ConstraintWidget) {
            // Both axes are reset first, so an axis the code below skips is left at -1.
            widget.horizontalResolution = -1
            widget.verticalResolution = -1
            val wrapContent = DimensionBehaviour.WRAP_CONTENT
            val matchParent = DimensionBehaviour.MATCH_PARENT
            if (container.dimensionBehaviors[0] != wrapContent && widget.dimensionBehaviors[0] == matchParent) {
                val left = widget.left
                val leftMargin = left.margin
                val containerWidth = container.getWidth()
                val right = widget.right
                val rightPosition = containerWidth - right.margin
                left.solverVariable = system.createObjectVariable(left)
                right.solverVariable = system.createObjectVariable(right)
                // Both anchors are pinned as fixed equalities in the solver, so later constraints
                // see them as known values.
                system.addEquality(left.solverVariable, leftMargin)
                system.addEquality(right.solverVariable, rightPosition)
                widget.horizontalResolution = 2
                widget.x = leftMargin
                widget.width = rightPosition - leftMargin
                val minWidth = widget.minWidth
                if (widget.width < minWidth) {
                    widget.width = minWidth
                }
            }
            if (container.dimensionBehaviors[1] != wrapContent && widget.dimensionBehaviors[1] == matchParent) {
                val top = widget.top
                val topMargin = top.margin
                val containerHeight = container.getHeight()
                val bottom = widget.bottom
                val bottomPosition = containerHeight - bottom.margin
                top.solverVariable = system.createObjectVariable(top)
                bottom.solverVariable = system.createObjectVariable(bottom)
                system.addEquality(top.solverVariable, topMargin)
                system.addEquality(bottom.solverVariable, bottomPosition)
                // The baseline is also pinned, at topMargin plus baselineDistance, when there is a
                // baseline distance or visibility is 8.
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    val baseline = widget.baseline
                    baseline.solverVariable = system.createObjectVariable(baseline)
                    system.addEquality(baseline.solverVariable, widget.baselineDistance + topMargin)
                }
                widget.verticalResolution = 2
                widget.y = topMargin
                widget.height = bottomPosition - topMargin
                val minHeight = widget.minHeight
                if (widget.height < minHeight) {
                    widget.height = minHeight
                }
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Position indexes may equal size, unlike element indexes: index 5 with size 5 passes.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Example: start 3, end 1 and size 5 are both in range, so the message reports end
            // less than start. A start of -1 reports the start index instead, through
            // badPositionIndex.
            if (start < 0 || end < start || end > size) {
                val message = if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        TextFormat.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        badPositionIndex(end, size, "end index")
                    }
                } else {
                    badPositionIndex(start, size, "start index")
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun checkState(message: String, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun clamp(value: Float, min: Float, max: Float): Float {
            // min is tested first, so when min exceeds max any value below min returns min and
            // every other value returns max: clamp(9, 10, 8) is 10 and clamp(12, 10, 8) is 8.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // Same precedence as the Float version.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeError: Throwable) {
                        CoroutineSupport.addSuppressed(cause, closeError)
                    }
                }
            }
        }

        @JvmStatic
        fun createLayeredDrawable(background: Drawable?, foreground: Drawable?, width: Int, height: Int): Drawable? {
            if (background == null) {
                return foreground
            }
            if (foreground == null) {
                return background
            }
            val hasExplicitSize = width != -1 && height != -1
            var layerWidth = width
            var layerHeight = height
            if (layerWidth == -1) {
                layerWidth = foreground.intrinsicWidth
                if (layerWidth == -1) {
                    layerWidth = background.intrinsicWidth
                }
            }
            if (layerHeight == -1) {
                layerHeight = foreground.intrinsicHeight
                if (layerHeight == -1) {
                    layerHeight = background.intrinsicHeight
                }
            }
            // Shrink the top layer to fit the background, keeping its aspect ratio
            if (layerWidth > background.intrinsicWidth || layerHeight > background.intrinsicHeight) {
                // Example: a 100x50 background with an 80x80 foreground and both sizes -1 gives
                // ratio 1.0. That is below the background's 2.0, so height becomes 50 and width
                // 50.
                val ratio = layerWidth.toFloat() / layerHeight
                if (ratio >= background.intrinsicWidth.toFloat() / background.intrinsicHeight) {
                    layerWidth = background.intrinsicWidth
                    layerHeight = (layerWidth / ratio).toInt()
                } else {
                    layerHeight = background.intrinsicHeight
                    layerWidth = (ratio * layerHeight).toInt()
                }
            }
            val layered: LayerDrawable
            // From API 23 the top layer's size and centering are set on the LayerDrawable. Older
            // levels emulate centering with insets and wrap the foreground in SizedDrawable only
            // when both sizes were given. In the example above, the insets are 25 horizontally and
            // 0 vertically.
            if (Build.VERSION.SDK_INT >= 23) {
                layered = LayerDrawable(arrayOf(background, foreground))
                LayerCompat.setTopLayerSize(layered, layerWidth, layerHeight)
                LayerCompat.centerTopLayer(layered)
            } else {
                val top: Drawable = if (hasExplicitSize) SizedDrawable(foreground, layerWidth, layerHeight) else foreground
                layered = LayerDrawable(arrayOf(background, top))
                val horizontalInset = Math.max((background.intrinsicWidth - layerWidth) / 2, 0)
                val verticalInset = Math.max((background.intrinsicHeight - layerHeight) / 2, 0)
                layered.setLayerInset(1, horizontalInset, verticalInset, horizontalInset, verticalInset)
            }
            return layered
        }

        @JvmStatic
        fun prepareTintedDrawable(drawable: Drawable?, tint: ColorStateList?, mode: PorterDuff.Mode?, forceMutate: Boolean): Drawable? {
            // With a tint, the drawable is wrapped and mutated so tint state does not spread to
            // other users of the same constant state, and mode is applied when given. Without a
            // tint, it is mutated only when forceMutate is set and returned as the same object.
            if (drawable == null) {
                return null
            }
            var result: Drawable = drawable
            if (tint != null) {
                result = SupportUtils.wrap(result).mutate()
                if (mode != null) {
                    TintCompat.setTintMode(result, mode)
                }
            } else if (forceMutate) {
                result.mutate()
            }
            return result
        }

        @JvmStatic
        fun hasFlags(value: Int, flags: Int): Boolean {
            // True only when every bit of flags is set in value: value 0b1011 with flags 0b0011 is
            // true, with 0b0100 false, and flags 0 is always true.
            return (value and flags) == flags
        }

        @JvmStatic
        fun findSegmentInternal(start: Segment, id: Long, createNewSegment: SuspendFunction2): Any {
            var segment = start
            while (segment.id < id || segment.isRemoved()) {
                val next = ListNode.nextUpdater.get(segment)
                if (next === CLOSED) {
                    return CLOSED
                }
                var nextSegment = next as Segment?
                if (nextSegment == null) {
                    // The factory gets the next id and the predecessor; the new segment is dropped
                    // if another thread links one first.
                    nextSegment = createNewSegment.invoke(segment.id + 1L, segment) as Segment
                    var linked = false
                    do {
                        // Links the new segment only if next is still null. After linking, a
                        // removed predecessor can be unlinked, because it now has a successor.
                        if (ListNode.nextUpdater.compareAndSet(segment, null, nextSegment)) {
                            if (segment.isRemoved()) {
                                segment.remove()
                            }
                            linked = true
                            break
                        }
                    } while (ListNode.nextUpdater.get(segment) == null)
                    // Another segment was linked concurrently: read it on the next pass
                    if (!linked) continue
                }
                segment = nextSegment
            }
            return segment
        }

        @JvmStatic
        fun addCheckedState(states: IntArray): IntArray {
            for (i in states.indices) {
                val state = states[i]
                if (state == android.R.attr.state_checked) {
                    return states
                }
                if (state == 0) {
                    val copy = states.clone()
                    copy[i] = android.R.attr.state_checked
                    return copy
                }
            }
            val copy = Arrays.copyOf(states, states.size + 1)
            copy[states.size] = android.R.attr.state_checked
            return copy
        }

        @JvmStatic
        fun getColorStateList(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }
    }
}
