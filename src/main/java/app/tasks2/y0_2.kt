package app.tasks2

/**
 * One entry of a list that [r3_2] loads for a key ([h0_2]).
 */
class y0_2(@JvmField val key: h0_2, @JvmField val value: Any?)
