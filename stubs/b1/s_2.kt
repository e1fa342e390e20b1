// Stub of AES-SIV key parameters: key size in bytes and variant.
package b1

data class s_2(val keySize: Int, val variant: i_2)
