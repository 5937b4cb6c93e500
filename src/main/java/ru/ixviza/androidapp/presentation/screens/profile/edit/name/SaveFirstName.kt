/*
 * Joins the profile name request and the local name update into one Single for the name edit
 * screen.
 */
package ru.ixviza.androidapp.presentation.screens.profile.edit.name

import app.prefs2.AppPreferences
import auth.AuthContract
import io.reactivex.Single

/**
 * Saves an edited first name: the server profile first (the same request as the sign-up's name
 * step), then the stored name that the profile and this screen read.
 */
class SaveFirstName(
    private val authInteractor: AuthContract,
    private val userPreferences: AppPreferences
) {
    /**
     * Nothing is sent until subscribed. On failure the stored name is left as it was and the error
     * reaches the subscriber.
     */
    fun saveName(name: String): Single<*> =
        authInteractor.register(name).doOnSuccess { userPreferences.firstName.value = name }
}
