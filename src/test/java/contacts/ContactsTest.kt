/*
 * Runs SharedHandler's contact operations against a real ContactsProvider inside Robolectric, with
 * a fresh provider for every test. Contacts are written with insertRawContact, applyContactUpdates
 * and direct resolver inserts or updates. They are read back with queryContactsByWebsite for the
 * prefix "uuid:" and the group title "Mine", and compared through summary as id, uuids, phone
 * numbers and the extra flag. One test checks that queryInBatches splits a large id set into
 * several queries.
 */
package contacts

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Groups
import android.provider.ContactsContract.RawContacts
import app.secure.shared.SharedHandler
import com.android.providers.contacts.ContactsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    private lateinit var provider: ContactsProvider
    private lateinit var resolver: ContentResolver
    private lateinit var handler: SharedHandler

    @Before
    fun setUp() {
        provider = Robolectric.setupContentProvider(ContactsProvider::class.java, "com.android.contacts")
        resolver = RuntimeEnvironment.getApplication().contentResolver
        handler = SharedHandler(resolver)
    }

    @After
    fun tearDown() = provider.shutdown()

    private fun values(vararg pairs: Pair<String, Any?>) = ContentValues().apply { pairs.forEach { putObject(it.first, it.second) } }
    /**
     * Inserts one row and returns its id, parsed from the returned Uri.
     */
    private fun insert(uri: Uri, vararg pairs: Pair<String, Any?>) = ContentUris.parseId(resolver.insert(uri, values(*pairs))!!)
    /**
     * Returns the new group's id as a String, the form insertRawContact and applyContactUpdates
     * take.
     */
    private fun group(title: String, deleted: Int = 0) = insert(Groups.CONTENT_URI, "title" to title, "deleted" to deleted).toString()
    /**
     * Gives each contact the website "uuid:" plus its name, so contacts() finds it.
     */
    private fun contact(name: String, group: String? = null) = handler.insertRawContact(name, "uuid:$name", group, emptyList())
    private fun addRow(id: String, type: String, value: Pair<String, Any>) =
        insert(Data.CONTENT_URI, "raw_contact_id" to id, "mimetype" to "vnd.android.cursor.item/$type", value)
    /**
     * Keyed by name, so a test expects names to be unique.
     */
    private fun contacts() = handler.queryContactsByWebsite("uuid:", "Mine").associateBy { it["name"] }
    private fun phones(contact: Map<String, Any>) = (contact["phones"] as List<*>).map { it as Map<*, *> }
    private fun summary(c: Map<String, Any>?) = listOf(c!!["id"], c["uuids"], phones(c).map { it["number"] }, c["extra"])
    /**
     * Counts every data row, for checking that a failed call wrote nothing.
     */
    private fun dataRows() = resolver.query(Data.CONTENT_URI, arrayOf("_id"), null, null, null)!!.use { it.count }

    @Test
    fun insertedContactsComeBackByWebsite() {
        val ann = handler.insertRawContact("Ann", "uuid:a1", group("Friends"), listOf("111", "222"))
        val bob = handler.insertRawContact("Bob", "uuid:b1", null, listOf("333"))
        // Cy's website does not start with "uuid:", so Cy is left out.
        handler.insertRawContact("Cy", "other:c1", null, emptyList())
        val found = contacts()
        assertEquals(setOf("Ann", "Bob"), found.keys)
        // The uuid is returned without its prefix, so "uuid:a1" comes back as "a1".
        assertEquals(listOf(ann, listOf("a1"), listOf("111", "222"), false), summary(found["Ann"]))
        assertEquals(listOf(bob, listOf("b1"), listOf("333"), false), summary(found["Bob"]))
    }

    @Test
    fun updatedContactComesBackChangedAndBadIdChangesNothing() {
        val id = handler.insertRawContact("Ann", "uuid:a1", null, listOf("111", "222"))
        val phoneId = phones(contacts()["Ann"]!!).first { it["number"] == "111" }["id"] as String
        val friends = group("Friends")
        // The arguments are the id, the new name, the phones to add, the phone ids to remove, the
        // uuid to add, the uuids to remove, the group, and null. Removing 111 and adding 333
        // leaves [222, 333].
        handler.applyContactUpdates(id, "Anna", listOf("333"), listOf(phoneId), "uuid:a2", listOf("uuid:a1"), friends, null)
        assertEquals(listOf(id, listOf("a2"), listOf("222", "333"), false), summary(contacts()["Anna"]))
        assertTrue(handler.hasDataRow(id.toLong(), "vnd.android.cursor.item/group_membership", friends))
        val before = dataRows()
        // A raw contact id that is not a number fails on parsing.
        assertThrows(NumberFormatException::class.java) {
            handler.applyContactUpdates("x$id", "Bo", listOf("999"), emptyList(), null, emptyList(), null, null)
        }
        // The data row count is unchanged, so the failure happened before anything was written.
        assertEquals(before, dataRows())
    }

    @Test
    fun deletedRawContactsAreLeftOut() {
        val ann = contact("Ann")
        contact("Bob")
        // A raw contact marked deleted is not returned.
        resolver.update(RawContacts.CONTENT_URI, values("deleted" to 1), "_id = ?", arrayOf(ann))
        assertEquals(setOf("Bob"), contacts().keys)
    }

    @Test
    fun extraFlagsWhatThisCodeDoesNotWrite() {
        handler.insertRawContact("Plain", "uuid:p", null, listOf("1"))
        // A deleted group titled Mine does not count, while a live one marks the contact extra.
        contact("InDeletedGroup", group("Mine", deleted = 1))
        contact("InMine", group("Mine"))
        addRow(contact("Mail"), "email_v2", "data1" to "a@b.c")
        addRow(contact("Site"), "website", "data1" to "https://x")
        addRow(contact("Photo"), "photo", "data15" to byteArrayOf(1))
        // Sets data5 on every data row of Middle, its name row included.
        resolver.update(Data.CONTENT_URI, values("data5" to "M"), "raw_contact_id = ?", arrayOf(contact("Middle")))
        resolver.update(RawContacts.CONTENT_URI, values("starred" to 1), "_id = ?", arrayOf(contact("Star")))
        val expected = mapOf(
            "Plain" to false, "InDeletedGroup" to false, "InMine" to true, "Mail" to true, "Site" to true,
            "Photo" to true, "Middle" to true, "Star" to true
        )
        // Only Plain, with just a name, a uuid website and a phone, and InDeletedGroup are not
        // extra.
        assertEquals(expected, contacts().mapValues { it.value["extra"] })
    }

    @Test
    fun queriesRunInBatchesOf500Ids() {
        // Creates 1200 raw contacts and keeps their ids.
        val ids = (1..1200).map { insert(RawContacts.CONTENT_URI, "starred" to 0) }.toSet()
        // Each batch is read through its own Cursor, so counting rows per distinct Cursor gives
        // the batch sizes.
        val rowsPerQuery = { set: Set<Long> ->
            val rows = LinkedHashMap<Cursor, Int>()
            handler.queryInBatches(RawContacts.CONTENT_URI, "_id", set, arrayOf("_id"), null) { rows.merge(it, 1, Int::plus) }
            rows.values.toList()
        }
        // 1200 ids split into two full batches of 500 and a remainder of 200.
        assertEquals(listOf(500, 500, 200), rowsPerQuery(ids))
        // An empty id set runs no query at all.
        assertEquals(emptyList<Int>(), rowsPerQuery(emptySet()))
    }
}
