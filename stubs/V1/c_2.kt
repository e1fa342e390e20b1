// Stub of a JSON library's reflection helpers for error messages.
package V1

import com.google.gson.internal.TroubleshootingGuide
import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor

object c_2 {
    // The constructor's class and parameter types, such as "java.util.Collections()".
    fun b(constructor: Constructor<*>): String = ReflectionHelper.constructorToString(constructor)

    // A pointer to the troubleshooting guide when the module system refused access, else "".
    fun e(exception: Exception): String =
        if (exception.javaClass.name == "java.lang.reflect.InaccessibleObjectException") {
            "\nSee " + TroubleshootingGuide.createUrl("reflection-inaccessible")
        } else {
            ""
        }
}
