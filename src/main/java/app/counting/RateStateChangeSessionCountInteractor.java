/*
 * Extends Countable with setCount, which overwrites the stored session count with the given value.
 */
package app.counting;

/**
 * The app session count at the last change of the rate-app state; the session rules count the
 * sessions since then.
 */
public interface RateStateChangeSessionCountInteractor extends Countable {

  void setCount(int count);

}
