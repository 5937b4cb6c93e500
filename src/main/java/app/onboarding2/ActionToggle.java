/*
 * Boolean state paired with an action that can be run on demand.
 */
package app.onboarding2;

public interface ActionToggle {
	boolean get();

	void runAction();
}
