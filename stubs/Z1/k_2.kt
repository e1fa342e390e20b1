// Stub of a biometric authentication callback: a(result) once done, d(e) for a failure before that.
package Z1

interface k_2 {
    fun a(result: Any?)

    fun d(e: Exception)
}
