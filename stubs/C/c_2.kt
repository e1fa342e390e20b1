// Stand-in for the engine's step on a text input view from API 33: the view's own stylus
// handwriting is turned off, the framework handling text input itself.
package C

import android.view.View

class c_2 {
    companion object {
        @JvmStatic
        fun m(view: View) {
            view.setAutoHandwritingEnabled(false)
        }
    }
}
