/*
 * Acts as a multi-role object in which constructor_kind says what the two untyped slots, payload
 * and helper, hold, and each method casts those slots to the types its role needs. The roles
 * include reading and writing contacts through a ContentResolver, persisting an installation
 * record as JSON behind a cross-process file lock, building, checking and converting keysets,
 * choosing Gson object constructors, forwarding key events, composing flows, and reading
 * preferences and resources. A method called on an instance built for another role fails with
 * ClassCastException at its first cast. Only toString, collect and checkKeySize branch on
 * constructor_kind; every other method assumes the right constructor was used.
 */
package app.secure.shared

import J0.F_2
import M1.Q_2
import T.L_2
import T.M_2
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.OperationApplicationException
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.preference.PreferenceManager
import android.provider.ContactsContract
import android.util.Log
import android.util.LongSparseArray
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.gson.internal.GsonTypes
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.y_2
import contacts.CursorRowCollector
import contacts.DataRowCollector
import d2.w
import d2.x_2
import j1.B_2
import j1.C_2
import j1.G_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Objects
import java.util.PriorityQueue
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o1.X_2
import o1.Y_2
import o1.Z_2
import o1.f0_2
import o1.g0_2
import o1.t0_2
import org.json.JSONException
import org.json.JSONObject

// One class serving many roles; constructor_kind tells which role an instance plays.
class SharedHandler : Z0.a_2, Z0.c_2, Flow<Any?>, I0.f_2, Z1.k_2, d0.h_2, o2.h_2, x_2 {
    /**
     * Set once by each constructor and never changed, so the role of an instance is fixed for its
     * whole life.
     */
    val constructor_kind: Int
    /**
     * Primary slot. Its type depends on the kind: a ContentResolver for kind 16, the keyset entry
     * list for kind 19, a SparseIntArray cache for the default kind. It is a lazily cached File
     * for kind 6 and a boxed key size after checkKeySize.
     */
    var payload: Any? = null
    /**
     * Secondary slot, read with a cast by each method. onCancel clears it and b(sink) replaces it.
     */
    var helper: Any? = null

    /**
     * Stores first in payload and second in helper unchanged; acquireCrossProcessLock uses this
     * form with kind 3 to hold the channel and the lock.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        constructor_kind = kind
        payload = first
        helper = second
    }

    /**
     * passWithNulls is not stored, and both slots stay null until checkKeySize fills payload;
     * until then buildAesSivParams and buildVariantParams report the key size as not set.
     */
    constructor(kind: Int, passWithNulls: Boolean) {
        constructor_kind = kind
    }

    /**
     * The argument order is reversed against the first constructor: the second parameter lands in
     * payload and the first in helper, and flag is not kept.
     */
    constructor(second: Any?, first: Any?, kind: Int, flag: Boolean) {
        constructor_kind = kind
        payload = first
        helper = second
    }

    /**
     * Kind 5 pairs a client with a task source so that g() can later remove that source from the
     * client's b collection.
     */
    constructor(client: I0.h_2, taskSource: Z0.i_2) {
        constructor_kind = 5
        payload = taskSource
        helper = client
    }

