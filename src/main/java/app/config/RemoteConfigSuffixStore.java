/*
 * Fixes CrudStore to RemoteConfigSuffix and adds no methods of its own.
 */
package app.config;

import app.cache.CrudStore;

import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix;

public interface RemoteConfigSuffixStore extends CrudStore<RemoteConfigSuffix> {
}
