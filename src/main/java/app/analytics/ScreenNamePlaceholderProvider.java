package app.analytics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/** Supports dynamic placeholders in screen name for firebase analytics */
public interface ScreenNamePlaceholderProvider extends ScreenNameProvider {
  /**
   * Must not return null, per the annotation; return an empty map rather than null.
   */
  @NotNull
  HashMap<String, String> getFirebaseScreenNamePlaceholders();
}
