// Stub of the key prefix type enum.
package o1

enum class t0_2 { UNKNOWN_PREFIX, TINK, RAW }
