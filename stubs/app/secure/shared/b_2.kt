// Stub of a cloud messaging request: a its data, k the caller's version code.
package app.secure.shared

import android.os.Bundle
import android.os.Parcel

class b_2(val data: Bundle) {
    var k = 0

    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(k)
        dest.writeBundle(data)
    }
}
