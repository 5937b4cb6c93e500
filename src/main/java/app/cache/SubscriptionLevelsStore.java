/*
 * Fixes CrudStore to UserSubscriptionLevelsModel and adds no methods of its own.
 */
package app.cache;

import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel;

public interface SubscriptionLevelsStore extends CrudStore<UserSubscriptionLevelsModel> {
}
