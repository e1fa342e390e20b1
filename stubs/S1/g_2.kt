// Stub of a JSON library's type helpers, handing on to Gson's.
package S1

import com.google.gson.internal.GsonTypes
import java.lang.reflect.Type

object g_2 {
    // The raw class of a type, such as List for List<String>.
    fun g(type: Type): Class<*> = GsonTypes.getRawType(type)

    // A null check: returns the value (the reflection filters) or throws NullPointerException.
    fun e(value: Any?): Any = value ?: throw NullPointerException()
}
