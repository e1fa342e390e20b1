// Stub of a list's bounds-check callback: the parent's start and end, its children and their bounds.
package T

import android.view.View

interface M_2 {
    fun w(): Int

    fun i(): Int

    fun v(index: Int): View

    fun n(child: View): Int

    fun y(child: View): Int
}
