// Stub of the app object that owns the installation file: its Context, a liveness check and its
// persistence key.
package r1

import android.content.Context
import android.util.Base64

class f_2(@JvmField val a: Context, val name: String, val appId: String) {
    // Called before each use of a; nothing deletes an app here, so it is always usable.
    fun a() {
    }

    // Stable for one app and distinct between two: its name and app id, each made safe for a file
    // name.
    fun f(): String = encode(name) + "+" + encode(appId)

    private fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
