/*
 * An Exception subclass named for Selnodex that passes its nullable message on.
 */
package ru.ixviza.androidapp.domain.subscription.exception

class SelnodexException(message: String?): Exception(message)
