// Stub of a package manager wrapper: g the Context whose PackageManager it reads.
package P0

import android.content.Context

class b_2(val g: Context) {
    companion object {
        @JvmStatic
        fun a(context: Context): b_2 = b_2(context)
    }
}
