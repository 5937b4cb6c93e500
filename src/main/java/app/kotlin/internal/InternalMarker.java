/*
 * Empty marker class, deprecated at HIDDEN level so Kotlin source cannot reference it at all.
 */
package app.kotlin.internal;

import kotlin.DeprecationLevel;

@kotlin.Deprecated(
   level = DeprecationLevel.HIDDEN,
   message = "Inserted into generated code and should not be used directly"
)
public final class InternalMarker {
}
