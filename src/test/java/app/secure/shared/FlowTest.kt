/*
 * Exercises several SharedHandler roles in a Robolectric runtime. findChildInRange is tested
 * against a fake parent spanning 0..100 whose children are real laid-out Views. The flow kinds 10,
 * 11 and 12 are built over small sources and collected into lists. The tests also cover how a
 * checked collector guards its context and lifetime, and how getViewModelFromKey passes the key to
 * a factory.
 */
package app.secure.shared

import android.view.View
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlowTest {
    // Parent 0..100; children -20..10, 0..50, 60..100, 90..120.
    private val children = listOf(-20 to 10, 0 to 50, 60 to 100, 90 to 120).map { (start, end) ->
        View(RuntimeEnvironment.getApplication()).apply { layout(start, 0, end, 1) }
    }
    /**
     * The overrides give the parent's start as 0 and its end as 100. They also give the child at
     * an index, and each child's left and right as its start and end.
     */
    private val bounds = SharedHandler(object : T.M_2 {
        override fun w() = 0
        override fun i() = 100
        override fun v(index: Int) = children[index]
        override fun n(child: View) = child.left
        override fun y(child: View) = child.right
    })

    // T.L_2 bits: start >= parent start and end <= parent end; the same strictly; start < parent
    // end and end > parent start.
    private val inside = 0x6003
    private val strictlyInside = 0x4001
    private val overlapping = 0x0140

    /**
     * Emits the given values in order and then everything in then. For example, source(1, 2, then
     * = flowOf(3)) yields 1, 2, 3.
     */
    private fun source(vararg values: Int, then: Flow<Any?> = emptyFlow()) =
        SharedHandler(10, H.o_2 { collector -> values.forEach { collector.emit(it) } }, then)

    /**
     * Blocks until the flow completes and returns every value in emission order.
     */
    private fun collect(flow: Flow<Any?>) = ArrayList<Any?>().also { runBlocking { flow.collect { value -> it.add(value) } } }

    @Test
    fun findChildInRangePrefersTheFirstChildInside() {
        // Scanning forward from 0, child 0 (-20..10) starts before the parent. Child 1 (0..50)
        // lies inside and is returned at once.
        assertSame(children[1], bounds.findChildInRange(0, 4, inside, overlapping))
        // Scanning backward from 3, child 3 (90..120) ends past 100. Child 2 (60..100) lies inside
        // and is returned.
        assertSame(children[2], bounds.findChildInRange(3, -1, inside, overlapping))
    }

    @Test
    fun findChildInRangeFallsBackToTheLastAcceptableThenNull() {
        // No child is strictly inside, since child 1 starts at 0 and child 2 ends at 100. The
        // result falls back to the last overlapping child seen in scan order: child 3 going
        // forward and child 0 going backward.
        assertSame(children[3], bounds.findChildInRange(0, 4, strictlyInside, overlapping))
        assertSame(children[0], bounds.findChildInRange(3, -1, strictlyInside, overlapping))
        // With no fallback flags, nothing is acceptable, so the result is null.
        assertNull(bounds.findChildInRange(0, 4, strictlyInside, 0))
        // An empty range visits no child.
        assertNull(bounds.findChildInRange(2, 2, inside, overlapping))
    }

    @Test
    fun flowKindsRunActionsDropAndStop() {
        assertEquals(listOf(1, 2, 3), collect(source(1, 2, then = flowOf(3))))
        // Kind 11 drops values only until the predicate first fails. Here 1 is dropped, 5 passes,
        // and 2 is kept even though it is below 3.
        assertEquals(listOf(5, 2, 7), collect(SharedHandler(11, source(1, 5, 2, 7), H.q_2 { (it as Int) < 3 })))
        val upTo2 = H.p_2 { collector, value -> collector.emit(value); (value as Int) < 2 }
        // Kind 12 emits each value and stops after the block returns false. 2 is emitted and then
        // ends the flow, so 3 is never reached.
        assertEquals(listOf(1, 2), collect(SharedHandler(12, source(1, 2, 3), upTo2)))
        // The outer stop passes through the inner collector, which did not raise it.
        val all = H.p_2 { collector, value -> collector.emit(value); true }
        assertEquals(listOf(1, 2), collect(SharedHandler(12, SharedHandler(12, source(1, 2, 3), all), upTo2)))
    }

    @Test
    fun checkedCollectorRefusesAnotherContextAndUseAfterRelease() {
        // The collector escapes the block and is used only after collect has returned.
        var leaked: FlowCollector<Any?>? = null
        collect(SharedHandler(10, H.o_2 { leaked = it }, emptyFlow<Any?>()))
        assertThrows(IllegalStateException::class.java) { runBlocking { leaked!!.emit(1) } }
        // Emitting from inside withContext changes the coroutine context, and the checked
        // collector refuses that.
        val moved = SharedHandler(10, H.o_2 { withContext(CoroutineName("other")) { it.emit(1) } }, emptyFlow<Any?>())
        assertThrows(IllegalStateException::class.java) { collect(moved) }
    }

    class Model : androidx.lifecycle.x_2()

    @Test
    fun getViewModelFromKeyAsksTheFactoryWithTheKeyInTheExtras() {
        var extras: O.b_2? = null
        /**
         * Records the extras it was given and builds the model through its no-argument
         * constructor.
         */
        val factory = androidx.lifecycle.y_2 { modelClass, given ->
            extras = given
            modelClass.getDeclaredConstructor().newInstance() as androidx.lifecycle.x_2
        }
        val handler = SharedHandler(android.support.v4.media.session.b_2(), factory, O.b_2(mapOf("app" to 1)))
        assertTrue(handler.getViewModelFromKey(Model::class.java, "main") is Model)
        /**
         * The factory's extras keep the existing entry and gain the key under "key".
         */
        assertEquals(mapOf("app" to 1, "key" to "main"), extras!!.values)
    }
}
