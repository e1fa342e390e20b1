// Stub of a messenger over an IMessengerCompat binder.
package app.secure.shared

import android.os.IBinder

class f_2(val binder: IBinder)
