/*
 * Callback taking an int value when a value changes.
 */
package app.counter;

public interface ValueListener {
    void onValueChanged(int value);
}
