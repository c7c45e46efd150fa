/*
 * Merges many small callback interfaces into one class. The constructor fixes placement, and
 * create and toString branch on it. Most other overrides ignore placement: they return their
 * input, rethrow, log profile-installer results or delegate to the shared combiner. The companion
 * creates media codecs and moves or attaches a call allocation to pooled connections, changing
 * both the allocation and the connections' allocation lists.
 */
package unnamed

import android.animation.ValueAnimator
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.util.Log
import android.view.Surface
import androidx.datastore.core.CorruptionException
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.ralvovio.synccore.CoreUtils
import java.io.IOException
import java.io.Serializable
import java.lang.ref.Reference
import java.net.Socket
import java.util.ArrayDeque

class AppServiceHub : Transform,
    ModelFactory,
    Combiner,
    CorruptionPolicy,
    InstanceSupplier,
    CodecAdapterFactory,
    InstallerCallback,
    ChangeListener,
    ColorProvider,
    ComponentCreator,
    DiagnosticCallback {

    // Selects which of the merged behaviours this instance provides
    @JvmField
    val placement: Int

    constructor() {
        placement = 0
        // Reading BaseCombiner.INSTANCE makes sure that object is initialised before combine
        // delegates to it.
        BaseCombiner.INSTANCE
    }

    constructor(placement: Int) {
        this.placement = placement
    }

    /**
     * values and animator are not stored; only placement 15 is recorded.
     */
    constructor(values: IntArray, animator: ValueAnimator) {
        placement = 15
    }

    constructor(owner: androidx.fragment.app.m) {
        placement = 1
    }

    /**
     * Placement 5 returns a new SimpleModel whatever modelClass is. Any placement except 2 or 5
     * calls the no-argument constructor by reflection. If that constructor is missing or
     * inaccessible, or the class is abstract, the result is a RuntimeException that wraps the
     * cause.
     */
    override fun create(modelClass: Class<*>): ModelBase {
        return when (placement) {
            2 -> androidx.fragment.app.n(true)
            5 -> SimpleModel()
            else -> try {
                modelClass.getDeclaredConstructor().newInstance() as ModelBase
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }
    }

    /**
     * extras are ignored; every branch defers to the one-argument create.
     */
    override fun create(modelClass: Class<*>, extras: ModelExtras): ModelBase {
        return when (placement) {
            2 -> create(modelClass)
            5 -> create(modelClass)
            else -> create(modelClass)
        }
    }

    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * Rethrows the corruption instead of returning a replacement value, so the caller sees the
     * failure.
     */
    override fun handle(e: CorruptionException): Any? {
        throw e
    }

    @Throws(IOException::class)
    override fun createAdapter(config: Analytics): CodecAdapter {
        // Declared outside the try so that either catch can release a codec that was created but
        // failed to configure or start, before the exception is rethrown.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(config)
            CoroutineUtils.beginSection("configureCodec")
            codec.configure(
                config.mediaFormat as MediaFormat?,
                config.surface as Surface?,
                config.mediaCrypto as MediaCrypto?,
                0
            )
            CoroutineUtils.endSection()
            CoroutineUtils.beginSection("startCodec")
            codec.start()
            CoroutineUtils.endSection()
            return SyncCodecAdapter(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun combine(first: Any?, second: Any?): Any? {
        return BaseCombiner.INSTANCE.combine(first, second)
    }

    override fun onResult(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable. Every other code goes
        // to debug, and unknown codes log an empty message.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    /**
     * Fetches the token, then the id, suspending on each task in turn. A failure in either is
     * logged and replaced by an empty value, so an InstallationIds is always returned.
     */
    suspend fun fetchInstallationIds(installations: InstallationsApi): InstallationIds {
        val token = try {
            val task: Task<*> = (installations as InstallationsClient).fetchToken()
            (awaitTask(task) as TokenResult).token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }
        val id = try {
            val task: Task<*> = (installations as InstallationsClient).fetchId()
            awaitTask(task) as String
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
            ""
        }
        return InstallationIds(id, token)
    }

    /**
     * Each call builds a new ClockSource from 0.
     */
    override fun get(): Any? {
        return ClockSource(0)
    }

    override fun onChange(source: ChangeSource) {
        CoreUtils.forceNotifyFilesChange(source.target())
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun color(): Int {
        return -16777140
    }

    override fun provide(container: DependencyContainer): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    fun isStyledText(sequence: CharSequence): Boolean {
        return sequence is StyledText
    }

    /**
     * Placement 3 reports IdentityFunction; every other placement uses the inherited toString.
     */
    override fun toString(): String {
        return when (placement) {
            3 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var sharedInstance: AppServiceHub? = null

        @JvmField
        var defaultInstance: AppServiceHub? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: Analytics): MediaCodec {
            // The codec name comes from config.codecInfo, which must be a CodecInfo. An
            // IOException from createByCodecName propagates to createAdapter's caller.
            val name = (config.codecInfo as CodecInfo).name
            CoroutineUtils.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            CoroutineUtils.endSection()
            return codec
        }

        // Moves the allocation onto another pooled multiplexed connection and returns the socket it released
        @JvmStatic
        fun deduplicate(pool: ConnectionPool, address: ConnectionAddress, allocation: CallAllocation): Socket? {
            // Takes the first connection that is eligible for address with no route, is
            // multiplexed and is not the allocation's current one. If none qualifies, nothing
            // changes and null is returned.
            val iterator = pool.connections.iterator()
            var connection: PooledConnection
            do {
                if (!iterator.hasNext()) {
                    return null
                }
                connection = iterator.next() as PooledConnection
            } while (!connection.isEligible(address, null) ||
                connection.multiplexer == null ||
                connection === allocation.currentConnection()
            )
            // Only an allocation with no active stream that is the sole user of its connection may
            // move; otherwise IllegalStateException.
            if (allocation.activeStream != null || allocation.connection!!.allocations.size != 1) {
                throw IllegalStateException()
            }
            // The allocation's existing reference is read before releasing and then added to the
            // chosen connection, so the same tracking entry moves across.
            val reference = allocation.connection!!.allocations[0] as Reference<*>
            val socket = allocation.releaseSocket(true, false, false)
            allocation.connection = connection
            connection.allocations.add(reference)
            return socket
        }

        @JvmStatic
        fun acquire(pool: ConnectionPool, address: ConnectionAddress, allocation: CallAllocation, route: Route?) {
            // Walks the connections in pool order and attaches the allocation to the first one
            // eligible for address and route, adding a new AllocationReference to it. If none is
            // eligible, the allocation is left unchanged. If the allocation already holds a
            // connection, finding an eligible one throws.
            for (connection in pool.connections as ArrayDeque<PooledConnection>) {
                if (!connection.isEligible(address, route)) {
                    continue
                }
                if (allocation.connection != null) {
                    throw IllegalStateException()
                }
                allocation.connection = connection
                allocation.acquired = true
                connection.allocations.add(AllocationReference(allocation, allocation.callInfo))
                break
            }
        }
    }
}
