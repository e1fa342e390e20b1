// Stub of a JSON library's reflection helpers for error messages.
package V1

import com.google.gson.internal.TroubleshootingGuide

object c_2 {
    // A pointer to the troubleshooting guide when the module system refused access, else "".
    fun e(exception: Exception): String =
        if (exception.javaClass.name == "java.lang.reflect.InaccessibleObjectException") {
            "\nSee " + TroubleshootingGuide.createUrl("reflection-inaccessible")
        } else {
            ""
        }
}
