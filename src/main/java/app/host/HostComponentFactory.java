/*
 * Builds the component for a given current host, finishing asynchronously as a Completable.
 */
package app.host;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;
import ru.ixviza.androidapp.model.domain.Host;

public interface HostComponentFactory {
    @NotNull
    Completable createHostComponent(@NotNull Host currentHost);
}
