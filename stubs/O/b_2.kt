// Stub of a view model's creation extras: named values handed to the factory.
package O

class b_2(val values: Map<String, Any?>) {
    // A copy with one more value.
    fun b(name: String, value: Any?): b_2 = b_2(values + (name to value))
}
