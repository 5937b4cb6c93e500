/*
 * One class fills many single-method callback interfaces, so a single small object can be passed
 * wherever any of them is expected. Each method casts receiver to the type it needs; kind only
 * separates the two behaviours of apply(input) and of invoke, and every other method ignores it.
 * The caller must pair a receiver of the right type with the interface that will call it, or the
 * cast throws ClassCastException. The largest path posts a gzip-compressed JSON body over HTTP and
 * turns the reply, a redirect or a write failure into an HttpResponse. Other paths group cursor
 * rows into a map, restart an animator or gate campaigns on a time window.
 */
package app.task.dispatch

import analytics.AnalyticsListener

import android.animation.Animator
import android.database.Cursor
import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand

import campaigns.CampaignContent

import com.google.android.material.animation.AnimatableView
import com.google.android.material.bottomsheet.BottomSheetDragHandleView

import dispatch.Delivery
import dispatch.Payload
import dispatch.Recipient

import encoders.JsonEncoderContext

import encoding.EncodingException

import com.google.android.exoplayer2.util.ListenerSet

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate

import gifts.GiftHolder

import inapp.DeferredCall
import inapp.MessageStreamManager

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import listeners.EmitterCompleteListener

import logs.LogResponse
import logs.LogResponseData

import com.google.android.exoplayer2.metadata.Metadata

import com.google.android.exoplayer2.Player

import remoteconfig.ConfigSettings
import remoteconfig.RemoteConfig

import retry.Retries

import ru.ixviza.androidapp.model.api.trainer.TrainerSingleResponse
import ru.ixviza.androidapp.model.db.TrainerEntity

import io.reactivex.CompletableEmitter as CompletionEmitter
import io.reactivex.CompletableOnSubscribe as CompletionSource
import io.reactivex.ObservableEmitter as ValueEmitter
import io.reactivex.ObservableOnSubscribe as ValueSource


import store.EventStore
import eventstore.SQLiteEventStore as SqlEventStore

import eventstore.SQLiteEventStore as SyncGuard

import com.google.android.gms.tasks.Tasks

import app.repository.TrainerRepository

import util.IntEnums

