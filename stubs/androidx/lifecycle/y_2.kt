// Stub of a view-model factory: makes the model for a class from the creation extras.
package androidx.lifecycle

fun interface y_2 {
    fun a(modelClass: Class<*>, extras: O.b_2): x_2
}
