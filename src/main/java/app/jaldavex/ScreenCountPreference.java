/*
 * Narrows CrudStore to Integer values, separate from other Integer stores.
 */
package app.jaldavex;

import app.cache.CrudStore;

public interface ScreenCountPreference extends CrudStore<Integer> {

}
