/*
 * Gives every subclass a toString that returns its simple class name, so no subclass needs its
 * own.
 */
package app.kind;

import org.jetbrains.annotations.NotNull;

/**
 * The kind of a serial descriptor (a primitive or an object); each kind is one shared instance and
 * prints as its class name.
 */
public abstract class Kind {

  @NotNull
  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
