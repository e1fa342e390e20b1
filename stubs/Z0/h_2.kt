// Stub of a task: e() whether it succeeded, c() its result.
package Z0

abstract class h_2 {
    abstract fun e(): Boolean

    abstract fun c(): Any?
}
