/*
 * Two constants, NOCHANGE and CHANGE, with no fields or methods.
 */
package app.learning.ui;

public enum ChangeState {
    NOCHANGE,
    CHANGE
}
