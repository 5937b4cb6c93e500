/*
 * A second do-nothing BooleanListener, the default for showErrorListener.
 */
package app.webview2

internal val NoOpBooleanListenerTwo: BooleanListener = { }
