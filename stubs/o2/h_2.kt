// Stub of an event channel's stream handler: told when a listener's sink comes and goes.
package o2

interface h_2 {
    fun b(sink: g_2)

    fun onCancel()
}
