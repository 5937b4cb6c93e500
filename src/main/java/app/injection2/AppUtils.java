/*
 * Groups small callbacks and helpers in one class. It turns a Play services Task into its Bundle
 * result or an IOException, serves as an ExoPlayer ExtractorOutput that discards every track, logs
 * asset pack sync failures, throws serialization registration errors, and builds channels from a
 * capacity code. It also exposes two arrays of attribute ids. No method reads or writes instance
 * state, so INSTANCE and DEFAULT behave identically.
 */
package app.injection2;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

import channels.AbstractChannel;
import channels.ArrayChannel;
import channels.BufferOverflow;
import channels.Channel;
import channels.ConflatedChannel;
import channels.LinkedListChannel;
import channels.RendezvousChannel;

import kotlin.reflect.KClass;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

import oblanex.AssetPackLogging;

import com.google.android.gms.tasks.OnFailureListener;

import kotlinx.serialization.SerializationException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import ru.ixviza.androidapp.R;

public final class AppUtils implements Continuation, ExtractorOutput, OnFailureListener {

    public static final int[] maskAttrs = {
            R.attr.allowed_chars,
            R.attr.char_representation,
            R.attr.denied_chars,
            R.attr.keep_hint,
            R.attr.mask
    };

    /**
     * These are two distinct instances, but with no instance fields either one can be passed
     * wherever one of the implemented callbacks is needed.
     */
    public static final AppUtils INSTANCE = new AppUtils();

    public static final AppUtils DEFAULT = new AppUtils();

    public static final int[] shimmerAttrs = {
            R.attr.shimmer_auto_start,
            R.attr.shimmer_base_alpha,
            R.attr.shimmer_base_color,
            R.attr.shimmer_clip_to_children,
            R.attr.shimmer_colored,
            R.attr.shimmer_direction,
            R.attr.shimmer_dropoff,
            R.attr.shimmer_duration,
            R.attr.shimmer_fixed_height,
            R.attr.shimmer_fixed_width,
            R.attr.shimmer_height_ratio,
            R.attr.shimmer_highlight_alpha,
            R.attr.shimmer_highlight_color,
            R.attr.shimmer_intensity,
            R.attr.shimmer_repeat_count,
            R.attr.shimmer_repeat_delay,
            R.attr.shimmer_repeat_mode,
            R.attr.shimmer_shape,
            R.attr.shimmer_tilt,
            R.attr.shimmer_width_ratio
    };

    // capacity: -2 buffered, -1 conflated, 0 rendezvous, Integer.MAX_VALUE unlimited, otherwise a fixed-size buffer
    public static Channel createChannel(int capacity, BufferOverflow overflow) {
        AbstractChannel channel;

        if (capacity != -2) {
            if (capacity == -1) {
                // The conflated code -1 accepts only SUSPEND; any other overflow value throws
                // IllegalArgumentException.
                if (overflow == BufferOverflow.SUSPEND) {
                    channel = new ConflatedChannel<>(null);
                } else {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
                }
            } else {
                if (capacity != 0) {
                    // Integer.MAX_VALUE gives an unbounded LinkedListChannel and ignores overflow;
                    // capacity 1 with DROP_OLDEST gives ConflatedChannel, while createChannel(1,
                    // SUSPEND) gives a one-slot ArrayChannel.
                    channel = capacity != Integer.MAX_VALUE ? (capacity == 1 && overflow == BufferOverflow.DROP_OLDEST) ? new ConflatedChannel<>(null) : new ArrayChannel<>(capacity, overflow, null) : new LinkedListChannel<>(null);
                } else if (overflow == BufferOverflow.SUSPEND) {
                    channel = new RendezvousChannel<>(null);
                } else {
                    // A rendezvous channel is made only for SUSPEND; capacity 0 with a dropping
                    // overflow gets a one-slot buffer instead, so (0, DROP_LATEST) gives
                    // ArrayChannel(1, DROP_LATEST).
                    channel = new ArrayChannel<>(1, overflow, null);
                }
            }
        } else {
            // a non-suspending overflow strategy uses a single-slot buffer
            int bufferCapacity = 1;
            if (overflow == BufferOverflow.SUSPEND) {
                // Throws NullPointerException if Channel.Factory is null, before its default
                // capacity is read.
                Objects.requireNonNull(Channel.Factory);
                bufferCapacity = Channel.Factory.CHANNEL_DEFAULT_CAPACITY;
            }
            channel = new ArrayChannel<>(bufferCapacity, overflow, null);
        }
        return channel;
    }

    @Override
    public Object then(Task task) throws IOException {
        // A successful task's result is cast to Bundle, so any other result type throws
        // ClassCastException here.
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // Priority 3 is Log.DEBUG, so the message is built only when debug logging is enabled for
        // the Rpc tag.
        if (Log.isLoggable("Rpc", 3)) {
            String exceptionText = String.valueOf(task.getException());
            Log.d("Rpc", exceptionText.length() != 0 ? "Error making request: ".concat(exceptionText) : new String("Error making request: "));
        }
        // Every failure surfaces as an IOException with message SERVICE_NOT_AVAILABLE, carrying
        // the task's exception as its cause.
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    /**
     * Seek information from the extractor is ignored, and endTracks below does nothing either.
     */
    @Override
    public void seekMap(SeekMap seekMap) {
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void onFailure(Exception exception) {
        // Logs the failure text and returns without rethrowing.
        AssetPackLogging.logger.log(5, String.format("Could not sync active asset packs. %s", exception), new Object[0]);
    }

    /**
     * Although declared to return Void, this never returns normally: it always throws a
     * SerializationException naming the base class and the scope class.
     */
    public static final Void throwNotRegistered(String baseClassName, KClass kClass) {
        throw new SerializationException(baseClassName + " is not registered for polymorphic serialization in the scope of " + kClass);
    }

    /**
     * Each call gets a fresh DummyTrackOutput regardless of id and type, so sample data written to
     * it is discarded.
     */
    @Override
    public TrackOutput track(int id, int type) {
        return new DummyTrackOutput();
    }
}
