// Stub of a Play services API client: a() is the minimum package version it needs.
package H0

fun interface c_2 {
    fun a(): Int
}
