/*
 * Narrows CrudStore to Integer values under its own separate type.
 */
package app.jaldavex;

import app.cache.CrudStore;

public interface StepCountPreference extends CrudStore<Integer> {

}
