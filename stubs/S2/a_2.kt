// Stub of a flow's abort signal: ends collection early; f is the collector that raised it.
package S2

import kotlin.coroutines.cancellation.CancellationException

class a_2(val f: Any) : CancellationException("Flow was aborted, no more elements needed")
