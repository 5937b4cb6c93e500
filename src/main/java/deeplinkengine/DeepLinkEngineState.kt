package deeplinkengine

/** The states of app.deeplink.DeepLinkEngine.state. */
object DeepLinkEngineState {
    /** No link is loading: the next link starts a load. */
    const val INTDLE = 1

    /** The link's objects are loaded and handed on; screens follow the link from here. */
    const val LOADED = 2
}
