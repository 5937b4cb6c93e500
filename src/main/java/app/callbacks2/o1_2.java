/*
 * Holds only the analytics collector that DRM events are forwarded to; the nested a_2 keeps a
 * reference back to its list so that a listener reaches that collector.
 */
package app.callbacks2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

/**
 * The player's list of media sources as far as its DRM events go: {@link #h} is the analytics
 * collector that the events of each source's periods are forwarded to (app.tasks.SwitchRunnable
 * kind 2).
 */
public final class o1_2 {
    public final AnalyticsCollector h;

    public o1_2(AnalyticsCollector h) {
        this.h = h;
    }

    /** The event listener that one source registers; it forwards to its list's collector. */
    public static final class a_2 {
        public final o1_2 this$0;

        public a_2(o1_2 list) {
            this.this$0 = list;
        }
    }
}
