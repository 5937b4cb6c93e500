/*
 * Supplies a ScreenResolver; the result may be null.
 */
package app.deeplink2;

import org.jetbrains.annotations.Nullable;

public interface ResolverProvider {
    @Nullable
    ScreenResolver getResolver();
}
