// Stub of the Binder the service answers a call on: the answer's Bundle completes the call's source.
package S0

import android.os.Binder
import android.os.IBinder
import android.os.Parcel

class d_2(private val rpc: e_2, private val taskSource: Z0.i_2) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != IBinder.FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        taskSource.setResult(data.readBundle(rpc.a.getClassLoader()))
        return true
    }
}
