/*
 * A do-nothing StringListener, the default for showWebLink callbacks.
 */
package app.webview2

internal val NoOpStringListenerThree: StringListener = { }
