/*
 * Exposes one method, getCount, returning an integer count to callers.
 */
package app.counter2;

public interface CountSource {
	int getCount();
}
