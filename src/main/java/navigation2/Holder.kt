/*
 * Wraps one Screen; out T lets a Holder<Sub> pass as a Holder<Screen>.
 */
package navigation2

class Holder<out T : Screen>(@JvmField val value: T)
