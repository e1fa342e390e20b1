// Stub of an event channel's sink: takes the events for the listener, one at a time.
package o2

interface g_2 {
    fun a(event: Any?)
}
