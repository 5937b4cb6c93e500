/*
 * Interface to set a navigator and to detach it again.
 */
package navigation2

/**
 * Holds the navigator of the resumed screen; commands sent while none is set wait for the next one.
 */
interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)

    fun detach()
}
