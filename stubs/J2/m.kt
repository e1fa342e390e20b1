// Stub of a flow operator's state maker: a fresh flag, false until a drop-while collector stops dropping.
package J2

import kotlin.jvm.internal.Ref

fun m(): Ref.BooleanRef = Ref.BooleanRef()
