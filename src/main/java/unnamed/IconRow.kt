/*
 * Looks up or creates view models by key, and also answers cue-timeline queries. Lookups reuse a
 * stored model of the requested class and attach a handle when the factory is also a request
 * callback. Otherwise a new model is created with extras tagged by the key. Cue queries scan the
 * start/end pairs, and entries without a line get stacked lines in sorted order.
 */
package unnamed

// Also serves as a cue timeline: store then holds the cue entries, factory their
// start and end times in pairs, and creationExtras the event times.
internal class IconRow : CueTimeline
{
    @JvmField
    var store: Any? = null

    @JvmField
    var factory: Any? = null

    @JvmField
    var creationExtras: Any? = null

    constructor(
        store: ViewModelBase,
        factory: ViewModelProviderFactory?,
        creationExtras: BuildInfo
    ) {
        this.store = store
        this.factory = factory
        this.creationExtras = creationExtras
    }

    // The count is the number of event times, not the number of cue entries.
    override fun getSize(): Int = (creationExtras as LongArray).size

    override fun indexOfKey(k: Long): Int {
        val times = creationExtras as LongArray
        // An index at or past the end of the array means there is no matching time, and is
        // reported as -1.
        return ArrayIndex.binarySearch(times, k, false).let {
            if(it >= times.size) -1
            else it
        }
    }

    override fun getTime(index: Int): Long {
        // Both bounds are checked, so any index outside 0 until size fails before the array read.
        Checks.checkArgument(index >= 0)
        val times = creationExtras as LongArray
        Checks.checkArgument(index < times.size)
        return times[index]
    }

    internal constructor(
        viewModelStore: ViewModelBase,
        factory: ViewModelProviderFactory?,
    ) : this(
        store = viewModelStore, factory = factory,
        creationExtras = EmptyBuildInfo.DEFAULT,
    )

    constructor()

    @Suppress("UNCHECKED_CAST")
    operator fun <T : StoredViewModel> get(modelClass: Class<T>, key: String): T {
        val viewModels = (store as ViewModelBase).map
        val viewModel = viewModels[key]
        val factory = factory as ViewModelProviderFactory
        // A stored value of another class, or no stored value, falls through to creation and
        // replaces it under the same key.
        if (modelClass.isInstance(viewModel)) {
            val callback = factory as? OnRequestCallback
            if (callback != null) {
                val lifecycle = callback.lifecycle
                if (lifecycle != null) {
                    HandleAttacher.attachHandleIfNeeded(viewModel!!, callback.registry!!, lifecycle)
                }
            }
            return viewModel as T
        }

        val extras = MutableExtras(creationExtras as BuildInfo)
        extras.map[ExtrasKey.VIEW_MODEL_KEY] = key
        val newViewModel = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            factory.createWithoutExtras(modelClass)
        }

        // put hands back whatever was stored under the key before, and that displaced model is
        // cleared.
        viewModels.put(key, newViewModel)?.clear()
        return newViewModel
    }

    override fun getCues(position: Long): List<Any> {
        val appCues = mutableListOf<AppInfo>()
        val findCues = mutableListOf<TimestampedEntry>()

        val entries = store as List<*>
        for(i in entries.indices) {
            val times = factory as LongArray
            // Entry i owns slots 2i and 2i+1 in the times array, and the interval is half-open.
            // With times 0 and 10, positions 0 to 9 match and position 10 does not.
            if (times[i*2] <= position && position < times[i*2+1]) {
                val qdim = entries[i] as TimestampedEntry

                // cues without a line are placed below, one line each
                if(qdim.info.line == -Float.MAX_VALUE) findCues.add(qdim)
                else appCues.add(qdim.info)
            }
        }

        findCues.sortWith(EntryComparator(12))
        for((index, findCue) in findCues.withIndex()) {
            val ano = findCue.info
            appCues.add(AppInfo(
                ano.text,
                ano.textAlignment,
                ano.multiRowAlignment,
                ano.bitmap,
                (-1 - index).toFloat(),
                1,
                ano.lineAnchor,
                ano.position,
                ano.positionAnchor,
                ano.textSizeType,
                ano.textSize,
                ano.size,
                ano.bitmapHeight,
                ano.windowColorSet,
                ano.windowColor,
                ano.verticalType,
                ano.shearDegrees,
            ))
        }

        return appCues
    }
}
