// Stand-in for in-app messaging's A/B testing helper (not served): holds the A/B testing instance that a message's experiment is set active on, and the executor that does it off the message stream.
package c7

class a_2(@JvmField val a: h6.c_2, @JvmField val b: java.util.concurrent.Executor)
