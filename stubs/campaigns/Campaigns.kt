// Stand-in for in-app messaging's campaign fetch messages (not served): the request with the impressions and client facts, and the eligible campaigns with their expiry.
package campaigns

import protoutils.ProtoBuilder
import protoutils.ProtoMessage
import signals.ClientSignals

/** A campaign: its payload, message and triggers (the campaign content model). */
typealias CampaignContent = l8.b_2

/** One impression of a campaign, at a time. */
class CampaignImpression(val campaignId: String, val impressionTimestampMillis: Long)

/** The impressions recorded on this device, sent so that the server leaves out what was shown. */
class CampaignImpressionList(private val impressions: List<CampaignImpression> = emptyList()) {
    fun getImpressionsList(): List<CampaignImpression> = impressions
}

/** The app and installation a fetch is for. */
class ClientAppInfo : ProtoMessage<ClientAppInfo>() {
    var appId: String = ""
    var installationId: String = ""
    var installationToken: String = ""

    override fun copy() = ClientAppInfo().also {
        it.appId = appId; it.installationId = installationId; it.installationToken = installationToken
    }

    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(ClientAppInfo())
        /**
         * Null turns into an empty string here and in setProjectId below, while protobuf's
         * generated setters throw a NullPointerException when given null.
         */
        @JvmStatic fun setAppId(m: ClientAppInfo, v: String?) { m.appId = v.orEmpty() }
        @JvmStatic fun setInstallationId(m: ClientAppInfo, v: String) { m.installationId = v }
        @JvmStatic fun setInstallationToken(m: ClientAppInfo, v: String) { m.installationToken = v }
    }
}

/** A fetch of the campaigns eligible for this device. */
class CampaignsRequest : ProtoMessage<CampaignsRequest>() {
    var projectId: String = ""
    val impressions = ArrayList<CampaignImpression>()
    var clientSignals: ClientSignals = ClientSignals()
    var clientApp: ClientAppInfo = ClientAppInfo()

    override fun copy() = CampaignsRequest().also {
        it.projectId = projectId; it.impressions.addAll(impressions)
        it.clientSignals = clientSignals; it.clientApp = clientApp
    }

    companion object {
        private val DEFAULT = CampaignsRequest()
        @JvmStatic fun getDefaultInstance() = DEFAULT
        @JvmStatic fun newBuilder() = ProtoBuilder(CampaignsRequest())
        @JvmStatic fun setProjectId(m: CampaignsRequest, v: String?) { m.projectId = v.orEmpty() }
        @JvmStatic fun addAllImpressions(m: CampaignsRequest, v: List<CampaignImpression>) { m.impressions.addAll(v) }
        @JvmStatic fun setClientSignals(m: CampaignsRequest, v: ClientSignals) { m.clientSignals = v }
        @JvmStatic fun setClientApp(m: CampaignsRequest, v: ClientAppInfo) { m.clientApp = v }
    }
}

/** The campaign fetch method, made once and shared. */
class CampaignsService {
    companion object {
        @Volatile
        @JvmStatic
        var fetchCampaignsMethod: rpc.RpcMethod<CampaignsRequest, CampaignsResponse>? = null
    }
}
