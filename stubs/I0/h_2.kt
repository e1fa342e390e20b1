// Stub of an API client manager: b the completion sources of its calls still pending.
package I0

import java.util.concurrent.ConcurrentHashMap

class h_2 {
    val b: MutableSet<Z0.i_2> = ConcurrentHashMap.newKeySet()
}
