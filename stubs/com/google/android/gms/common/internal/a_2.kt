// Stub of a connected service client: i() gives its service.
package com.google.android.gms.common.internal

abstract class a_2 {
    abstract fun i(): Any
}
