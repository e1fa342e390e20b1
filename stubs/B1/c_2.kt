// Stub of the holder of the engine's key event channel.
package B1

class c_2(val g: Any?)
