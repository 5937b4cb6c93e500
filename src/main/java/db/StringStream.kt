package db

import io.reactivex.Observable

/** A stream of values that observers subscribe to (the screen name texts, the rate dialog states). */
abstract class StringStream<T : Any> : Observable<T>()
