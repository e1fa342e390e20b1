// Stub of a view model (type only).
package androidx.lifecycle

open class x_2
