// Stub of a parser index: the serialization class and an identifier, comparing by content.
package j1

data class G_2(val a: Class<*>, val b: Any?)
