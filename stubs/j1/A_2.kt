// Stub of the wrapper registry's contents: b maps a primitive class to its wrapper.
package j1

class A_2(val b: Map<Class<*>, B_2>)
