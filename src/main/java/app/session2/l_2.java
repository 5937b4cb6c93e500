/*
 * b runs the 30-second constant through checkDuration and returns 30000. The same checks serve any
 * name, duration and unit.
 */
package app.session2;

import java.util.concurrent.TimeUnit;

/**
 * The client's timeout, checked as OkHttp checks a duration before it takes it: one value for
 * connect, read and write.
 */
public final class l_2 {

    /** Seconds a call may wait to connect, or between bytes read or written. */
    public static final long TIMEOUT_SECONDS = 30L;

    private l_2() {
    }

    /** The timeout in milliseconds. */
    public static int b() {
        return checkDuration("timeout", TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /** The duration in milliseconds; fails if it is negative, too large, or rounds down to zero. */
    public static int checkDuration(String name, long duration, TimeUnit unit) {
        if (duration < 0L) throw new IllegalStateException(name + " < 0");
        long millis = unit.toMillis(duration);
        // The result must fit an int. For example, 25 days is 2,160,000,000 ms, which is above
        // Integer.MAX_VALUE, so it is refused.
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        // For example, 500 microseconds truncates to 0 ms and is refused, while a duration of
        // exactly 0 passes and returns 0.
        if (millis == 0L && duration > 0L) throw new IllegalArgumentException(name + " too small.");
        return (int) millis;
    }
}
