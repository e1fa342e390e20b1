// Stub of a biometric authentication callback: a(result) once done, or d(e) for a failure instead.
package Z1

interface k_2 {
    fun a(result: Any?)

    fun d(e: Exception)
}
