/*
 * Keeps a global trace-section depth counter and two volatile listener fields; endSection lowers
 * the depth but never below zero.
 */
package app.animation;

import androidx.annotation.RestrictTo;

import t.e_2;
import t.f_2;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class LottieTrace {

  public static int sectionDepth = 0;

  public static volatile f_2 traceListener;
  public static volatile e_2 asyncListener;

  public static void endSection() {
    if (sectionDepth > 0) {
      sectionDepth--;
    }
  }
}
