/*
 * Declares BooleanListener and a default listener that ignores its argument.
 */
package app.webview2

typealias BooleanListener = (Boolean) -> Unit

internal val NoOpBooleanListenerOne: BooleanListener = { }
