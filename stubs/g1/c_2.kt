// Stub of the AES key parameters' variant: with an id prefix or without.
package g1

enum class c_2 { TINK, NO_PREFIX }
