/*
 * Exposes the available Host entries as a list that must not be null.
 */
package app.host;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.Host;

public interface HostProvider {
    @NotNull
    List<Host> getHosts();
}
