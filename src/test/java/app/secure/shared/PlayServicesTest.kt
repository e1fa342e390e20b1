/*
 * Drives SharedHandler's service-facing roles through Robolectric. resolveResourceId compares the
 * installed services package's version with a minimum and caches what it learned. accept sends a
 * request and completes a task with the service's answer. A reply that names a Messenger is sent
 * again. A finished task is removed from a client's pending set, and a binder is wrapped by its
 * descriptor. echo stands in for the remote side by answering each message with its own data plus
 * "answered".
 */
package app.secure.shared

import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val packages = shadowOf(app.getPackageManager())

    /**
     * Installs, or replaces, the services package with the given version code.
     */
    private fun installPlayServices(version: Int) = packages.installPackage(PackageInfo().apply {
        packageName = "com.google.android.gms"
        versionCode = version
    })

    // The messaging service answers each message with its own data plus "answered".
    private val echo = Messenger(Handler(Looper.getMainLooper()) { message ->
        val answer = Message.obtain()
        // The answer copies the incoming data, so callers can check that their own fields came
        // back.
        answer.setData(Bundle(message.getData()).apply { putBoolean("answered", true) })
        message.replyTo.send(answer)
        true
    })

    /**
     * A task that has already completed with result.
     */
    private fun done(result: Any?) = Z0.o_2().apply { setResult(result) }

    @Test
    fun availabilityIsZeroAtTheMinimumVersionOrNewer() {
        installPlayServices(300)
        // An installed version of 300 meets a minimum of 300 exactly.
        assertEquals(0, SharedHandler(1).resolveResourceId(app, H0.c_2 { 300 }))
    }

    @Test
    fun availabilityIsCachedAndOtherwiseAnErrorCode() {
        val handler = SharedHandler(1)
        installPlayServices(300)
        // Once a minimum of 200 is met, later calls with that minimum or a lower one give 0 even
        // after the package is removed.
        assertEquals(0, handler.resolveResourceId(app, H0.c_2 { 200 }))
        packages.removePackage("com.google.android.gms")
        assertEquals(0, handler.resolveResourceId(app, H0.c_2 { 200 }))
        // A lower minimum is met when a higher one was.
        assertEquals(0, handler.resolveResourceId(app, H0.c_2 { 100 }))
        // With the package gone, a minimum of 400 gives 1. After reinstalling at 300, 400 still
        // gives 1, so that answer was cached too. A minimum of 500, not asked before, gives 2.
        assertEquals(1, handler.resolveResourceId(app, H0.c_2 { 400 }))
        installPlayServices(300)
        assertEquals(1, handler.resolveResourceId(app, H0.c_2 { 400 }))
        assertEquals(2, handler.resolveResourceId(app, H0.c_2 { 500 }))
    }

    @Test
    fun acceptSendsTheCallAndTheServiceAnswerCompletesIt() {
        // The caller's own version code, which accept reads and sends as versionCode.
        packages.getInternalMutablePackageInfo(app.getPackageName()).versionCode = 7
        val source = Z0.i_2()
        val request = b_2(Bundle().apply { putString("text", "hi") })
        SharedHandler(4, S0.e_2(app), request).accept(S0.b_2(S0.MessagingService()), source)
        // The source's task holds the service's answer Bundle, with the request's data nested
        // under "data".
        val answer = source.task.c() as Bundle
        assertEquals(7, answer.getInt("versionCode"))
        assertEquals("hi", answer.getBundle("data")!!.getString("text"))
        assertArrayEquals(intArrayOf(-1, -1, 0, 1, 1, 0), answer.getIntArray("options"))
    }

    @Test
    fun aReplyNamingAMessengerIsSentAgain() {
        // A completed reply whose Bundle names echo under "google.messenger".
        val first = done(Bundle().apply { putParcelable("google.messenger", echo) })
        val next = SharedHandler(9, c_2(echo), Bundle().apply { putString("text", "again") }).h(first) as Z0.o_2
        // The new task is not complete until the main looper runs echo's handler.
        assertFalse(next.e())
        shadowOf(Looper.getMainLooper()).idle()
        val answer = next.c() as Bundle
        assertEquals("again", answer.getString("text"))
        assertTrue(answer.getBoolean("answered"))
    }

    @Test
    fun finishedTaskLeavesThePendingSet() {
        val client = I0.h_2()
        val source = Z0.i_2()
        client.b.add(source)
        source.setResult("done")
        SharedHandler(client, source).g(source.task)
        // Passing the finished task to g removes its source from the client's pending set b.
        assertTrue(client.b.isEmpty())
    }

    @Test
    fun binderGivesAMessengerByItsDescriptor() {
        // The binder of a Messenger becomes a Messenger equal to echo, with no helper.
        val messenger = SharedHandler(echo.getBinder())
        assertEquals(echo, messenger.payload)
        assertNull(messenger.helper)
        val binder = Binder("com.google.android.gms.iid.IMessengerCompat")
        // The IMessengerCompat descriptor is wrapped in an f_2 that holds the same binder.
        assertSame(binder, (SharedHandler(binder).helper as f_2).binder)
    }

    @Test
    fun otherCasesPassThroughOrFail() {
        val handler = SharedHandler(9, c_2(echo), Bundle())
        val failed = Z0.o_2().apply { setException(IllegalStateException("no")) }
        // A failed task is returned as it is.
        assertSame(failed, handler.h(failed))
        val plain = done(Bundle())
        // A reply without a messenger is returned as it is.
        assertSame(plain, handler.h(plain))
        // An unknown descriptor makes the constructor throw RemoteException.
        assertTrue(runCatching { SharedHandler(Binder("other")) }.exceptionOrNull() is RemoteException)
        // accept sends version code 0 when the caller's package can't be read.
        val source = Z0.i_2()
        val stranger = object : ContextWrapper(app) {
            override fun getPackageName() = "missing.app"
        }
        SharedHandler(4, S0.e_2(stranger), b_2(Bundle())).accept(S0.b_2(S0.MessagingService()), source)
        assertEquals(0, (source.task.c() as Bundle).getInt("versionCode"))
    }
}
