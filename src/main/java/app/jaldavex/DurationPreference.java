/*
 * Narrows CrudStore to Long values under a distinct interface type.
 */
package app.jaldavex;

import app.cache.CrudStore;

public interface DurationPreference extends CrudStore<Long> {
}
