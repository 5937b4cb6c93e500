/*
 * Declares one getter returning an int count for any implementing type.
 */
package app.counting;

public interface Countable {

  int getCount();

}
