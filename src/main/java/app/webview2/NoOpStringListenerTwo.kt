/*
 * A do-nothing StringListener, the default for showWebTitle callbacks.
 */
package app.webview2

internal val NoOpStringListenerTwo: StringListener = { }
