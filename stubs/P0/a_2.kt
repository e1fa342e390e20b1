// Stub of a key: x() is its id requirement, or null when any id fits.
package P0

interface a_2 {
    fun x(): Int?
}
