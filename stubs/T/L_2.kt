// Stub of a list's bounds check: mode bits asking how a child's start and end lie against the parent's.
package T

class L_2 {
    // Four groups of three bits, four bits apart: child start vs parent start (bits 0-2), child
    // start vs parent end (4-6), child end vs parent start (8-10), child end vs parent end (12-14).
    // In a group, 1 allows greater, 2 equal and 4 less; a group with no bits asks nothing.
    // Example: 0x6003 asks start >= parent start and end <= parent end (fully inside).
    var a = 0

    // Parent start and end.
    var b = 0
    var c = 0

    // Child start and end.
    var d = 0
    var e = 0

    fun a(): Boolean = meets(0, d, b) && meets(4, d, c) && meets(8, e, b) && meets(12, e, c)

    private fun meets(shift: Int, child: Int, parent: Int): Boolean {
        val allowed = (a shr shift) and 7
        val relation = if (child > parent) 1 else if (child == parent) 2 else 4
        return allowed == 0 || (allowed and relation) != 0
    }
}
