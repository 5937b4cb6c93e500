/*
 * Single-method contract for anything reporting an int count.
 */
package app.counter;

public interface Countable {
    int getCount();
}
