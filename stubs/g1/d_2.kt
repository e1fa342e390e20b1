// Stub of AES key parameters (16 or 32 bytes): key size in bytes and variant.
package g1

data class d_2(val keySize: Int, val variant: c_2)
