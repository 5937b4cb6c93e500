package app.session2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Immutable session snapshot: the fields are public final and also returned through the
 * ResponseBody getters: the body's source, its length and its media type.
 */
public final class SessionState extends ResponseBody {

    public final MediaType parent;
    public final long timestamp;
    public final BufferedSource data;

    public SessionState(MediaType parent, long timestamp, BufferedSource data) {
        this.parent = parent;
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final @NotNull
    BufferedSource source() {
        return data;
    }

    @Override
    public final long contentLength() {
        return timestamp;
    }

    @Override
    public final @Nullable MediaType contentType() {
        return parent;
    }

}
