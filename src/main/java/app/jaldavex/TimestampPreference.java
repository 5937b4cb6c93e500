/*
 * Narrows CrudStore to Long values, separate from other Long stores.
 */
package app.jaldavex;

import app.cache.CrudStore;

public interface TimestampPreference extends CrudStore<Long> {
}
