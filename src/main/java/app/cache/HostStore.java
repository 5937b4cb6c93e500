/*
 * Fixes CrudStore to Host and adds no methods of its own.
 */
package app.cache;

import ru.ixviza.androidapp.model.domain.Host;

public interface HostStore extends CrudStore<Host> {
}
