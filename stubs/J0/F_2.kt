// Stub of the Flutter engine's key event callback: told whether the framework handled the event.
package J0

interface F_2 {
    fun a(handled: Boolean)
}
