// Stub of a small multi-role callable: kinds 3 and 4 are object constructors (Gson's ObjectConstructor), kinds 6 and 7
// pass a key event's answer from the Flutter channel on to its callback.
package M1

import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import java.lang.reflect.Constructor

class Q_2(val kind: Int, val x: Any?) : ObjectConstructor<Any?> {
    // Kind 3 calls the no-argument constructor; kind 4 allocates the class without running one.
    override fun construct(): Any? = when (kind) {
        3 -> (x as Constructor<*>).newInstance()
        4 -> UnsafeAllocator.INSTANCE.newInstance(x as Class<*>)
        else -> throw UnsupportedOperationException("kind $kind constructs nothing")
    }

    // The channel's answer: kind 7 reads "handled" from the answer map (false when none) and hands
    // it to the next reply; kind 6 gives that flag to its J0.F_2 callback.
    fun reply(answer: Any?) {
        when (kind) {
            7 -> (x as Q_2).reply((answer as? Map<*, *>)?.get("handled") as? Boolean ?: false)
            6 -> (x as J0.F_2).a(answer as Boolean)
            else -> throw UnsupportedOperationException("kind $kind takes no answer")
        }
    }
}
