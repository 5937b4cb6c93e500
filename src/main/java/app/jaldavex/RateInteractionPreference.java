/*
 * Narrows CrudStore to RateInteractionState values under a distinct interface type.
 */
package app.jaldavex;

import app.cache.CrudStore;

import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState;

public interface RateInteractionPreference extends CrudStore<RateInteractionState> {

}
