/*
 * Drives several SharedHandler roles through Robolectric. Key events are sent to a fake message
 * channel whose replies are passed back through a callback. Queued events are drained into a sink.
 * Biometric authentication results hand their cipher to a storage object or report the exception.
 * A text input handler registers itself with a channel. The lists sent, answers and calls record
 * what each fake saw, in order.
 */
package app.secure.shared

import android.hardware.biometrics.BiometricPrompt
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlutterTest {
    /**
     * Every message the key handler sends to the channel, in order.
     */
    private val sent = ArrayList<Map<*, *>>()
    private val answers = ArrayList<Boolean>()

    // The Dart side answers handled for key downs only.
    private val keyHandler = SharedHandler(B1.c_2(M1.F_2 { message ->
        sent.add(message as Map<*, *>)
        // Each message gets an answer map, and its "handled" value is what the callback later
        // receives.
        mapOf("handled" to (message["type"] == "keydown"))
    }))

    /**
     * Sends one event and appends the handled flag given to the callback into answers.
     */
    private fun send(event: KeyEvent) = keyHandler.c(event, object : J0.F_2 {
        override fun a(handled: Boolean) {
            answers.add(handled)
        }
    })

    @Test
    fun keyDownAndUpAreSentAndAnswered() {
        send(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        send(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A))
        assertEquals(listOf("keydown", "keyup"), sent.map { it["type"] })
        val down = sent[0]
        assertEquals("android", down["keymap"])
        assertEquals(KeyEvent.KEYCODE_A, down["keyCode"])
        // KEYCODE_A with no meta state gives the code point of lowercase a, and the same letter is
        // sent as the character.
        assertEquals('a'.code, down["codePoint"])
        assertEquals("a", down["character"])
        // The down is answered true and the up false, matching the fake channel's rule.
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun otherActionsAreAnsweredFalseWithNothingSent() {
        // An ACTION_MULTIPLE event with repeat count 2 is answered false without reaching the
        // channel.
        send(KeyEvent(0L, 0L, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2))
        assertEquals(listOf(false), answers)
        assertTrue(sent.isEmpty())
    }

    @Test
    fun queuedEventsGoToTheSinkInOrder() {
        val pending = arrayListOf<MutableMap<Any?, Any?>>(mutableMapOf("n" to 1), mutableMapOf("n" to 2))
        // Kind 27 starts out holding the two queued events.
        val handler = SharedHandler(27, pending, null)
        val got = ArrayList<Any?>()
        val sink = object : o2.g_2 {
            override fun a(event: Any?) {
                got.add(event)
            }
        }
        // Attaching the sink delivers the queued events in order, empties pending and keeps the
        // sink as helper. onCancel then clears the helper.
        handler.b(sink)
        assertEquals(listOf(mapOf("n" to 1), mapOf("n" to 2)), got)
        assertTrue(pending.isEmpty())
        assertSame(sink, handler.helper)
        handler.onCancel()
        assertEquals(null, handler.helper)
    }

    private val calls = ArrayList<Any?>()
    private val authCallback = object : Z1.k_2 {
        override fun a(result: Any?) {
            calls.add("done")
        }

        override fun d(e: Exception) {
            calls.add(e)
        }
    }

    /**
     * Wraps the cipher in a CryptoObject inside an authentication result of type 0, then passes it
     * to kind 13's a.
     */
    private fun authenticate(storage: Z1.f_2, cipher: Cipher) =
        SharedHandler(13, authCallback, storage).a(
            BiometricPrompt.AuthenticationResult(BiometricPrompt.CryptoObject(cipher), 0)
        )

    @Test
    fun authenticationGivesTheStorageItsCipher() {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(ByteArray(16), "AES"))
        val storage = Z1.f_2("AES/ECB/PKCS5Padding", Z1.e_2())
        authenticate(storage, cipher)
        // The storage keeps the very cipher object, and the callback sees one success.
        assertSame(cipher, storage.d)
        assertEquals(listOf("done"), calls)
    }

    @Test
    fun failingCipherIsReportedAndNotDone() {
        // One cipher not initialised, one of another transformation than the storage's.
        val storage = Z1.f_2("AES/ECB/PKCS5Padding", Z1.e_2())
        // The uninitialised cipher leads to an IllegalStateException, and the GCM one to a
        // NoSuchAlgorithmException. Both reach the callback's error path, no cipher is stored, and
        // "done" is never recorded.
        authenticate(storage, Cipher.getInstance("AES/ECB/PKCS5Padding"))
        authenticate(storage, Cipher.getInstance("AES/GCM/NoPadding"))
        assertEquals(null, storage.d)
        assertEquals(
            listOf("IllegalStateException", "NoSuchAlgorithmException"),
            calls.map { if (it is Exception) it.javaClass.simpleName else it }
        )
        val e = RuntimeException("cancelled")
        // d hands the exception object itself to the callback.
        SharedHandler(13, authCallback, storage).d(e)
        assertSame(e, calls.last())
    }

    @Test
    fun textInputHandlerBecomesTheChannelsHandler() {
        val context = RuntimeEnvironment.getApplication()
        val channel = n2.k_2()
        // Building the handler registers it on the channel, with no other call needed.
        val handler = SharedHandler(View(context), context.getSystemService(InputMethodManager::class.java)!!, channel)
        assertSame(handler, channel.f)
    }
}
