// Stub of the AES-SIV parameters' variant: with an id prefix or without.
package b1

enum class i_2 { TINK, NO_PREFIX }
