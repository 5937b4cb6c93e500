/*
 * A single callback class serves several library interfaces, and its type and two untyped fields
 * decide what each method does. As an RxJava function, type 0 builds a campaign fetch request from
 * an impression list and an installation id result. It makes a blocking unary RPC with a 30-second
 * deadline and keeps the response expiration within bounds. Other types turn a rate-state restore
 * error into a recovery Single. The track factory builds one text track info per track in a group,
 * the listener event reports acquire or release, and the consumer passes a file and a retry hint
 * to the envelope sender.
 */
package app.callbacks

import analytics.PlaybackListener
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import campaigns.CampaignImpressionList
import campaigns.CampaignsRequest
import campaigns.CampaignsResponse
import campaigns.CampaignsService
import campaigns.ClientAppInfo
import common.Util
import envelopes.EnvelopeSender
import io.reactivex.functions.Function as Function4
import futures.BaseFuture
import handlers.ConfigHandler
import java.io.File
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import com.google.android.exoplayer2.util.ListenerSet as ListenerGroup
import app.logging.AppLog
import protoutils.ProtoMarshallers
import app.rateapp2.RateDialogInteractor as RateStateRestorer
import io.reactivex.Single as SingleResult
import rpc.RpcCallOptions
import rpc.RpcDeadline
import rpc.RpcMethod
import rpcstub.RpcCalls
import security.SecurityProviderUpdater
import services.ServicesNotAvailableException
import services.ServicesRepairableException
import signals.ClientSignals
import source.TrackGroup
import app.payment.config.SubscriptionType as SubscriptionStatus
import trackselection.TrackSelector

/**
 * The host and data fields are cast separately in each method, so an instance only works for the
 * interface and type it was built for.
 */
