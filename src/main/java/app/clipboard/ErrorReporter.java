/*
 * Declares a callback that reports a message tagged with a caller name, plus a static defaults
 * helper that forwards to report.
 */
package app.clipboard;

import org.jetbrains.annotations.NotNull;

public interface ErrorReporter {

    public abstract void report(@NotNull String caller, @NotNull String message);

    public final static class ErrorReporterDefaults {
        public static /* synthetic */ void report$default(ErrorReporter reporter, String caller, String message, int mask, Object obj) {

            reporter.report(caller, "");
        }
    }

}
