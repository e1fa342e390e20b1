// Stub of a small multi-role holder; kind 6 carries the wrapper registry (a) and the wrapper (b)
// a primitive is made with.
package M1

class g_2(val kind: Int, val a: Any?, val b: Any?)
