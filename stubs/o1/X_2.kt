// Stub of the key material type enum.
package o1

enum class X_2 { SYMMETRIC, ASYMMETRIC_PUBLIC }
