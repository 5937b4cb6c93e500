/*
 * Scroll-driven hide/show contract with a global toggle that hides past a scroll distance of 100
 * and shows again at or below it.
 */
package app.scroll;

import org.jetbrains.annotations.NotNull;

public interface Visibility {

  /**
   * Interface fields are implicitly static final, so initial is the constant 0.
   */
  int initial = initialValue();

  void hide();
  void show();

  static int initialValue() {
    return 0;
  }

  final class ToggleState {

    public static final ToggleState INSTANCE = new ToggleState();
    /**
     * Static, so one flag is shared by every caller of update. It starts visible, and hide or show
     * is called only when the flag flips.
     */
    public static boolean isVisible = true;
  }

  final class Toggler {

    // Hides once scrolled past 100 and shows again when back within it.
    public static void update(@NotNull Visibility visibility, int scrollDist) {

      boolean isVisible = ToggleState.isVisible;

      if (isVisible) {
        if (scrollDist > 100) {
          visibility.hide();
          ToggleState.isVisible = false;
        }
      } else {
        if (scrollDist <= 100) {
          visibility.show();
          ToggleState.isVisible = true;
        }
      }
    }
  }
}
