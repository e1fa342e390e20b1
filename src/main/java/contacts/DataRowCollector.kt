/*
 * Sorts each data row of a contacts Cursor into caller-owned maps, keyed by raw contact id. Names
 * and phones are recorded, and group ids are listed per contact. Every row also yields a flag that
 * says whether it holds something this code would not have written. A contact whose rows raise
 * that flag at least once ends up in flaggedIds. Rows can arrive in any order, because each one
 * only adds to what the earlier rows left.
 */
package contacts

import android.database.Cursor
import app.secure.shared.SharedHandler

// Sorts data rows [raw_contact_id, _id, mimetype, data1, data14, data15, data4, data5] by contact:
// display names, phones, group ids, and into flaggedIds the contacts whose rows hold more than
// this code writes.
class DataRowCollector(
    private val names: MutableMap<Long, String>, private val phones: MutableMap<Long, List<Any?>>,
    private val uuidPrefix: String, private val flaggedIds: LinkedHashSet<Long>, private val handler: SharedHandler,
    private val groupIds: MutableMap<Long, MutableList<Long>>
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        val rawContactId = cursor.getLong(cursor.getColumnIndexOrThrow("raw_contact_id"))
        val mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mimetype"))
        val data1Index = cursor.getColumnIndexOrThrow("data1")
        val data1 = cursor.getString(data1Index)
        // Each branch does its own recording and then gives the row's flag value.
        val extra = when (mimeType) {
            "vnd.android.cursor.item/name" -> {
                // A name row with a null data1 leaves any earlier name in place. A later name row
                // for the same contact overwrites it.
                if (data1 != null) names[rawContactId] = data1
                // Only the given name is written here; a prefix or middle name came from elsewhere.
                !isEmpty(cursor, "data4") || !isEmpty(cursor, "data5")
            }
            "vnd.android.cursor.item/phone_v2" -> {
                // The row's _id is kept as a String, the form applyContactUpdates takes back.
                val phone = mapOf("id" to cursor.getLong(cursor.getColumnIndexOrThrow("_id")).toString(), "number" to data1)
                // The list is rebuilt as a new one with this phone added at the end, so phones
                // keep their row order. For example, rows 111 then 222 give [111, 222].
                phones[rawContactId] = (phones[rawContactId] ?: emptyList()) + phone
                false
            }
            "vnd.android.cursor.item/group_membership" -> {
                // A membership row with no group id is skipped, so no 0 or missing id is listed.
                if (!cursor.isNull(data1Index)) {
                    groupIds.getOrPut(rawContactId) { ArrayList() }.add(cursor.getLong(data1Index))
                }
                false
            }
            "vnd.android.cursor.item/website" -> data1 == null || !data1.startsWith(uuidPrefix)
            "vnd.android.cursor.item/photo" -> !cursor.isNull(cursor.getColumnIndexOrThrow("data14")) ||
                !cursor.isNull(cursor.getColumnIndexOrThrow("data15"))
            // The kind-16 handler's helper holds the mimetypes this code never writes.
            else -> (handler.helper as Set<*>).contains(mimeType)
        }
        // flaggedIds is a set, so a contact with several extra rows is added once.
        if (extra) flaggedIds.add(rawContactId)
    }

    /**
     * Both null and "" count as empty.
     */
    private fun isEmpty(cursor: Cursor, column: String): Boolean =
        cursor.getString(cursor.getColumnIndexOrThrow(column)).isNullOrEmpty()
}
