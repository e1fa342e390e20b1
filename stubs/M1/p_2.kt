// Stub of a JSON library's failing object constructor: using it throws JsonIOException(message).
package M1

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

// kind names the check that failed (3 not instantiable, 4 constructor not accessible, 5 no
// constructor); all throw alike.
class p_2(val message: String, kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? = throw JsonIOException(message)
}
