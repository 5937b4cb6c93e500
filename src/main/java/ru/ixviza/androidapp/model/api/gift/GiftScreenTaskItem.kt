/*
 * Sealed marker so that a when expression over gift screen entries can be exhaustive.
 */
package ru.ixviza.androidapp.model.api.gift

sealed interface GiftScreenTaskItem
