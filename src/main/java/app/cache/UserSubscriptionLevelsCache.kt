/*
 * Keeps a single UserSubscriptionLevelsModel in the user_subscription_levels preferences file, and
 * getModelClass tells Gson which class the stored JSON parses into.
 */
package app.cache

import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel

class UserSubscriptionLevelsCache(gson: com.google.gson.Gson, context: android.content.Context) :
    PreferenceCache<UserSubscriptionLevelsModel>(gson, context, prefsName = "user_subscription_levels"),
    SubscriptionLevelsStore {

    override fun getModelClass(): Class<UserSubscriptionLevelsModel> = UserSubscriptionLevelsModel::class.java
}
