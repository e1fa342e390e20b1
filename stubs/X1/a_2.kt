// Stub of a JSON library's type token: a declared type (b) and its raw class (a).
package X1

import java.lang.reflect.Type

class a_2(val b: Type) {
    val a: Class<*> = S1.g_2.g(b)
}
