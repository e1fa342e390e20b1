// Stub of the cloud messaging client, connected to the service's binder.
package S0

import android.os.IBinder

class b_2(private val binder: IBinder) : com.google.android.gms.common.internal.a_2() {
    override fun i(): Any = c_2(binder)
}
