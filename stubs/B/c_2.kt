// Stub of a JSON library's default collection constructors: a new empty collection of the kind's type.
package B

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

class c_2(val kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? = when (kind) {
        8 -> LinkedHashMap<Any?, Any?>()
        9 -> TreeMap<Any?, Any?>()
        10 -> ConcurrentHashMap<Any?, Any?>()
        11 -> ConcurrentSkipListMap<Any?, Any?>()
        12 -> ArrayList<Any?>()
        13 -> LinkedHashSet<Any?>()
        14 -> TreeSet<Any?>()
        15 -> ArrayDeque<Any?>()
        16 -> LinkedTreeMap<Any?, Any?>()
        else -> throw IllegalArgumentException("No collection of kind " + kind)
    }
}
