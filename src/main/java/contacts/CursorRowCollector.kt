/*
 * Collects row ids from a Cursor, one row per call, in whichever of two roles the constructor
 * picked. In the raw-contact role every id is kept and some are also flagged. In the group role
 * only the ids of live groups with the wanted title are kept. Both roles append to caller-owned
 * LinkedHashSets, so ids keep their first-seen order and duplicates are dropped.
 */
package contacts

import android.database.Cursor

// Collects ids row by row, in one of two roles chosen by the constructor: over raw_contacts rows
// [_id, starred, custom_ringtone], or over groups rows [_id, system_id, title, deleted].
class CursorRowCollector private constructor(
    private val ids: LinkedHashSet<Long>, private val flaggedIds: LinkedHashSet<Long>?, private val groupTitle: String?
) : (Cursor) -> Unit {
    // Every raw contact id goes into rawContactIds; one that carries something of its own
    // (starred, a custom ringtone) also goes into flaggedIds.
    constructor(rawContactIds: LinkedHashSet<Long>, flaggedIds: LinkedHashSet<Long>) : this(rawContactIds, flaggedIds, null)

    // Only the ids of groups titled groupTitle go into matchingGroupIds. A group marked deleted
    // matches nothing.
    constructor(groupTitle: String, matchingGroupIds: LinkedHashSet<Long>) : this(matchingGroupIds, null, groupTitle)

    override fun invoke(cursor: Cursor) {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        // Only the group constructor leaves flaggedIds null, so a null here selects the groups
        // role. That role reads the deleted and title columns and none of the raw-contact columns.
        if (flaggedIds == null) {
            val deleted = cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) != 0
            // The title must equal groupTitle exactly, so a null title never matches.
            if (!deleted && cursor.getString(cursor.getColumnIndexOrThrow("title")) == groupTitle) {
                ids.add(id)
            }
            return
        }
        ids.add(id)
        val starred = cursor.getInt(cursor.getColumnIndexOrThrow("starred")) != 0
        // A custom_ringtone that is null or "" counts as none. A row with starred 0 and no
        // ringtone is kept only in ids.
        if (starred || !cursor.getString(cursor.getColumnIndexOrThrow("custom_ringtone")).isNullOrEmpty()) {
            flaggedIds.add(id)
        }
    }
}
