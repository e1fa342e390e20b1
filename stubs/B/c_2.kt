// Stub of a JSON library's default collection constructors: a new empty collection of the kind's type.
package B

import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

class c_2(val kind: Int) : S1.o_2 {
    override fun a(): Any? = when (kind) {
        8 -> LinkedHashMap<Any?, Any?>()
        9 -> TreeMap<Any?, Any?>()
        10 -> ConcurrentHashMap<Any?, Any?>()
        11 -> ConcurrentSkipListMap<Any?, Any?>()
        12 -> ArrayList<Any?>()
        13 -> LinkedHashSet<Any?>()
        14 -> TreeSet<Any?>()
        15 -> ArrayDeque<Any?>()
        16 -> S1.n_2<Any?, Any?>()
        else -> throw IllegalArgumentException("No collection of kind " + kind)
    }
}
