/*
 * Supplies the Host currently in use; implementations must not return null.
 */
package app.host;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.Host;

public interface CurrentHostProvider {
    @NotNull
    Host getCurrentHost();
}
