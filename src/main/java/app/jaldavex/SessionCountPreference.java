/*
 * Narrows CrudStore to Integer values under a distinct interface type.
 */
package app.jaldavex;

import app.cache.CrudStore;

public interface SessionCountPreference extends CrudStore<Integer> {

}
