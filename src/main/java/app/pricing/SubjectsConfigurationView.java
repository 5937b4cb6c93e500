/*
 * Fixes CrudStore to subjects configuration models and adds no members of its own.
 */
package app.pricing;

import app.cache.CrudStore;

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel;

public interface SubjectsConfigurationView extends CrudStore<SubjectsConfigurationModel> {
}
