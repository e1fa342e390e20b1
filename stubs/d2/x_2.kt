// Stub of a key event handler: gets each key event and a callback told whether it was handled.
package d2

import android.view.KeyEvent

interface x_2 {
    fun c(event: KeyEvent, callback: J0.F_2)
}
