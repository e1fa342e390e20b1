// Stub of a message builder: e() before each change, g the message being built, b() gives it.
package o1

class MessageBuilder<M>(var g: M, private val copy: (M) -> M) {
    private var built = false

    // A message already given out is copied first, so it never changes afterwards.
    fun e() {
        if (built) {
            g = copy(g)
            built = false
        }
    }

    fun b(): M {
        built = true
        return g
    }
}
