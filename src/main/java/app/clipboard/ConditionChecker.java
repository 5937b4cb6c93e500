/*
 * Declares a single yes-or-no readiness query that implementers answer on demand.
 */
package app.clipboard;

public interface ConditionChecker {

    public abstract boolean isReady();

}
