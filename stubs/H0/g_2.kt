// Stub of the connection info sent with a service call: three ints and a flag, in that order.
package H0

class g_2(val a: Int, val b: Int, val c: Int, val d: Boolean)
