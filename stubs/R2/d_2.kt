// Stub of a coroutine flow: r(collector) emits its values to the collector.
package R2

fun interface d_2 {
    suspend fun r(collector: e_2)
}
