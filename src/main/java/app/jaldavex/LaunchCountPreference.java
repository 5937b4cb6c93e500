/*
 * Narrows CrudStore to Integer values under its own interface type.
 */
package app.jaldavex;

import app.cache.CrudStore;

public interface LaunchCountPreference extends CrudStore<Integer> {

}
