/*
 * Declares one yes-or-no availability check for implementers to answer.
 */
package app.learning.view3;

public interface AccessChecker {
    public boolean isAvailable();
}
