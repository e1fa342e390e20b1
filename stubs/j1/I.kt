// Stub of the serialization registry's contents: key classes to serializers, and (b) parser indexes to parsers.
package j1

class I(val serializers: Map<Class<*>, (P0.a_2) -> C_2>, val b: Map<G_2, (C_2) -> P0.a_2>)
