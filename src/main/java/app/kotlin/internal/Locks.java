/*
 * Exposes one shared Object to be used as a common monitor in synchronized blocks.
 */
package app.kotlin.internal;

public final class Locks {
   public static final Object LOCK = new Object();
}