    /**
     * Kind 8 keeps the Resources object and the package name of a fixed resource, so
     * getStringResource looks names up in that package rather than in the caller's.
     */
    constructor(context: Context) {
        constructor_kind = 8
        J0.s_2.e(context)
        val resources = context.getResources()
        payload = resources
        helper = resources.getResourcePackageName(2131623979)
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        constructor_kind = 0
        // The descriptor decides the transport, and exactly one of payload or helper ends up
        // non-null; callers can test which one to pick the sending path.
        val interfaceDescriptor = binder.getInterfaceDescriptor()
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            payload = Messenger(binder)
            helper = null
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            helper = f_2(binder)
            payload = null
        } else {
            // An unknown descriptor logs and throws RemoteException, so no half-built instance
            // escapes.
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor.toString())
            throw RemoteException()
        }
    }

    /**
     * Kind 7 collects "name=value" strings through addEntry, and toString joins them after the
     * owner's simple class name.
     */
    constructor(owner: Any?) {
        constructor_kind = 7
        helper = owner
        payload = ArrayList<String>()
    }

    constructor(label: String?, target: a.a_2?, availability: H0.d_2?) {
        constructor_kind = 2
        helper = label
        payload = target
    }

    /**
     * The single-int constructor selects storage by kind: 21 gets a lock and an ordered map, 24 a
     * pending-event list for b(sink), 26 a sparse array plus priority queue, and every other kind
     * the SparseIntArray cache used by resolveResourceId.
     */
    constructor(kind: Int) {
        constructor_kind = kind
        when (kind) {
            21 -> {
                payload = ReentrantLock()
                helper = LinkedHashMap<Any?, Any?>()
            }
            24 -> payload = ArrayList<Any?>()
            26 -> {
                payload = LongSparseArray<Any?>()
                helper = PriorityQueue<Any?>()
            }
            else -> {
                payload = SparseIntArray()
                helper = G0.d_2.d
            }
        }
    }

    /**
     * Kind 18 holds two preference files, so the same instance can read per-name settings and
     * shared ones.
     */
    constructor(context: Context, name: String) {
        constructor_kind = 18
        // payload is the per-name preference file and helper the shared one, both opened in
        // private mode.
        payload = context.getSharedPreferences("FlutterSecureStorageConfiguration:" + name, Context.MODE_PRIVATE)
        helper = context.getSharedPreferences("FlutterSecureStorageConfiguration", Context.MODE_PRIVATE)
    }

    /**
     * Kind 25 serves c(KeyEvent): the w instance in helper turns each event's Unicode char into
     * the character sent with it.
     */
    constructor(channelHolder: B1.c_2) {
        constructor_kind = 25
        helper = w()
        payload = channelHolder
    }

    constructor(view: View, inputMethodManager: InputMethodManager, channel: n2.k_2) {
        // Kind 29. The constructor registers itself as channel.f, so the channel's callbacks reach
        // this instance as soon as construction ends; on API 33 and above C.c_2.m(view) runs
        // first.
        constructor_kind = 29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            C.c_2.m(view)
        }
        helper = view
        payload = inputMethodManager
        channel.f = this
    }

    /**
     * Kind 16 backs the contact methods, which all cast payload to ContentResolver; helper holds a
     * fixed set of eight contact data MIME types.
     */
    constructor(resolver: ContentResolver) {
        constructor_kind = 16
        payload = resolver
        helper = setOf(
            "vnd.android.cursor.item/email_v2", "vnd.android.cursor.item/postal-address_v2",
            "vnd.android.cursor.item/note", "vnd.android.cursor.item/contact_event",
            "vnd.android.cursor.item/nickname", "vnd.android.cursor.item/im",
            "vnd.android.cursor.item/relation", "vnd.android.cursor.item/sip_address"
        )
    }

    /**
     * Kind 23 wraps the source together with a fresh kind-21 instance, which carries its own
     * ReentrantLock and LinkedHashMap.
     */
    constructor(source: d0.b_2) {
        constructor_kind = 23
        payload = source
        helper = SharedHandler(21)
    }

    /**
     * Kind 20 keeps only the factory and the default extras; store is not kept, and
     * getViewModelFromKey uses the two kept values.
     */
    constructor(store: android.support.v4.media.session.b_2, factory: y_2, defaultCreationExtras: O.b_2) {
        constructor_kind = 20
        payload = factory
        helper = defaultCreationExtras
    }

    /**
     * Kind 6 leaves payload null; getInstallationFile fills it with the resolved File on first
     * use.
     */
    constructor(app: r1.f_2) {
        constructor_kind = 6
        helper = app
    }

    /**
     * Kind 28. A null keysetName is rejected before anything is opened. With a null
     * preferencesName the editor comes from the default shared preferences of the application
     * context, otherwise from that named file in private mode.
     */
    constructor(context: Context, keysetName: String?, preferencesName: String?) {
        constructor_kind = 28
        if (keysetName == null) throw IllegalArgumentException("keysetName cannot be null")
        helper = keysetName
        val applicationContext = context.getApplicationContext()
        if (preferencesName == null) {
            payload = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            payload = applicationContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit()
        }
    }

    /**
     * Kind 15 keeps one flags object whose mode a starts at 0; findChildInRange reuses it for
     * every child instead of allocating one per test.
     */
    constructor(callback: M_2) {
        constructor_kind = 15
        payload = callback
        val flags = L_2()
        flags.a = 0
        helper = flags
    }

    @Throws(GeneralSecurityException::class)
    constructor(entries: List<*>, annotations: Map<*, *>) {
        constructor_kind = 19
        payload = entries
        helper = annotations
        // Checks run only when the global flag is set. Ids [7, 7] throw on the second 7, and a
        // list with no entry whose e is true throws after the loop; with the flag off any list is
        // accepted.
        if (e1.a_2.a.a.get()) {
            val seenIds = HashSet<Int>()
            var hasPrimary = false
            for (entry in entries as List<a1.f_2>) {
                val keyId = entry.d
                if (seenIds.contains(keyId)) {
                    throw GeneralSecurityException(
                        "KeyID " + keyId + " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing."
                    )
                }
                seenIds.add(keyId)
                if (entry.e) hasPrimary = true
            }
            if (!hasPrimary) {
                throw GeneralSecurityException("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.")
            }
        }
    }

    /**
     * Writes the JSON to a temp file in the files directory and then renames it onto the
     * installation file, so a reader sees the old file or the new one whole. JSON and I/O failures
     * are dropped, leaving any previous file in place.
     */
    fun saveInstallation(entry: I1.b_2) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.a)
            // loadInstallation reads this number back under the same "Status" key and uses it as
            // an index.
            json.put("Status", K.i_2.b(entry.b))
            json.put("AuthToken", entry.c)
            json.put("RefreshToken", entry.d)
            json.put("TokenCreationEpochInSecs", entry.f)
            json.put("ExpiresInSecs", entry.e)
            json.put("FisError", entry.g)
            val app = helper as r1.f_2
            app.a()
            // createTempFile gives a unique name, so concurrent saves do not write into the same
            // temp file.
            val file = File.createTempFile("PersistedInstallation", "tmp", app.a.getFilesDir())
            FileOutputStream(file).use { it.write(json.toString().toByteArray(Charsets.UTF_8)) }
            // renameTo returns false instead of throwing; that case becomes an IOException, which
            // the catch below drops.
            if (!file.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    @Throws(IOException::class)
    fun queryContactsByWebsite(uuidPrefix: String, groupTitle: String): List<Map<String, Any>> {
        val resolver = payload as ContentResolver
        // Maps each raw contact id to every matching website value with the prefix cut off; one
        // contact can own several values.
        val uuidsByRawContact = LinkedHashMap<Long, MutableList<String>>()
        // LIKE treats % and _ inside uuidPrefix as wildcards and ignores ASCII case, so a row can
        // match without literally starting with the prefix.
        val cursor = resolver.query(
            ContactsContract.Data.CONTENT_URI, arrayOf("raw_contact_id", "data1"),
            "mimetype = ? AND data1 LIKE ?", arrayOf("vnd.android.cursor.item/website", uuidPrefix + "%"), null
        )
        cursor?.use {
            while (it.moveToNext()) {
                // A null website value skips the row before its raw contact gets a list, so that
                // contact does not appear unless another row names it.
                var website = it.getString(1) ?: continue
                val rawContactId = it.getLong(0)
                val uuids = uuidsByRawContact.getOrPut(rawContactId) { ArrayList() }
                // Only a literal prefix is cut. With prefix "u:" the rows "u:a" and "u:b" for
                // contact 5 give 5 → [a, b], while a row that matched LIKE only through case keeps
                // its full value.
                if (website.startsWith(uuidPrefix)) {
                    website = website.substring(uuidPrefix.length)
                }
                uuids.add(website)
            }
        }
        // Returning here keeps queryInBatches from running when nothing matched.
        if (uuidsByRawContact.isEmpty()) return emptyList()

        val rawContactIds = LinkedHashSet<Long>()
        val flaggedIds = LinkedHashSet<Long>()
        // Only raw contacts with deleted = 0 reach the collector. rawContactIds, filled through
        // it, decides which contacts appear in the result, and flaggedIds feeds the "extra" value.
        queryInBatches(
            ContactsContract.RawContacts.CONTENT_URI, "_id", uuidsByRawContact.keys,
            arrayOf("_id", "starred", "custom_ringtone"), "deleted = 0", CursorRowCollector(rawContactIds, flaggedIds)
        )
        val names = LinkedHashMap<Long, String>()
        val phones = LinkedHashMap<Long, List<Any?>>()
        val groupIds = LinkedHashMap<Long, MutableList<Long>>()
        // Data rows are read only for contacts that survived the deleted filter. The collector
        // gets this instance and the maps for names, phones and group ids.
        queryInBatches(
            ContactsContract.Data.CONTENT_URI, "raw_contact_id", rawContactIds,
            arrayOf("raw_contact_id", "_id", "mimetype", "data1", "data14", "data15", "data4", "data5"), null,
            DataRowCollector(names, phones, uuidPrefix, flaggedIds, this, groupIds)
        )
        val matchingGroupIds = LinkedHashSet<Long>()
        // All group ids across contacts are merged into one set, so each group row is read once
        // however many contacts share it.
        queryInBatches(
            ContactsContract.Groups.CONTENT_URI, "_id", groupIds.values.flatten().toSet(),
            arrayOf("_id", "system_id", "title", "deleted"), null, CursorRowCollector(groupTitle, matchingGroupIds)
        )
        // A contact in at least one group that the collector accepted for groupTitle is flagged,
        // so "extra" is true either from the earlier flag set or from a group match.
        for ((rawContactId, ids) in groupIds) {
            if (ids.any { matchingGroupIds.contains(it) }) {
                flaggedIds.add(rawContactId)
            }
        }
        // A missing name becomes "" and missing phones an empty list; the id is returned as a
        // string.
        return rawContactIds.map { rawContactId ->
            mapOf(
                "id" to rawContactId.toString(),
                "uuids" to uuidsByRawContact.getValue(rawContactId),
                "name" to (names[rawContactId] ?: ""),
                "phones" to (phones[rawContactId] ?: emptyList()),
                "extra" to flaggedIds.contains(rawContactId)
            )
        }
    }

    /**
     * Builds all changes for one raw contact into a single batch on the contacts authority, and
     * sends nothing when no change is queued. A non-numeric rawContactId throws
     * NumberFormatException before any query runs.
     */
    @Throws(OperationApplicationException::class, RemoteException::class, IOException::class)
    fun applyContactUpdates(
        rawContactId: String, name: String?, addedPhones: List<String>, removedPhoneIds: List<String>,
        website: String?, removedWebsites: List<String>, addedGroupId: String?, removedGroupId: String?
    ) {
        val parsedId = rawContactId.toLong()
        val operations = ArrayList<ContentProviderOperation>()
        // The old name rows are deleted first and the new one inserted after in the same batch; in
        // the other order the delete would also remove the new row.
        if (name != null) {
            operations.add(
                ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection("raw_contact_id = ? AND mimetype = ?", arrayOf(rawContactId, "vnd.android.cursor.item/name"))
                    .build()
            )
            operations.add(insertDataRow("vnd.android.cursor.item/name", parsedId).withValue("data2", name).build())
        }
        // Each phone delete also matches the raw contact and the phone MIME type, so an id that
        // belongs to another contact or another kind of row deletes nothing.
        for (phoneId in removedPhoneIds) {
            operations.add(
                ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection(
                        "_id = ? AND raw_contact_id = ? AND mimetype = ?",
                        arrayOf(phoneId, rawContactId, "vnd.android.cursor.item/phone_v2")
                    ).build()
            )
        }
        // Each added phone gets its own insert with type value 2 in data2.
        for (phone in addedPhones) {
            operations.add(
                insertDataRow("vnd.android.cursor.item/phone_v2", parsedId).withValue("data1", phone)
                    .withValue("data2", 2).build()
            )
        }
        // Website rows are removed by exact value match on data1.
        for (removedWebsite in removedWebsites) {
            operations.add(
                ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection(
                        "raw_contact_id = ? AND mimetype = ? AND data1 = ?",
                        arrayOf(rawContactId, "vnd.android.cursor.item/website", removedWebsite)
                    ).build()
            )
        }
        // hasDataRow queries before the batch runs, so it sees the state before the queued
        // deletes. If the same value is in both website and removedWebsites, no insert is added
        // and the delete removes it.
        if (website != null && !hasDataRow(parsedId, "vnd.android.cursor.item/website", website)) {
            operations.add(insertWebsiteRow(website).withValue("raw_contact_id", parsedId).build())
        }
        if (addedGroupId != null) {
            // A group id that does not parse as a long is skipped without error.
            val groupId = addedGroupId.toLongOrNull()
            if (groupId != null) {
                if (!hasDataRow(parsedId, "vnd.android.cursor.item/group_membership", groupId.toString())) {
                    operations.add(
                        insertDataRow("vnd.android.cursor.item/group_membership", parsedId)
                            .withValue("data1", groupId).build()
                    )
                }
            }
        }
        // The removed group id is matched as given, as a string against data1, without parsing.
        if (removedGroupId != null) {
            operations.add(
                ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection(
                        "raw_contact_id = ? AND mimetype = ? AND data1 = ?",
                        arrayOf(rawContactId, "vnd.android.cursor.item/group_membership", removedGroupId)
                    ).build()
            )
        }
        if (operations.isNotEmpty()) {
            (payload as ContentResolver).applyBatch("com.android.contacts", operations)
        }
    }

    // Queries rows whose column is in the given ids, 500 ids per query.
    @Throws(IOException::class)
    fun queryInBatches(
        uri: Uri, column: String, ids: Set<Long>, projection: Array<String>, extraSelection: String?,
        onRow: (Cursor) -> Unit
    ) {
        // Splits the ids into chunks of 500, so each query binds at most 500 arguments; 1201 ids
        // give queries of 500, 500 and 201, and an empty set runs no query.
        val batches = ids.chunked(500)
        for (batch in batches) {
            val placeholders = batch.joinToString(",") { "?" }
            val extra = if (extraSelection != null) " AND " + extraSelection else ""
            // For three ids with an extra filter this gives "_id IN (?,?,?) AND deleted = 0".
            val selection = "$column IN ($placeholders)$extra"
            val resolver = payload as ContentResolver
            val args = batch.map { it.toString() }
            // A null cursor is skipped, so that batch contributes no rows.
            val cursor = resolver.query(uri, projection, selection, args.toTypedArray(), null)
            cursor?.use {
                while (it.moveToNext()) {
                    onRow(it)
                }
            }
        }
    }

    /**
     * Reads the whole installation file in 16 KB chunks and parses it as JSON. A missing,
     * unreadable or malformed file becomes an empty object, so every field falls back to its
     * default.
     */
    fun loadInstallation(): I1.b_2 {
        val buffer = ByteArrayOutputStream()
        val chunk = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getInstallationFile()).use { input ->
                while (true) {
                    val read = input.read(chunk, 0, chunk.size)
                    if (read < 0) break
                    buffer.write(chunk, 0, read)
                }
                JSONObject(buffer.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        // Missing string keys come back as null and missing numbers as 0, so an empty object gives
        // status index 0 and zero times.
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // Bit 1: expiresInSecs set, bit 2: tokenCreationEpochInSecs set.
        var setFlags = 0 or 2 or 1
        // The stored status is an index into the array from K.i_2.c(5); an index outside that
        // array throws ArrayIndexOutOfBoundsException, and an element of 0 is treated as absent.
        val registrationStatus = K.i_2.c(5)[statusIndex]
        if (registrationStatus == 0) throw NullPointerException("Null registrationStatus")
        setFlags = setFlags or 2 or 1
        if (setFlags == 3 && registrationStatus != 0) {
            // Note the argument order: expiresInSecs comes before tokenCreationEpochInSecs, unlike
            // the order the keys are read.
            return I1.b_2(fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
        }
        val missing = StringBuilder()
        if (registrationStatus == 0) missing.append(" registrationStatus")
        if ((setFlags and 1) == 0) missing.append(" expiresInSecs")
        if ((setFlags and 2) == 0) missing.append(" tokenCreationEpochInSecs")
        throw IllegalStateException("Missing required properties:$missing")
    }

    /**
     * Only valid on the kind-3 instance from acquireCrossProcessLock. The lock is released before
     * its channel is closed, and I/O errors are logged instead of thrown, so this can run in a
     * finally block.
     */
    fun releaseCrossProcessLock() {
        try {
            (helper as FileLock).release()
            (payload as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun checkKeySize(keySize: Int) {
        when (constructor_kind) {
            22 -> {
                if (keySize != 16 && keySize != 32) {
                    throw InvalidAlgorithmParameterException(
                        String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySize)
                    )
                }
                payload = keySize
            }
            else -> {
                if (keySize != 32 && keySize != 48 && keySize != 64) {
                    throw InvalidAlgorithmParameterException(
                        String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", keySize)
                    )
                }
                payload = keySize
            }
        }
    }

    /**
     * Caches results per minApkVersion in the SparseIntArray, with -1 as the miss sentinel, and
     * locks on the cache for every access.
     */
    fun resolveResourceId(context: Context, client: H0.c_2): Int {
        J0.s_2.e(context)
        J0.s_2.e(client)
        val minApkVersion = client.a()
        val cache = payload as SparseIntArray
        val cached = synchronized(cache) { cache.get(minApkVersion, -1) }
        if (cached != -1) return cached
        // The check is repeated under the lock because another thread may have filled the entry
        // between the two blocks.
        return synchronized(cache) {
            var result = 0
            var index = 0
            // A cached key above the request whose value is 0 makes the result 0 without asking
            // helper. With a cache of {5: 0}, request 3 gives 0; request 7 finds no such key and
            // calls helper.b.
            while (true) {
                if (index >= cache.size()) {
                    result = -1
                    break
                }
                val key = cache.keyAt(index)
                if (key > minApkVersion && cache.get(key) == 0) break
                index++
            }
            if (result == -1) {
                result = (helper as G0.d_2).b(context, minApkVersion)
            }
            // Every computed result is stored, so the next request for the same version returns
            // from the first block.
            cache.put(minApkVersion, result)
            result
        }
    }

    /**
     * On a successful authentication this sets storage.d from storage.e.g and the result's cipher.
     * Any exception, including a null crypto object, goes to callback.d and returns, so
     * callback.a(null) runs only after the cipher is set.
     */
    override fun a(authResult: Any?) {
        val result = authResult as BiometricPrompt.AuthenticationResult
        val callback = payload as Z1.k_2
        try {
            val storage = helper as Z1.f_2
            storage.d = storage.e.g(storage.b, result.getCryptoObject().getCipher())
            Log.d("FlutterSecureStorage", "Biometric authentication succeeded")
        } catch (e: Exception) {
            Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", e)
            callback.d(e)
            return
        }
        callback.a(null)
    }

    /**
     * Sends one call to the service's binder on the calling thread and waits for the reply,
     * raising any exception the reply carries.
     */
    override fun accept(client: Any?, completion: Any?) {
        val rpc = payload as S0.e_2
        val taskSource = completion as Z0.i_2
        val gmsClient: com.google.android.gms.common.internal.a_2 = client as S0.b_2
        val callback = S0.d_2(rpc, taskSource)
        val context = rpc.a
        // If the package is not found the version code stays 0 and the request is still sent.
        var versionCode = 0
        try {
            val wrapper = P0.b_2.a(context)
            versionCode = wrapper.g.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val request = helper as b_2
        request.k = versionCode
        val service = gmsClient.i() as S0.c_2
        val baseInfo = H0.g_2(-1, -1, 0, true)
        // The first options object is built only to pass its f value and h flag into the options
        // that are sent.
        val firstOptions = H0.f_2(baseInfo, false)
        firstOptions.h = false
        val flag = firstOptions.h
        val options = H0.f_2(firstOptions.f, true)
        options.h = flag
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService")
        data.writeStrongBinder(callback)
        // The 1 before each parcelable marks it as non-null for the receiving side, which reads a
        // marker before each value.
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeInt(1)
        options.writeToParcel(data, 0)
        val reply = Parcel.obtain()
        try {
            service.c.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Replays every event queued in payload into the sink in order, empties the queue, then keeps
     * the sink in helper.
     */
    override fun b(sink: o2.g_2) {
        val pending = payload as ArrayList<MutableMap<Any?, Any?>>
        for (event in pending) {
            sink.a(event)
        }
        pending.clear()
        helper = sink
    }

    override fun c(event: KeyEvent, callback: F_2) {
        val action = event.getAction()
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            // Only ACTION_DOWN and ACTION_UP are forwarded. Any other action is answered false at
            // once and sends nothing.
            callback.a(false)
            return
        }
        // The character is worked out before the message is built, so the w instance sees every
        // down and up event in order.
        val character = (helper as w).a(event.getUnicodeChar())
        // Any event that reaches here and is not ACTION_DOWN is ACTION_UP, so it is sent as
        // "keyup".
        val isKeyUp = action != KeyEvent.ACTION_DOWN
        val channelHolder = payload as B1.c_2
        val reply = Q_2(6, callback)
        val channel = channelHolder.g as M1.F_2
        val message = HashMap<String, Any?>()
        message.put("type", if (isKeyUp) "keyup" else "keydown")
        message.put("keymap", "android")
        message.put("flags", event.getFlags())
        // plainCodePoint uses meta state 0 and so ignores modifiers, while codePoint uses the
        // event's own meta state; with Shift held on "a" they differ.
        message.put("plainCodePoint", event.getUnicodeChar(0))
        message.put("codePoint", event.getUnicodeChar())
        message.put("keyCode", event.getKeyCode())
        message.put("scanCode", event.getScanCode())
        message.put("metaState", event.getMetaState())
        message.put("character", character.toString())
        message.put("source", event.getSource())
        message.put("deviceId", event.getDeviceId())
        message.put("repeatCount", event.getRepeatCount())
        // The callback is wrapped twice, first in Q_2(6) and then in Q_2(7), and the channel gets
        // the outer wrapper as its reply handler.
        channel.v(message, Q_2(7, reply))
    }

    override fun d(e: Exception) {
        (payload as Z1.k_2).d(e)
    }

    /**
     * Appends "name=value" with the builder sized exactly; a null value gives "name=null".
     */
    fun addEntry(value: Any?, name: String) {
        val valueText = value.toString()
        val entry = StringBuilder(name.length + 1 + valueText.length).append(name).append("=").append(valueText).toString()
        (payload as ArrayList<String>).add(entry)
    }

    /**
     * When the task completes, its source is taken out of the client's b collection.
     */
    override fun g(task: Z0.h_2) {
        (helper as I0.h_2).b.remove(payload as Z0.i_2)
    }

    /**
     * When task.e() is false the task is returned unchanged. When the result bundle holds
     * "google.messenger", data is sent again and a new task, completed through the listener, is
     * returned in its place.
     */
    override fun h(task: Z0.h_2): Any? {
        val rpc = payload as c_2
        val data = helper as Bundle
        if (!task.e()) return task
        val bundle = task.c() as Bundle?
        if (bundle != null && bundle.containsKey("google.messenger")) {
            val sent = rpc.b(data)
            val continuation = d_2.g
            val next = Z0.o_2()
            val listener = Z0.l_2(continuation, E1.f_2.g, next)
            sent.b.c(listener)
            // sent.n() runs after the listener is attached.
            sent.n()
            return next
        }
        return task
    }

    /**
     * The key size must have come through checkKeySize and the variant must be in helper; if both
     * are missing, the key-size error is the one raised.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesSivParams(): b1.s_2 {
        val keySize = payload as Int? ?: throw GeneralSecurityException("Key size is not set")
        if (helper == null) throw GeneralSecurityException("Variant is not set")
        return b1.s_2(keySize, helper as b1.i_2)
    }

    /**
     * Same checks as buildAesSivParams, but builds g1.d_2 from a g1.c_2 variant.
     */
    @Throws(GeneralSecurityException::class)
    fun buildVariantParams(): g1.d_2 {
        val keySize = payload as Int? ?: throw GeneralSecurityException("Key size is not set")
        if (helper == null) throw GeneralSecurityException("Variant is not set")
        return g1.d_2(keySize, helper as g1.c_2)
    }

    /**
     * Walks from fromIndex toward toIndex, excluding toIndex, in whichever direction they point.
     * For each child it loads the parent bounds and the child bounds into the shared flags object,
     * then tests them.
     */
    fun findChildInRange(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val flags = helper as L_2
        val callback = payload as M_2
        val parentStart = callback.w()
        val parentEnd = callback.i()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        // Equal indices examine nothing and return null.
        while (index != toIndex) {
            val child = callback.v(index)
            val childStart = callback.n(child)
            val childEnd = callback.y(child)
            flags.b = parentStart
            flags.c = parentEnd
            flags.d = childStart
            flags.e = childEnd
            // A preferred match returns at once. An acceptable one is only remembered and replaced
            // by later ones, so from 0 to 3 with children 1 and 2 acceptable and none preferred,
            // child 2 is returned.
            if (preferredFlags != 0) {
                flags.a = preferredFlags
                if (flags.a()) return child
            }
            if (acceptableFlags != 0) {
                flags.a = acceptableFlags
                if (flags.a()) acceptable = child
            }
            index += step
        }
        return acceptable
    }

    /**
     * Picks how Gson will create a type, in fixed order: enum collections, then a no-arg
     * constructor, then a default collection or map implementation, then an error for interfaces
     * and abstract classes. Unsafe allocation is used only when allowUnsafe is true.
     */
    fun getAdapter(typeToken: TypeToken<*>, allowUnsafe: Boolean): ObjectConstructor<*> {
        val type = typeToken.type
        val rawType = typeToken.rawType
        val instanceCreators = payload as HashMap<Any?, Any?>
        if (instanceCreators.get(type) != null) throw ClassCastException()
        if (instanceCreators.get(rawType) != null) throw ClassCastException()
        val enumConstructor = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            S1.a_2(type, 0)
        } else if (rawType == EnumMap::class.java) {
            S1.a_2(type, 1)
        } else {
            null
        }
        if (enumConstructor != null) return enumConstructor
        S1.g_2.e(helper as ArrayList<*>)

        var reflectiveConstructor: ObjectConstructor<*>? = null
        // Abstract types are skipped here, because their declared constructor cannot create an
        // instance.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val failure: String? = try {
                    declaredConstructor.setAccessible(true)
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelper.constructorToString(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message + V1.c_2.e(e)
                }
                // A constructor that cannot be made accessible still yields an object constructor,
                // one that carries the failure message.
                reflectiveConstructor = if (failure != null) M1.p_2(failure, 4) else Q_2(3, declaredConstructor)
            }
        }
        if (reflectiveConstructor != null) return reflectiveConstructor

        var defaultConstructor: B.c_2? = null
        if (Collection::class.java.isAssignableFrom(rawType)) {
            // Each test asks whether the requested type accepts that implementation, so order
            // decides: Collection and List get ArrayList, Set gets LinkedHashSet, SortedSet gets
            // TreeSet and Queue gets ArrayDeque.
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                defaultConstructor = B.c_2(12)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                defaultConstructor = B.c_2(13)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                defaultConstructor = B.c_2(14)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                defaultConstructor = B.c_2(15)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // Raw maps and maps with String keys get LinkedTreeMap, so a Map<Integer, V> falls
            // through to LinkedHashMap. SortedMap reaches TreeMap, ConcurrentMap
            // ConcurrentHashMap, and ConcurrentNavigableMap ConcurrentSkipListMap.
            if (rawType.isAssignableFrom(LinkedTreeMap::class.java) &&
                (type !is ParameterizedType ||
                    (type.actualTypeArguments.isNotEmpty() && GsonTypes.getRawType(type.actualTypeArguments[0]) == String::class.java))
            ) {
                defaultConstructor = B.c_2(16)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                defaultConstructor = B.c_2(8)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                defaultConstructor = B.c_2(9)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                defaultConstructor = B.c_2(10)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                defaultConstructor = B.c_2(11)
            }
        }
        if (defaultConstructor != null) return defaultConstructor

        // An interface or abstract class gets its specific message even when allowUnsafe is true.
        val message = instantiationErrorMessage(rawType)
        if (message != null) return M1.p_2(message, 3)
        if (!allowUnsafe) {
            val failure = "Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type."
            return M1.p_2(failure, 5)
        }
        return Q_2(4, rawType)
    }

    /**
     * Dropping helper releases whatever it referenced once the operation is cancelled.
     */
    override fun onCancel() {
        helper = null
    }

    /**
     * Calls the factory with the model class and the result of the default extras' b("key", key).
     */
    fun getViewModelFromKey(modelClass: Class<*>, key: String): androidx.lifecycle.x_2 {
        return (payload as y_2).a(modelClass, (helper as O.b_2).b("key", key))
    }

    /**
     * Returns an entry only if its index is in range, its status is usable and it parsed; an index
     * of 3 on a keyset of size 3 throws.
     */
    fun getKeysetEntry(index: Int): a1.f_2 {
        val entries = payload as List<a1.f_2>
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("Invalid index " + index + " for keyset of size " + entries.size)
        }
        val entry = entries[index]
        if (!isUsableStatus(entry.b)) {
            throw IllegalStateException("Keyset-Entry at position " + index + " has wrong status")
        }
        if (entry.f) {
            throw IllegalStateException("Keyset-Entry at position " + index + " didn't parse correctly")
        }
        return entry
    }

    /**
     * Kind 10 runs the action with a checked collector and then collects the helper flow, so the
     * action's values come first. Kind 11 filters the upstream through the predicate. Any other
     * kind wraps the upstream with the transform until the wrapper aborts.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (constructor_kind) {
            10 -> {
                val safeCollector = S2.l_2(collector, coroutineContext)
                try {
                    val action = payload as H.o_2
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        action.f(safeCollector, continuation)
                    }
                } finally {
                    // The checked collector is finished even when the action throws, before that
                    // exception leaves.
                    safeCollector.m()
                }
                (helper as Flow<Any?>).collect(collector)
            }
            11 -> {
                val state = J2.m()
                val upstream = payload as SharedHandler
                val predicate = helper as H.q_2
                upstream.collect(R2.l_2(state, collector, predicate))
            }
            else -> {
                val upstream = payload as SharedHandler
                val transform = helper as H.p_2
                val whileCollector = v2.n_2(transform, collector)
                try {
                    upstream.collect(whileCollector)
                } catch (abort: S2.a_2) {
                    // Only swallow the abort raised by this collector.
                    if (abort.f !== whileCollector) throw abort
                }
            }
        }
    }

    /**
     * Resolves the file once under a double check and caches it in payload. The file lives in the
     * no-backup directory, named from app.f().
     */
    fun getInstallationFile(): File {
        if (payload == null) {
            synchronized(this) {
                if (payload == null) {
                    val app = helper as r1.f_2
                    val fileName = "PersistedInstallation." + app.f() + ".json"
                    app.a()
                    val noBackupFilesDir = app.a.getNoBackupFilesDir()
                    val file = File(noBackupFilesDir, fileName)
                    payload = file
                    // The path is cached before the existence check, so later calls skip this
                    // block whether or not the file exists.
                    if (file.exists()) {
                        return payload as File
                    }
                    app.a()
                    val filesDir = app.a.getFilesDir()
                    val legacyFile = File(filesDir, fileName)
                    // An older copy in the files directory is moved over. If the move fails, this
                    // call returns the old file, while payload already holds the new path, so
                    // later calls return the new path.
                    if (legacyFile.exists() && !legacyFile.renameTo(payload as File)) {
                        Log.e(
                            "PersistedInstallation", "Unable to move the file from back up to non back up directory",
                            IOException("Unable to move the file from back up to non back up directory")
                        )
                        return legacyFile
                    }
                }
            }
        }
        return payload as File
    }

    /**
     * Converts every entry to a keyset key in list order; an entry marked primary sets the
     * keyset's primary id. A GeneralSecurityException is rethrown wrapped in K0.b_2.
     */
    fun toKeyset(): g0_2 {
        try {
            val builder = g0_2.F()
            for (entry in payload as List<a1.f_2>) {
                val key = entry.a()
                val keyId = entry.d
                val protoKey = toKeysetEntry(key, entry.b, keyId)
                builder.e()
                g0_2.A(builder.g, protoKey)
                if (entry.e) {
                    builder.e()
                    g0_2.z(builder.g, keyId)
                }
            }
            return builder.b()
        } catch (e: GeneralSecurityException) {
            throw K0.b_2(e)
        }
    }

    /**
     * Kind 7 prints "SimpleName{a=1, b=2}", using the !! on helper, and kind 19 prints a summary
     * built from toKeyset().
     */
    override fun toString(): String {
        return when (constructor_kind) {
            7 -> {
                val builder = StringBuilder(100)
                builder.append(helper!!.javaClass.getSimpleName())
                builder.append('{')
                val entries = payload as ArrayList<String>
                val size = entries.size
                for (index in 0 until size) {
                    builder.append(entries[index])
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}').toString()
            }
            14 -> (payload as HashMap<*, *>).toString()
            19 -> a1.j_2.a(toKeyset()).toString()
            else -> super.toString()
        }
    }

    /**
     * Null entries are skipped. The first entry marked primary must have status a1.c_2.c, or the
     * call throws; with no such entry it throws as well.
     */
    fun getPrimaryEntry(): a1.f_2 {
        val entries = payload as List<a1.f_2?>
        for (entry in entries) {
            if (entry != null && entry.e) {
                if (entry.c !== a1.c_2.c) throw IllegalStateException("Keyset has primary which isn't enabled")
                return entry
            }
        }
        throw IllegalStateException("Keyset has no valid primary")
    }

    @Throws(GeneralSecurityException::class)
    fun getPrimitive(primitiveClass: Class<*>): Any? {
        val entries = payload as List<a1.f_2>
        val keyset = toKeyset()
        val primaryKeyId = keyset.E()
        var enabledCount = 0
        var hasPrimary = false
        var allPublic = true
        for (key in keyset.D()) {
            if (key.G() != Z_2.ENABLED) continue
            if (!key.H()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.E()))
            }
            if (key.F() == t0_2.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.E()))
            }
            if (key.G() == Z_2.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.E()))
            }
            // Two enabled keys that both carry the primary id throw "multiple primary keys".
            if (key.E() == primaryKeyId) {
                if (hasPrimary) throw GeneralSecurityException("keyset contains multiple primary keys")
                hasPrimary = true
            }
            if (key.D().D() != X_2.ASYMMETRIC_PUBLIC) {
                allPublic = false
            }
            enabledCount++
        }
        if (enabledCount == 0) throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        if (!hasPrimary && !allPublic) throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        for (index in 0 until entries.size) {
            if (entries[index].f || !isUsableStatus(entries[index].b)) {
                val key = keyset.B(index)
                throw GeneralSecurityException(
                    "Key parsing of key with index " + index + " and type_url " + key.D().E() + " failed, unable to get primitive"
                )
            }
        }
        // The wrapper registered for primitiveClass gets this keyset; an unregistered class throws
        // instead of returning null.
        val registry = j1.n_2.b.a.get()
        val wrappers = registry.b
        if (!wrappers.containsKey(primitiveClass)) throw GeneralSecurityException("No wrapper found for $primitiveClass")
        val wrapper = wrappers.get(primitiveClass) as B_2
        return wrapper.b(this, M1.g_2(6, registry, wrapper))
    }

    /**
     * getIdentifier returns 0 for an unknown name, so a missing string gives null rather than an
     * exception.
     */
    fun getStringResource(name: String): String? {
        val packageName = helper as String
        val resources = payload as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) return null
        return resources.getString(identifier)
    }

    @Throws(IOException::class)
    fun hasDataRow(rawContactId: Long, mimeType: String, value: String): Boolean {
        val resolver = payload as ContentResolver
        val cursor = resolver.query(
            ContactsContract.Data.CONTENT_URI, arrayOf("_id"),
            "raw_contact_id = ? AND mimetype = ? AND data1 = ?", arrayOf(rawContactId.toString(), mimeType, value), null
        )
        if (cursor != null) {
            return cursor.use { it.getCount() > 0 }
        }
        return false
    }

    @Throws(OperationApplicationException::class, RemoteException::class)
    fun insertRawContact(name: String, website: String, groupId: String?, phones: List<String>): String {
        val operations = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue("account_type", null).withValue("account_name", null).build()
        )
        operations.add(insertDataWithBackReference("vnd.android.cursor.item/name").withValue("data2", name).build())
        for (phone in phones) {
            operations.add(
                insertDataWithBackReference("vnd.android.cursor.item/phone_v2").withValue("data1", phone)
                    .withValue("data2", 2).build()
            )
        }
        operations.add(insertWebsiteRow(website).withValueBackReference("raw_contact_id", 0).build())
        // A group id that is not numeric adds no membership; the contact is still created.
        if (groupId != null) {
            val parsedGroupId = groupId.toLongOrNull()
            if (parsedGroupId != null) {
                operations.add(
                    insertDataWithBackReference("vnd.android.cursor.item/group_membership")
                        .withValue("data1", parsedGroupId).build()
                )
            }
        }
        val results = (payload as ContentResolver).applyBatch("com.android.contacts", operations)
        val uri = results[0].uri!!
        return ContentUris.parseId(uri).toString()
    }

    companion object {
        @JvmField
        var instance: SharedHandler? = null

        @JvmStatic
        fun isUsableStatus(status: Z_2): Boolean {
            val ordinal = status.ordinal
            return ordinal == 1 || ordinal == 2 || ordinal == 3
        }

        @JvmStatic
        fun insertDataRow(mimeType: String, rawContactId: Long): ContentProviderOperation.Builder {
            return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValue("raw_contact_id", rawContactId).withValue("mimetype", mimeType)
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun getPrimitiveForKey(key: f0_2): P0.a_2 {
            val serialization = toKeyData(key)
            val registry = j1.o_2.b
            val contents = registry.a.get()
            val parserIndex = G_2(C_2::class.java, serialization.b)
            if (!contents.b.containsKey(parserIndex)) {
                return j1.h_2(serialization)
            }
            return registry.a(serialization)
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toKeyData(key: f0_2): C_2 {
            val keyId = key.E()
            // RAW keys get no id requirement; key 42 with any other prefix requires id 42.
            val idRequirement: Int? = if (key.F() == t0_2.RAW) null else keyId
            return C_2.a(key.D().E(), key.D().F(), key.D().D(), key.F(), idRequirement)
        }

        @JvmStatic
        fun insertWebsiteRow(website: String): ContentProviderOperation.Builder {
            return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValue("mimetype", "vnd.android.cursor.item/website").withValue("data1", website)
                .withValue("data2", 0).withValue("data3", "2028")
        }

        @JvmStatic
        fun acquireCrossProcessLock(context: Context): SharedHandler? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            val error: Throwable = try {
                val file = File(context.getFilesDir(), "generatefid.lock")
                channel = RandomAccessFile(file, "rw").getChannel()
                lock = channel.lock()
                return SharedHandler(3, channel, lock)
            } catch (e: IOException) {
                e
            } catch (e: Error) {
                e
            } catch (e: OverlappingFileLockException) {
                e
            }
            // On any failure, whatever was acquired is released and closed and null is returned,
            // so the caller carries on without the lock.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun instantiationErrorMessage(type: Class<*>): String? {
            val modifiers = type.getModifiers()
            // Interfaces are tested first because their modifiers also include ABSTRACT and would
            // otherwise get the abstract-class message.
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + type.getName()
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                    type.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toKeysetEntry(key: P0.a_2, status: Z_2, keyId: Int): f0_2 {
            val serialization = j1.o_2.b.g(key)
            val idRequirement = key.x()
            if (idRequirement != null && idRequirement != keyId) {
                throw GeneralSecurityException("Wrong ID set for key with ID requirement")
            }
            val keyBuilder = f0_2.I()
            val dataBuilder = Y_2.G()
            dataBuilder.e()
            Y_2.z(dataBuilder.g, serialization.a)
            dataBuilder.e()
            Y_2.A(dataBuilder.g, serialization.c)
            dataBuilder.e()
            Y_2.B(dataBuilder.g, serialization.d)
            keyBuilder.e()
            f0_2.z(keyBuilder.g, dataBuilder.b())
            keyBuilder.e()
            f0_2.B(keyBuilder.g, status)
            keyBuilder.e()
            f0_2.C(keyBuilder.g, keyId)
            keyBuilder.e()
            f0_2.A(keyBuilder.g, serialization.e)
            return keyBuilder.b()
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun fromKeyset(keyset: g0_2): SharedHandler {
            // A keyset with no keys is rejected.
            if (keyset.C() <= 0) throw GeneralSecurityException("empty keyset")
            val entries = ArrayList<a1.f_2>(keyset.C())
            for (key in keyset.D()) {
                val keyId = key.E()
                var parsedKey: P0.a_2
                var parseFailed: Boolean
                try {
                    parsedKey = getPrimitiveForKey(key)
                    parseFailed = false
                } catch (e: GeneralSecurityException) {
                    // With validation off, a key that fails to parse is kept as an unparsed entry
                    // marked failed, and getKeysetEntry and getPrimitive reject it later; with
                    // validation on the error is rethrown.
                    if (e1.a_2.a.a.get()) throw e
                    val serialization = toKeyData(key)
                    parsedKey = j1.h_2(serialization)
                    parseFailed = true
                }
                if (e1.a_2.a.a.get() && !isUsableStatus(key.G())) {
                    throw GeneralSecurityException("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.")
                }
                val status = key.G()
                // Primary status comes from comparing ids, so several keys sharing the primary id
                // are all marked primary.
                val isPrimary = keyId == keyset.E()
                entries.add(a1.f_2(parsedKey, status, keyId, isPrimary, parseFailed))
            }
            // The unmodifiable list goes through the kind-19 constructor, which repeats the
            // duplicate-id and primary checks when validation is on.
            return SharedHandler(Collections.unmodifiableList(entries), HashMap<Any?, Any?>())
        }

        @JvmStatic
        fun insertDataWithBackReference(mimeType: String): ContentProviderOperation.Builder {
            return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference("raw_contact_id", 0).withValue("mimetype", mimeType)
        }
    }
}
