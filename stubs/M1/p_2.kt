// Stub of a JSON library's failing object constructor: using it throws JsonIOException(message).
package M1

import com.google.gson.JsonIOException

// kind names the check that failed (3 not instantiable, 4 constructor not accessible, 5 no
// constructor); all throw alike.
class p_2(val message: String, kind: Int) : S1.o_2 {
    override fun a(): Any? = throw JsonIOException(message)
}