// kind selects which behaviour apply and invoke run for the wrapped receiver.
class ObjectTaskDispatcher(val receiver: Any?, val kind: Int) : SyncGuard.CriticalSection<Any?>,
  SqlEventStore.Function<Any?, Any?>, Retries.Function<Any?, Any?>, ListenerSet.Event<Any?>,
  AccessibilityViewCommand, AnimatableView.Listener, Predicate<Any?>, Delivery, CompletionSource,
  ValueSource<Any?>, BiFunction<Any?, Any?, Any?> {

  /**
   * Kind 0 sends an HTTP request for a transport backend; any other kind fills a map from a
   * cursor.
   */
  override fun apply(input: Any?): Any? {
    when (kind) {
      0 -> {
        val backend = receiver as CctTransportBackend
        val request = input as CctTransportBackend.HttpRequest
        io.sentry.config.b_2.u("CctTransportBackend", "Making request to: %s", request.url)
        val connection = request.url.openConnection() as HttpURLConnection
        // A 30000 ms (30 s) connect timeout is fixed, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here, so a 3xx code reaches the branch below that returns the
        // Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.1"))
        // The declared gzip encoding matches the GZIPOutputStream wrapping the body below.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The key header is sent only when a key is present.
        if (apiKey != null) {
          connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Only writing the body is guarded, and failures become synthetic responses with no
        // redirect and a zero wait. ConnectException and UnknownHostException extend IOException,
        // so they must be caught first to map to 500 instead of 400.
        try {
          // Nested use closes the gzip stream before the connection stream, so the gzip trailer is
          // written before the body ends.
          connection.outputStream.use { outputStream ->
            GZIPOutputStream(outputStream).use { stream ->
              val config = backend.dataEncoder.config
              val writer = BufferedWriter(OutputStreamWriter(stream))
              val context = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNullValues)
              context.add(request.requestBody)
              context.unNest()
              // The BufferedWriter is never closed, so flushing here keeps buffered JSON from
              // being lost when the gzip stream closes.
              context.jsonWriter.flush()
            }
          }
        } catch (e: ConnectException) {
          io.sentry.config.b_2.w("CctTransportBackend", "Couldn't open connection, returning with 500", e)
          return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
          io.sentry.config.b_2.w("CctTransportBackend", "Couldn't open connection, returning with 500", e)
          return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
          io.sentry.config.b_2.w("CctTransportBackend", "Couldn't encode request, returning with 400", e)
          return CctTransportBackend.HttpResponse(400, null, 0L)
        } catch (e: IOException) {
          io.sentry.config.b_2.w("CctTransportBackend", "Couldn't encode request, returning with 400", e)
          return CctTransportBackend.HttpResponse(400, null, 0L)
        }
        // Reading the status sits outside the try, so an IOException raised by it propagates to
        // the caller.
        val responseCode = connection.responseCode
        io.sentry.config.b_2.z("Status Code: " + responseCode)
        io.sentry.config.b_2.z("Content-Type: " + connection.getHeaderField("Content-Type"))
        io.sentry.config.b_2.z("Content-Encoding: " + connection.getHeaderField("Content-Encoding"))
        // Codes 301, 302 and 307 skip to the Location branch; for example, 302 gives
        // HttpResponse(302, URL(location), 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
          if (responseCode != 200) {
            // Any other non-200 code, such as 404, returns HttpResponse(404, null, 0) without
            // reading the body.
            return CctTransportBackend.HttpResponse(responseCode, null, 0L)
          }
          connection.inputStream.use { inputStream ->
            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
              GZIPInputStream(inputStream)
            } else {
              inputStream
            }
            stream.use {
              val nextRequestMillis =
                (LogResponse.fromJson(BufferedReader(InputStreamReader(it))) as LogResponseData).nextRequestWaitMillis
              // Because use is inline, this return leaves apply directly while still closing both
              // streams.
              return CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
            }
          }
        }
        val location = connection.getHeaderField("Location")
        // If the Location header is missing or malformed, the URL constructor throws
        // MalformedURLException.
        return CctTransportBackend.HttpResponse(responseCode, URL(location), 0L)
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val metadataByEventId = receiver as MutableMap<Long, MutableSet<SqlEventStore.Metadata>>
        val cursor = input as Cursor
        // For example, rows (7,a,b) and (7,c,d) leave key 7 with a set of two entries; a new set
        // is created only on the first row for an id.
        while (cursor.moveToNext()) {
          val eventId = cursor.getLong(0)
          var metadata = metadataByEventId[eventId]
          if (metadata == null) {
            metadata = HashSet()
            metadataByEventId[eventId] = metadata
          }
          metadata.add(SqlEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
        }
        // The result lives only in the receiver map.
        return null
      }
    }
  }

  /**
   * The executor runs a DeferredCall with settings whose fetch interval is 5, and the task's
   * completion is handed to the emitter.
   */
  override fun subscribe(emitter: CompletionEmitter) {
    val remoteConfig = receiver as RemoteConfig
    val builder = ConfigSettings.Builder()
    builder.setFetchInterval(5L)
    val settings = ConfigSettings(builder)
    Tasks.call(remoteConfig.executor, DeferredCall(remoteConfig, settings, 1))
      .addOnCompleteListener(EmitterCompleteListener(emitter))
  }

  /**
   * The trainer response and cached entity are merged through the repository's mapper; kind is not
   * consulted.
   */
  override fun apply(first: Any, second: Any): Any {
    val repository = receiver as app.repository.TrainerRepository2
    val response = first as TrainerSingleResponse
    val cache = second as TrainerEntity
    return repository.mapper.mapUpdateResponseToEntity(response, cache)
  }

  override fun invoke(listener: Any) {
    when (kind) {
      // Kind 3 sends the receiver's metadata to a player listener; every other kind reports player
      // release instead.
      3 -> {
        val metadata = receiver as Metadata
        (listener as Player.Listener).onMetadata(metadata)
      }
      else -> (listener as AnalyticsListener).onPlayerReleased()
    }
  }

  /**
   * The gift is emitted only when present; a null gift emits nothing.
   */
  override fun subscribe(emitter: ValueEmitter<Any?>) {
    val holder = receiver as GiftHolder
    val gift = holder.gift
    if (gift != null) {
      emitter.onNext(gift)
    }
  }

  /**
   * Test devices always pass. Otherwise the campaign passes only inside its payload's time window.
   */
  override fun test(input: Any): Boolean {
    val manager = receiver as MessageStreamManager
    val content = input as CampaignContent
    var result = true
    if (!manager.testDeviceHelper.isTestDevice) {
      val clock = manager.clock
      var active = false
      var startMillis = 0L
      var endMillis = 0L
      var hasWindow = true
      // Only payload types 1 and 2 carry a window; any other type leaves active false and is
      // rejected.
      if (IntEnums.equal(content.payloadType, 1)) {
        startMillis = content.standardPayload.startTimeMillis
        endMillis = content.standardPayload.endTimeMillis
      } else if (IntEnums.equal(content.payloadType, 2)) {
        startMillis = content.experimentalPayload.startTimeMillis
        endMillis = content.experimentalPayload.endTimeMillis
      } else {
        hasWindow = false
      }
      if (hasWindow) {
        val now = clock.now()
        // Both bounds are exclusive: with start 1000 and end 2000, a time of 2000 fails.
        active = now > startMillis && now < endMillis
      }
      if (!active) {
        result = false
      }
    }
    return result
  }

  override fun deliver(recipient: Recipient) {
    // The receiver is the payload handed to each recipient.
    recipient.receive(receiver as Payload)
  }

  override fun execute(): Any? {
    // The result is the receiver's cleanUp return value.
    return (receiver as EventStore).cleanUp()
  }

  /**
   * Restarting the animator when the animation ends makes it repeat.
   */
  override fun onAnimationEnd() {
    (receiver as Animator).start()
  }

  override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
    // Receiver, view and arguments go unchanged to the handle view's static helper, and its
    // boolean is returned.
    return BottomSheetDragHandleView.a(receiver as BottomSheetDragHandleView, view, arguments)
  }
}
