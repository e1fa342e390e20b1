// Stub of a JSON library's object constructor: something that makes a new instance on demand.
package S1

interface o_2 {
    fun a(): Any?
}
