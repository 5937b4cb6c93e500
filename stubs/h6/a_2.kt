// Stand-in for A/B testing's exception (not served): an experiment could not be recorded.
package h6

class a_2(message: String) : Exception(message)
