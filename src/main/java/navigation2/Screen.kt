package navigation2

/**
 * A navigation destination or participant that a [Holder] carries.
 */
interface Screen
