package app.session2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.io.SessionData;
import app.session.BaseSession;
import app.session.MediaType;

/**
 * Immutable session snapshot: the fields are public final and also returned through the
 * BaseSession getters.
 */
public final class SessionState extends BaseSession {

    public final MediaType parent;
    public final long timestamp;
    public final SessionData data;

    public SessionState(MediaType parent, long timestamp, SessionData data) {
        this.parent = parent;
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public final @NotNull
    SessionData getData() {
        return data;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final @Nullable MediaType getParent() {
        return parent;
    }

}
