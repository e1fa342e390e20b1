// Stub of the unchecked exception that wraps a checked one.
package K0

class b_2(e: Throwable) : RuntimeException(e)