class SwitchingCallback (
    val host: Any?, val data: Any?, val type: Int
): Function4<Any?, Any?>, ListenerGroup.Event<Any?>, TrackSelector.TrackInfo.Factory<TrackSelector.TextTrackInfo>, io.sentry.util.HintUtils.SentryConsumer<Any?> {

    /**
     * Type 0 must run off the main thread, because it blocks until the RPC completes.
     */
    override fun apply(value: Any): Any? {
        when (type) {
            0 -> {
                val streamManager = host as CampaignStreamManager
                val impressions = data as CampaignImpressionList
                val installationIdResult = value as InstallationIdResult
                val apiClient = streamManager.apiClient
                Util.logInfo("Fetching campaigns from service.")
                val securityInstaller = apiClient.securityInstaller
                // Failures to update the security provider are only printed, and the fetch goes on
                // regardless.
                try {
                    SecurityProviderUpdater.update(securityInstaller.context)
                } catch (e: ServicesNotAvailableException) {
                    e.printStackTrace()
                } catch (e: ServicesRepairableException) {
                    e.printStackTrace()
                }
                val rpcClient = apiClient.rpcClientProvider.get()
                val requestBuilder = CampaignsRequest.newBuilder()
                val app = apiClient.app
                // The app is checked as active before its options are read; the same check is
                // repeated before the application id is read later.
                app.ensureActive()
                val senderId = app.options.senderId
                // Every setter on a builder's message comes right after prepareWrite on that
                // builder, and new fields should keep the same pairing.
                requestBuilder.prepareWrite()
                CampaignsRequest.setProjectId(requestBuilder.message, senderId)
                val impressionList = impressions.getImpressionsList()
                requestBuilder.prepareWrite()
                CampaignsRequest.addAllImpressions(requestBuilder.message, impressionList)
                val signalsBuilder = ClientSignals.newBuilder()
                // The platform version is the SDK level as text, for example 33 becomes "33".
                val platformVersion = Build.VERSION.SDK_INT.toString()
                signalsBuilder.prepareWrite()
                ClientSignals.setPlatformVersion(signalsBuilder.message, platformVersion)
                val languageCode = Locale.getDefault().toString()
                signalsBuilder.prepareWrite()
                ClientSignals.setLanguageCode(signalsBuilder.message, languageCode)
                val timeZone = TimeZone.getDefault().id
                signalsBuilder.prepareWrite()
                ClientSignals.setTimeZone(signalsBuilder.message, timeZone)
                // The version name stays null when the package lookup fails, and TextUtils.isEmpty
                // then skips setting the app version.
                var versionName: String?
                try {
                    versionName = apiClient.context.packageManager.getPackageInfo(apiClient.context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Util.logError(StringBuilder("Error finding versionName : ")
                        .append(e.message).toString())
                    versionName = null
                }
                if (!TextUtils.isEmpty(versionName)) {
                    signalsBuilder.prepareWrite()
                    ClientSignals.setAppVersion(signalsBuilder.message, versionName)
                }
                val signals = signalsBuilder.build()
                requestBuilder.prepareWrite()
                CampaignsRequest.setClientSignals(requestBuilder.message, signals)
                val appInfoBuilder = ClientAppInfo.newBuilder()
                val appOptionsHolder = apiClient.app
                appOptionsHolder.ensureActive()
                val applicationId = appOptionsHolder.options.applicationId
                appInfoBuilder.prepareWrite()
                ClientAppInfo.setAppId(appInfoBuilder.message, applicationId)
                // The installation id and its token both come from the same result value that the
                // upstream filter accepted.
                val installationId = installationIdResult.getInstallationId()
                appInfoBuilder.prepareWrite()
                ClientAppInfo.setInstallationId(appInfoBuilder.message, installationId)
                val installationToken = installationIdResult.getTokenResult().getToken()
                appInfoBuilder.prepareWrite()
                ClientAppInfo.setInstallationToken(appInfoBuilder.message, installationToken)
                val appInfo = appInfoBuilder.build()
                requestBuilder.prepareWrite()
                CampaignsRequest.setClientApp(requestBuilder.message, appInfo)
                val request = requestBuilder.build()

                val stub = rpcClient.stub
                val unit = TimeUnit.MILLISECONDS
                val channel = stub.channel
                val callOptions = stub.callOptions
                Objects.requireNonNull(unit, "units")
                // The deadline is 30,000 ms, which is 30,000,000,000 ns, and it applies to a copy
                // of the stub's call options.
                val deadline = RpcDeadline(unit.toNanos(30000L))
                val deadlineOptions = RpcCallOptions(callOptions)
                deadlineOptions.deadline = deadline
                io.sentry.config.b_2.n(channel, "channel")

                // The method descriptor is created once and shared.
                var method: RpcMethod<CampaignsRequest, CampaignsResponse>? = CampaignsService.fetchCampaignsMethod
                // Double-checked: the field is read again inside the lock, so two threads that
                // both saw null build the descriptor only once.
                if (method == null) {
                    synchronized(CampaignsService::class.java) {
                        method = CampaignsService.fetchCampaignsMethod
                        if (method == null) {
                            val methodType = RpcMethod.MethodType.UNARY
                            val methodName = RpcMethod.fullMethodName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                "FetchEligibleCampaigns")
                            val defaultRequest = CampaignsRequest.getDefaultInstance()
                            val requestMarshaller = ProtoMarshallers.MessageMarshaller(defaultRequest)
                            val defaultResponse = CampaignsResponse.getDefaultInstance()
                            val responseMarshaller = ProtoMarshallers.MessageMarshaller(defaultResponse)
                            // The descriptor is unary, and its marshallers are built from the
                            // default request and response instances.
                            method = RpcMethod(methodType, methodName, requestMarshaller, responseMarshaller, true)
                            CampaignsService.fetchCampaignsMethod = method
                        }
                    }
                }

                // This thread drains the waiting executor itself, and the options mark the call as
                // a blocking stub, so callbacks run here rather than on another thread.
                val executor = RpcCalls.WaitingExecutor()
                val blockingOptions = RpcCallOptions(deadlineOptions.withOption(RpcCalls.stubTypeKey, RpcCalls.StubType.BLOCKING))
                blockingOptions.executor = executor
                val call = channel.newCall(method, blockingOptions)
                // Blocks until the call completes; an interrupt cancels the call and is restored afterwards.
                var interrupted = false
                var response = try {
                    try {
                        val future = RpcCalls.futureUnaryCall(call, request)
                        // An interrupt does not end the loop; the call is cancelled and draining
                        // continues until the cancelled future is done.
                        while (!(future as BaseFuture<*>).isDone()) {
                            try {
                                executor.waitAndDrain()
                            } catch (e: InterruptedException) {
                                call.cancel("Thread interrupted", e)
                                interrupted = true
                            }
                        }
                        RpcCalls.getUnchecked(future) as CampaignsResponse
                    } catch (e: RuntimeException) {
                        RpcCalls.cancelThrow(call, e)
                        throw NullPointerException()
                    } catch (e: Error) {
                        RpcCalls.cancelThrow(call, e)
                        throw NullPointerException()
                    }
                } finally {
                    // The interrupt flag is restored on every exit path, including thrown
                    // exceptions, once the call is finished.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }

                // An expiration outside one minute to three days from now is replaced by one day from now.
                val expiration = response.getExpirationMillis()
                val now = apiClient.clock.now()
                // With now at 0, an expiration of 30,000 ms is under the one-minute floor of
                // 60,000 ms and is replaced by 86,400,000 ms, while an expiration of 7,200,000 ms
                // is returned unchanged.
                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                    val currentExpiration = response.getExpirationMillis()
                    // The clock is read again for the upper bound, so the two checks can see
                    // slightly different times.
                    val currentTime = apiClient.clock.now()
                    if (currentExpiration <= TimeUnit.DAYS.toMillis(3L) + currentTime) {
                        return response
                    }
                }
                // toBuilder keeps every other response field, and only the expiration is
                // overwritten.
                val responseBuilder = response.toBuilder() as CampaignsResponse.Builder
                val time = apiClient.clock.now()
                val fallbackExpiration = TimeUnit.DAYS.toMillis(1L) + time
                responseBuilder.prepareWrite()
                CampaignsResponse.setExpirationMillis(responseBuilder.message as CampaignsResponse, fallbackExpiration)
                response = responseBuilder.build() as CampaignsResponse
                return response
            }

            else -> {
                // Any type other than 0 treats value as the error from a failed rate-state
                // restore.
                val restorer = host as RateStateRestorer
                val subscriptionStatus = data as SubscriptionStatus
                val error = value as Throwable
                AppLog.rootTree.debug("Can not restore state: $error")
                val result: SingleResult<*>
                // A NoRuleMatchedException reloads the rate config and then uses the subscription
                // status; a RuleEvaluationException reloads the config with a handler; any other
                // error becomes a failed Single wrapping the cause.
                if (error is RateStateRestorer.NoRuleMatchedException) {
                    result = restorer.rateConfigInteractor.getConfig().flatMap(StateFunction(restorer, subscriptionStatus, 1))
                } else if (error is RateStateRestorer.RuleEvaluationException) {
                    result = restorer.rateConfigInteractor.getConfig().flatMap(ConfigHandler(restorer, 3))
                } else {
                    result = SingleResult.error<Any>(RateStateRestorer.WrappedRuleException(error))
                }
                return result
            }
        }
    }

    /**
     * Builds one text track info per track in the group, in index order, and returns an empty list
     * for an empty group; supports must have at least group.length entries. The array grows to the
     * larger of 1.5 times its size plus one and the needed size, so the fifth item grows it from 4
     * to 7 and the eighth from 7 to 11. The result is an immutable list trimmed to the real count.
     */
    override fun create(rendererIndex: Int, group: TrackGroup, supports: IntArray): List<TrackSelector.TextTrackInfo> {
        val parameters = host as TrackSelector.Parameters
        val language = data as String?
        Util.checkNonnegative(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var index = 0
        var size = 0
        while (index < group.length) {
            val info = TrackSelector.TextTrackInfo(rendererIndex, group, index, parameters, supports[index], language)
            val newSize = size + 1
            if (items.size < newSize) {
                items = Arrays.copyOf(items, maxOf(items.size + (items.size shr 1) + 1, newSize))
            }
            items[size] = info
            index++
            size = newSize
        }
        return com.google.common.collect.ImmutableList.copyOf(items.copyOf(size)) as List<TrackSelector.TextTrackInfo>
    }

    /**
     * Type 0 reports that the listener's resource was acquired, and every other type reports that
     * it was released.
     */
    override fun invoke(value: Any) {
        when (type) {
            0 -> (value as PlaybackListener).onAcquired()
            else -> (value as PlaybackListener).onReleased()
        }
    }

    /**
     * The host must be the envelope sender and the data must be the file that the retry hint
     * refers to.
     */
    override fun accept(value: Any) {
        EnvelopeSender.process(host as EnvelopeSender, data as File, value as io.sentry.hints.Retryable)
    }

}
