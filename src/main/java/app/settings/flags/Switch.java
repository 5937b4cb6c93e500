/*
 * A boolean flag that can be flipped with toggle and read with get.
 */
package app.settings.flags;

public interface Switch {
  void toggle();
  boolean get();
}
