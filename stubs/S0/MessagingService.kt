// Stand-in for the cloud messaging service (a host service, not rebuilt): reads a call as accept writes
// it and answers on its callback with what it read.
package S0

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

class MessagingService : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != IBinder.FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService")
        val callback = data.readStrongBinder()
        val answer = Bundle()
        if (data.readInt() != 0) {
            answer.putInt("versionCode", data.readInt())
            answer.putBundle("data", data.readBundle(javaClass.getClassLoader()))
        }
        if (data.readInt() != 0) {
            answer.putIntArray("options", IntArray(6) { data.readInt() })
        }
        val out = Parcel.obtain()
        try {
            out.writeBundle(answer)
            callback.transact(IBinder.FIRST_CALL_TRANSACTION, out, null, IBinder.FLAG_ONEWAY)
        } finally {
            out.recycle()
        }
        reply?.writeNoException()
        return true
    }
}
