// Stub of the messaging client: b(bundle) sends the bundle to the service's Messenger and gives a task
// that the service's reply completes.
package app.secure.shared

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger

class c_2(private val service: Messenger) {
    fun b(data: Bundle): Z0.o_2 {
        val task = Z0.o_2()
        val message = Message.obtain()
        message.setData(data)
        message.replyTo = Messenger(Handler(Looper.getMainLooper()) { reply ->
            task.setResult(reply.getData())
            true
        })
        service.send(message)
        return task
    }
}
