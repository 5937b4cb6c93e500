// Stand-in for in-app messaging's campaign stream (not served): fetches the eligible campaigns over the local RPC channel, caches them and registers their triggers.
package app.callbacks

import android.content.Context
import campaigns.CampaignsResponse
import common.Util
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/** What the cache stores: the last campaign fetch answer. */
typealias StoredProto = CampaignsResponse

/** The installation token and when it expires. */
class InstallationTokenResult(private val token: String, val expiresAtMillis: Long) {
    fun getToken(): String = token
}

/** The installation that fetches campaigns: its id and auth token. */
class InstallationIdResult(private val installationId: String, private val tokenResult: InstallationTokenResult) {
    fun getInstallationId(): String = installationId
    fun getTokenResult(): InstallationTokenResult = tokenResult

    companion object {
        /** Lets through only an installation with both an id and a token. */
        @JvmField
        val VALID = Predicate<Any?> {
            val result = it as InstallationIdResult
            result.installationId.isNotEmpty() && result.tokenResult.getToken().isNotEmpty()
        }
    }
}

/** The app's Firebase options that a fetch names. */
class FiamOptions(val senderId: String?, val applicationId: String)

/** The Firebase app the fetch runs for; it must not be deleted. */
class FiamApp(val options: FiamOptions) {
    @Volatile
    var deleted = false

    fun ensureActive() {
        check(!deleted) { "FirebaseApp was deleted" }
    }
}

/** Installs the security provider for [context] before a fetch. */
class SecurityInstaller(val context: Context)

/** The campaign service's stub. */
class RpcClient(val stub: rpc.RpcStub)

/** What a campaign fetch needs: app, installation, security installer, RPC client and clock. */
class ApiClient(
    val context: Context,
    val app: FiamApp,
    val securityInstaller: SecurityInstaller,
    val rpcClientProvider: Provider<RpcClient>,
    val clock: FiamClock
)

/** The analytics events that trigger campaigns; only the last registered set counts. */
class TriggerRegistry {
    @Volatile
    var events: Set<String> = emptySet()
        private set

    fun register(names: Set<String>) {
        events = names.toSet()
    }
}

/** Keeps the analytics events that trigger the fetched campaigns. */
class AnalyticsTriggersManager(val triggerRegistry: TriggerRegistry = TriggerRegistry())

/** Keeps the last campaign answer in [file] and in memory. */
class ProtoStorageClient(private val file: File) {
    @Volatile
    private var stored: StoredProto? = null

    fun write(message: StoredProto): Completable = Completable.fromAction {
        stored = message
        file.parentFile?.mkdirs()
        // Only the expiry is written to the file, and read() returns the in-memory answer rather
        // than the file, unlike Firebase In-App Messaging's ProtoStorageClient, which writes and
        // parses the whole message.
        file.writeText(message.expirationMillis.toString())
    }

    fun read(): Maybe<StoredProto> = Maybe.fromCallable { stored }
}

/** The campaign cache: the answer in memory after it is written to storage. */
class CacheClient(val storageClient: ProtoStorageClient) {
    @Volatile
    var cachedResponse: CampaignsResponse? = null

    /** Writes [response] to storage, then keeps it in memory. */
    fun put(response: CampaignsResponse): Completable = ActionDispatcher(this, 1).apply(response) as Completable
}

/** Runs after a step of the stream; kind 1 keeps a written answer in the cache's memory. */
class CompletionAction(private val cacheClient: CacheClient, private val response: Any, private val kind: Int) : Action {
    override fun run() {
        require(kind == 1) { "Unknown completion $kind" }
        cacheClient.cachedResponse = response as CampaignsResponse
    }
}

/** Fetches the eligible campaigns when data collection allows; the fetch itself is app.callbacks.SwitchingCallback kind 0. */
class CampaignStreamManager(
    val apiClient: ApiClient,
    val dataCollectionHelper: DataCollectionHelper,
    val campaignCacheClient: CacheClient,
    val storageClient: ImpressionStorageClient,
    val analyticsTriggersManager: AnalyticsTriggersManager
) {
    companion object {
        /** The answer without campaigns, valid for one day. */
        @JvmStatic
        fun defaultResponse(): CampaignsResponse =
            CampaignsResponse(emptyList(), System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L))
    }
}

/** Logs a fetched answer. */
class ResponseConsumer private constructor() : Consumer<Any?> {
    override fun accept(response: Any?) {
        Util.logInfo("Successfully fetched ${(response as CampaignsResponse).campaigns.size} messages from backend")
    }

    companion object {
        @JvmField
        val instance = ResponseConsumer()
    }
}

/** Logs a failed fetch; the stream then goes on empty. */
class ErrorConsumer private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Util.logWarning("Service fetch error: ${error.message}")
    }

    companion object {
        @JvmField
        val instance = ErrorConsumer()
    }
}

/** Kind 1 registers the fetched campaigns' analytics triggers (app.callbacks.MultiCallback2 kind 1). */
class ManagerConsumer(private val manager: CampaignStreamManager, private val kind: Int) : Consumer<Any?> {
    override fun accept(response: Any?) {
        require(kind == 1) { "Unknown manager step $kind" }
        MultiCallback2(manager.analyticsTriggersManager, 1).accept(response)
    }
}

/** Kind 1 caches a fetched answer. */
class CacheConsumer(private val cacheClient: CacheClient, private val kind: Int) : Consumer<Any?> {
    override fun accept(response: Any?) {
        require(kind == 1) { "Unknown cache step $kind" }
        cacheClient.put(response as CampaignsResponse).subscribe()
    }
}

/** Kind 0 forgets the impressions of campaigns that the fetched answer no longer holds. */
class StorageConsumer(private val storageClient: ImpressionStorageClient, private val kind: Int) : Consumer<Any?> {
    override fun accept(response: Any?) {
        require(kind == 0) { "Unknown storage step $kind" }
        val ids = (response as CampaignsResponse).campaigns.map { it.I().C() }.toSet() +
            response.campaigns.map { it.D().C() }
        storageClient.impressedCampaignIds.retainAll(ids)
    }
}

/** Where the campaign answer is cached and the clock its expiry is judged by. */
class CampaignCache(val application: android.app.Application, val clock: FiamClock = FiamClock())
