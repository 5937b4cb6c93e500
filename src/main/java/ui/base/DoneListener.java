/*
 * Callback contract with a single method, onDone, taking and returning nothing.
 */
package ui.base;

public interface DoneListener {
	void onDone();
}
