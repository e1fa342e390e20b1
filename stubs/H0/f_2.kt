// Stub of the options sent with a service call: f the connection info, g and h two flags.
package H0

import android.os.Parcel

class f_2(val f: g_2, val g: Boolean) {
    var h = false

    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(f.a)
        dest.writeInt(f.b)
        dest.writeInt(f.c)
        dest.writeInt(if (f.d) 1 else 0)
        dest.writeInt(if (g) 1 else 0)
        dest.writeInt(if (h) 1 else 0)
    }
}
