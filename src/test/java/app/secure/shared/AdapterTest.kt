/*
 * Checks the object factories that getAdapter builds for a TypeToken. For each declared type, the
 * tests check which concrete class construct() returns. They also check the JsonIOException
 * messages for types that cannot be built. Every case goes through make, which builds the factory
 * and calls construct once. Failures are read through failure, which expects a JsonIOException and
 * returns its message. allowUnsafe is passed straight through, so the same type can be tried with
 * and without allocation that bypasses constructors.
 */
package app.secure.shared

import com.google.gson.JsonIOException
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.ConcurrentSkipListMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class AdapterTest {
    class Plain {
        val made = true
    }

    class NoDefault(val x: Int)

    enum class Color { RED }

    private val handler = SharedHandler(0, HashMap<Any?, Any?>(), ArrayList<Any?>())

    /**
     * The factory is built fresh for each type, and construct is called on it only once.
     */
    private fun make(type: Type, allowUnsafe: Boolean = false) = handler.getAdapter(TypeToken.get(type), allowUnsafe).construct()

    private fun failure(type: Type, allowUnsafe: Boolean = false) =
        assertThrows(JsonIOException::class.java) { make(type, allowUnsafe) }.message!!

    /**
     * Builds a parameterized Type. For example, of(Map::class.java, String::class.java,
     * Integer::class.java) is Map<String, Integer>.
     */
    private fun of(raw: Class<*>, vararg arguments: Type) = TypeToken.getParameterized(raw, *arguments).type

    @Test
    fun getAdapterMakesAnInstanceForEachKindOfType() {
        // Plain has a usable no-argument constructor, so its initializer runs and made is true.
        assertTrue((make(Plain::class.java) as Plain).made)
        // The enum type comes from the type argument, so the result is an empty EnumSet of Color.
        assertEquals(EnumSet.noneOf(Color::class.java), make(of(EnumSet::class.java, Color::class.java)))
        assertEquals(EnumMap<Color, Int>(Color::class.java), make(of(EnumMap::class.java, Color::class.java, Integer::class.java)))
        // Interfaces map to default implementations. Map depends on its key type: a raw Map or
        // String keys give LinkedTreeMap, while Integer keys give LinkedHashMap.
        val expected = mapOf<Type, Class<*>>(
            List::class.java to ArrayList::class.java, Set::class.java to LinkedHashSet::class.java,
            SortedSet::class.java to TreeSet::class.java, Queue::class.java to ArrayDeque::class.java,
            Map::class.java to LinkedTreeMap::class.java, of(Map::class.java, String::class.java, Integer::class.java) to LinkedTreeMap::class.java,
            of(Map::class.java, Integer::class.java, String::class.java) to LinkedHashMap::class.java,
            SortedMap::class.java to TreeMap::class.java, ConcurrentMap::class.java to ConcurrentHashMap::class.java,
            ConcurrentNavigableMap::class.java to ConcurrentSkipListMap::class.java
        )
        // The test compares exact runtime classes, not contents, because every made collection is
        // empty and would compare equal across kinds.
        for ((type, made) in expected) assertEquals(made, make(type)!!.javaClass)
    }

    @Test
    fun typesWithoutAUsableConstructorFailOrAreAllocated() {
        // An interface cannot be built even when allowUnsafe is set. The message is the one
        // instantiationErrorMessage gives for that class.
        assertEquals(SharedHandler.instantiationErrorMessage(Runnable::class.java), failure(Runnable::class.java, true))
        assertTrue(failure(Number::class.java, true).startsWith("Abstract classes can't be instantiated!"))
        // NoDefault has no no-argument constructor. Without allowUnsafe, the failure asks for an
        // InstanceCreator or TypeAdapter.
        assertEquals(
            "Unable to create instance of " + NoDefault::class.java + "; Register an InstanceCreator or a TypeAdapter for this type.",
            failure(NoDefault::class.java)
        )
        // With allowUnsafe, the object is allocated without running a constructor, so x keeps the
        // JVM default of 0.
        assertEquals(0, (make(NoDefault::class.java, true) as NoDefault).x)
        // A raw EnumSet has no element type to build from, so it fails.
        assertEquals("Invalid EnumSet type: " + EnumSet::class.java, failure(EnumSet::class.java))
        // java.util is not open to this module, so the private constructor cannot be made accessible.
        val closed = failure(Collections::class.java)
        assertTrue(closed.startsWith("Failed making constructor 'java.util.Collections()' accessible;"))
        assertTrue(closed.endsWith("Troubleshooting.md#reflection-inaccessible"))
    }
}
