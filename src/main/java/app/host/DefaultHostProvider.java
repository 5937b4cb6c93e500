/*
 * Supplies a fixed list of four Host entries with ids 1 to 4, of which only the first is built
 * with its flag set to true; getHosts returns that same list object on every call.
 */
package app.host;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.Host;

public final class DefaultHostProvider implements HostProvider {
    @NotNull
    public final List<Host> hosts = CollectionsKt.listOf(
            new Host(1, "https://mobile.prod.example", true),
    new Host(2, "http://staging.example", false),
    new Host(3, "https://mobile.dev.example", false),
            new Host(4, "http://develop.example", false)
    );

    @Override
    @NotNull
    public List<Host> getHosts() {
        return hosts;
    }
}
