// Stub of the cloud messaging service proxy: c the service's IBinder.
package S0

import android.os.IBinder

class c_2(val c: IBinder)
