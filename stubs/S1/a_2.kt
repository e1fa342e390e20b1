// Stub of a JSON library's EnumSet / EnumMap constructor: an empty one for the type's enum argument.
package S1

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.EnumSet

class a_2(val type: Type, val kind: Int) : ObjectConstructor<Any?> {
    // Kind 0 makes an EnumSet, kind 1 an EnumMap. A type without a class argument, such as a raw
    // EnumSet, throws JsonIOException.
    override fun construct(): Any? {
        val argument = (type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*>
            ?: throw JsonIOException("Invalid " + (if (kind == 0) "EnumSet" else "EnumMap") + " type: " + type)
        @Suppress("UNCHECKED_CAST")
        val enumClass = argument as Class<Nothing>
        return if (kind == 0) EnumSet.noneOf(enumClass) else EnumMap<Nothing, Any?>(enumClass)
    }
}
