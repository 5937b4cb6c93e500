/*
 * Declares StringListener and a default listener that ignores its argument.
 */
package app.webview2

typealias StringListener = (String) -> Unit

internal val NoOpStringListenerOne: StringListener = { }
