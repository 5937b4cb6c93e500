package app.animation;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.animation.n_2;
import app.animation.u_2;

/**
 * Holds the data of a loaded animation: layers, images, fonts, markers, frame range and bounds.
 */
public final class LottieComposition {
  public final u_2 performanceTracker = new u_2();
  public final HashSet<String> warnings = new HashSet<>();

  /**
   * These fields start null and are filled in from outside; getMarker, getLayerForId and toString
   * read them without a null check.
   */
  public Map<String, List<s.e_2>> precomps;
  public Map<String, n_2> images;

  public Map<String, p.d_2> fonts;
  public List<p.i> markers;
  public SparseArrayCompat<p.e_2> characters;
  public LongSparseArray<s.e_2> layersById;
  public List<s.e_2> layers;

  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;

  public int dependencyCount = 0;
  public boolean hasDashes;

  /**
   * The total number of milliseconds for the animation.
   */
  public float getDurationMs() {
    // Example: frames 0 to 90 at 30 fps give 3000. The cast drops fractional milliseconds, so 1
    // frame at 30 fps gives 33.
    return (long) ((endFrame - startFrame) / frameRate * 1000);
  }

  /**
   * Return the marker whose name matches {@code markerName}, ignoring case and a trailing
   * carriage return on the marker's name.
   *
   * Note: this method is O(n), where n is the number of marker in the composition.
   *
   * Returns null if the marker is not found.
   */
  @Nullable
  public p.i getMarker(String markerName) {
    int size = markers.size();
    for (int i = 0; i < size; i++) {
      p.i marker = markers.get(i);
      String name = marker.a;
      // Example: a marker named "Intro\r" matches "intro"; only one trailing carriage return is
      // stripped.
      if (name.equalsIgnoreCase(markerName)
          || (name.endsWith("\r") && name.substring(0, name.length() - 1).equalsIgnoreCase(markerName))) {
        return marker;
      }
    }
    return null;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void addWarning(String warning) {
    // A repeated warning is stored once in the set, but w.c_2.b still runs on every call.
    w.c_2.b(warning);
    warnings.add(warning);
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public s.e_2 getLayerForId(long id) {
    return layersById.get(id);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (s.e_2 layer : layers) {
      sb.append(layer.a("\t"));
    }
    return sb.toString();
  }
}
