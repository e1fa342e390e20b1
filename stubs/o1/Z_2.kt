// Stub of the key status enum; SharedHandler.isUsableStatus counts on these ordinals.
package o1

enum class Z_2 { UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED, UNRECOGNIZED }
