// Stub of a flow's transform-while step: emits what it likes for a value, true to go on.
package H

import kotlinx.coroutines.flow.FlowCollector

fun interface p_2 {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?): Boolean
}
