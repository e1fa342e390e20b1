// Stub of a key kept as its raw serialization, for a key type no parser knows.
package j1

class h_2(val serialization: C_2) : P0.a_2 {
    override fun x(): Int? = serialization.idRequirement
}
