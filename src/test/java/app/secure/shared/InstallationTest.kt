/*
 * Covers SharedHandler's persistence helpers in a Robolectric runtime. An installation entry is
 * saved to and loaded from a per-app JSON file in the no-backup folder, and a legacy file in
 * filesDir is moved there. A file-based cross-process lock is tested, along with lookup of a
 * string resource by name. A further test checks the toString form of entry lists.
 */
package app.secure.shared

import android.content.Context
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InstallationTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val entry = I1.b_2("fid-1", 3, "auth", "refresh", 3600L, 1700000000L, null)

    @Test
    fun savedInstallationLoadsBackFromTheNoBackupFolder() {
        // The app is identified by a name and an id string, and the file belongs to that pair.
        val handler = SharedHandler(r1.f_2(context, "main", "1:123:android:abc"))
        handler.saveInstallation(entry)
        // The file lives directly in noBackupFilesDir.
        assertEquals(context.noBackupFilesDir, handler.getInstallationFile().parentFile)
        // A new handler for the same app reads back an entry equal to the one saved.
        assertEquals(entry, SharedHandler(r1.f_2(context, "main", "1:123:android:abc")).loadInstallation())
        // Another app has its own file.
        assertEquals(1, SharedHandler(r1.f_2(context, "other", "1:123:android:abc")).loadInstallation().b)
    }

    @Test
    fun legacyFileIsMovedAndBrokenFileLoadsAsDefault() {
        val app = r1.f_2(context, "main", "1:9:android:x")
        // The legacy and current files share this name and differ only in folder.
        val name = "PersistedInstallation." + app.f() + ".json"
        File(context.filesDir, name).writeText("""{"Fid":"old","Status":1}""")
        // Building the handler moves the legacy file out of filesDir, and its Fid is then read as
        // field a.
        val moved = SharedHandler(app)
        assertEquals("old", moved.loadInstallation().a)
        assertFalse(File(context.filesDir, name).exists())
        assertTrue(File(context.noBackupFilesDir, name).exists())

        File(context.noBackupFilesDir, name).writeText("{not json")
        // A file that cannot be parsed loads as the default entry instead of throwing, with 1 in
        // the second field and everything else null or 0.
        assertEquals(I1.b_2(null, 1, null, null, 0L, 0L, null), SharedHandler(app).loadInstallation())
    }

    @Test
    fun crossProcessLockIsHeldUntilReleased() {
        // Taking the lock creates generatefid.lock in filesDir.
        val lock = SharedHandler.acquireCrossProcessLock(context)
        assertNotNull(lock)
        assertTrue(File(context.filesDir, "generatefid.lock").exists())
        // While held, this process can't take it again.
        assertNull(SharedHandler.acquireCrossProcessLock(context))
        // After release, the lock can be taken again.
        lock!!.releaseCrossProcessLock()
        val again = SharedHandler.acquireCrossProcessLock(context)
        assertNotNull(again)
        again!!.releaseCrossProcessLock()
    }

    @Test
    fun stringResourceByName() {
        val handler = SharedHandler(context)
        // The name is resolved through the app's resources. An unknown name gives null instead of
        // throwing.
        assertEquals("Google Play services had a problem.", handler.getStringResource("common_google_play_services_unknown_issue"))
        assertNull(handler.getStringResource("no_such_string"))
    }

    class Owner

    @Test
    fun toStringListsEntries() {
        val handler = SharedHandler(Owner())
        handler.addEntry(1, "a")
        handler.addEntry(2, "b")
        // Entries are printed as name=value in insertion order after the owner's simple class
        // name. addEntry takes the value first and the name second.
        assertEquals("Owner{a=1, b=2}", handler.toString())
        // Kind 14 prints its map's own toString.
        assertEquals("{k=1}", SharedHandler(14, hashMapOf("k" to 1), null).toString())
    }
}
