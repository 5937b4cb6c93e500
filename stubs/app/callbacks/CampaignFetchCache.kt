// Stand-in for in-app messaging's cached campaign fetch (not served): the stream manager, its cache, store and local service, and the steps that MultiCallback apply 0 chains.
package app.callbacks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

/** Test-device settings: [b] this is a test device (a test campaign was fetched), [c] the app is freshly installed (no fetch yet). */
class a2_2(@JvmField @Volatile var b: Boolean = false, @JvmField @Volatile var c: Boolean = true) {
    /** A fetched answer ends the fresh install; a test campaign in it marks a test device. */
    fun onFetched(answer: m8.e_2) {
        c = false
        if (answer.campaigns.any { it.E() }) {
            b = true
        }
    }
}

/** The stored campaign answer: written on each service fetch, read back through a parser. */
class CampaignStore {
    @Volatile
    private var stored: m8.e_2? = null

    /**
     * The answer is kept only in memory and is lost with the process, unlike Firebase In-App
     * Messaging, whose campaign cache is written to a file.
     */
    fun a(parser: m8.e_2.Parser): Maybe<m8.e_2> = Maybe.fromCallable { stored?.let(parser::parse) }

    fun b(answer: m8.e_2): Completable = Completable.fromAction { stored = answer }
}

/** The campaign cache: [d] is the answer in memory, [a] the store behind it. */
class h_2(@JvmField val a: CampaignStore = CampaignStore()) {
    @JvmField
    @Volatile
    var d: m8.e_2? = null

    /** Writes [answer] to the store, then keeps it in memory. */
    fun put(answer: m8.e_2): Completable = a.b(answer).doOnComplete { d = answer }
}

/** The installation that fetches: its id and an auth token, renewed when it expires. */
class InstallationSource {
    private var token: InstallationTokenResult? = null

    fun getId(): Task<String> = FirebaseInstallations.getInstance().id

    @Synchronized
    fun a(): Task<InstallationTokenResult> {
        // The token is a random UUID made here, valid for one hour and reused until then, unlike
        // Firebase Installations, whose auth tokens come from its backend.
        val current = token?.takeIf { it.expiresAtMillis > System.currentTimeMillis() }
            ?: InstallationTokenResult(UUID.randomUUID().toString(), System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1L))
        token = current
        return Tasks.forResult(current)
    }
}

/** The scheduler the installation data is observed on: [a] io. */
class FetchSchedulers(@JvmField val a: Scheduler = Schedulers.io())

/** The campaign service on this machine: it answers the campaigns it holds, leaving out those already seen. */
class CampaignServer {
    @Volatile
    var campaigns: List<l8.b_2> = emptyList()

    fun fetch(installation: InstallationIdResult, impressions: m8.b_2): m8.e_2 {
        val seen = impressions.C().map { it.D() }.toSet()
        c0.q_2.k("Fetching campaigns for installation ${installation.getInstallationId()}")
        return m8.e_2(campaigns.filter { (if (it.F() == l8.b_2.VANILLA_PAYLOAD) it.I() else it.D()).C() !in seen }, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L))
    }
}

/** The campaign stream manager: cache [c], impression store [g], installation [m], schedulers [f], test-device settings [k]. */
class c1_2(
    @JvmField val c: h_2 = h_2(),
    @JvmField val g: c7.j0_2 = c7.j0_2(),
    @JvmField val m: InstallationSource = InstallationSource(),
    @JvmField val f: FetchSchedulers = FetchSchedulers(),
    @JvmField val k: a2_2 = a2_2(),
    @JvmField val server: CampaignServer = CampaignServer(),
)

/** Logs a campaign answer read from the cache. */
class z0_2 private constructor() : Consumer<Any?> {
    override fun accept(answer: Any?) {
        c0.q_2.k("Fetched ${(answer as m8.e_2).campaigns.size} campaigns from cache")
    }

    companion object {
        @JvmField
        val b = z0_2()
    }
}

/** Logs a failed cache read; the stream then goes on to the service. */
class a1_2 private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        c0.q_2.n("Cache read error: ${error.message}")
    }

    companion object {
        @JvmField
        val b = a1_2()
    }
}

/** Logs a failed impression read; the fetch then goes on with no impressions. */
class b1_2 private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        c0.q_2.n("Impressions store read fail: ${error.message}")
    }

    companion object {
        @JvmField
        val b = b1_2()
    }
}

/** Kind 0 forgets the answer in memory when reading the cache fails. */
class g_2(private val cacheClient: h_2, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        require(kind == 0) { "Unknown cache error step $kind" }
        cacheClient.d = null
    }
}

/** Kind 0 writes an answer fetched from the service to the cache. */
class l0_2(private val manager: c1_2, private val kind: Int) : Consumer<m8.e_2> {
    override fun accept(answer: m8.e_2) {
        require(kind == 0) { "Unknown cache step $kind" }
        manager.c.put(answer).subscribe({}, { c0.q_2.n("Cache write error: ${it.message}") })
    }
}

/** Kind 1 keeps a campaign that is a test campaign or whose payload is running now (start and end excluded). */
class v_2(private val manager: c1_2, private val kind: Int) : Predicate<l8.b_2> {
    override fun test(campaign: l8.b_2): Boolean {
        require(kind == 1) { "Unknown campaign filter $kind" }
        if (campaign.E()) {
            return true
        }
        val payload = if (campaign.F() == l8.b_2.VANILLA_PAYLOAD) campaign.I() else campaign.D()
        val now = System.currentTimeMillis()
        return now > payload.startTimeMillis && now < payload.endTimeMillis
    }
}

/** Kind 0 matches a campaign whose triggers name [event]; ON_FOREGROUND matches every test campaign. */
class q0_2(private val manager: c1_2, private val event: String, private val kind: Int) : Predicate<l8.b_2> {
    override fun test(campaign: l8.b_2): Boolean {
        require(kind == 0) { "Unknown trigger step $kind" }
        if (event == "ON_FOREGROUND" && campaign.E()) {
            return true
        }
        return campaign.H().any { it.C() == event || it.B().C() == event }
    }
}

/** Picks the campaign to show for [event]: the first kept and triggered one, test campaigns first. */
class s0_2(
    private val manager: c1_2,
    private val event: String,
    private val filter: Predicate<l8.b_2>,
    private val trigger: Predicate<l8.b_2>,
) : Function<m8.e_2, MaybeSource<l8.b_2>> {
    override fun apply(answer: m8.e_2): MaybeSource<l8.b_2> = Maybe.fromCallable {
        // Apart from test campaigns coming first, campaigns keep the answer's order with no
        // priority comparison, unlike Firebase In-App Messaging, which also orders them by
        // priority.
        answer.campaigns.filter { filter.test(it) && trigger.test(it) }.sortedByDescending { it.E() }.firstOrNull()
    }
}

/** Kind 0 fetches the campaigns from the service for a valid installation, sending the seen campaigns along. */
class p0_2(private val manager: c1_2, private val installationData: Maybe<InstallationIdResult>, private val kind: Int) :
    Function<m8.b_2, MaybeSource<m8.e_2>> {
    override fun apply(impressions: m8.b_2): MaybeSource<m8.e_2> {
        require(kind == 0) { "Unknown fetch step $kind" }
        return installationData.filter(InstallationIdResult.VALID).map {
            val answer = manager.server.fetch(it, impressions)
            manager.k.onFetched(answer)
            answer
        }
    }
}
