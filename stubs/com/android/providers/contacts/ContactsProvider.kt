// Stand-in for the device's contacts provider (a host service, not rebuilt): the tables raw_contacts,
// data and groups in a private in-memory SQLite database, the table being the URI's first path segment.
package com.android.providers.contacts

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class ContactsProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type TEXT, account_name TEXT, " +
                "starred INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT, deleted INTEGER NOT NULL DEFAULT 0)"
        )
        // As on the device, data1 to data14 are TEXT, so a number stored there matches its string form.
        db.execSQL(
            "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, " +
                "mimetype TEXT NOT NULL, " + (1..14).joinToString("") { "data$it TEXT, " } + "data15 BLOB)"
        )
        db.execSQL(
            "CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, system_id TEXT, title TEXT, " +
                "deleted INTEGER NOT NULL DEFAULT 0)"
        )
        return true
    }

    /**
     * Only the table's own columns are there; the device's data rows also carry raw contact and
     * contact columns.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        // As on the device, a name row without a display name gets one from the given name.
        if (row.getAsString("mimetype") == "vnd.android.cursor.item/name" && row.getAsString("data1") == null) {
            row.put("data1", row.getAsString("data2"))
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, row))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update(table(uri), values, selection, selectionArgs)

    /**
     * Rows are removed at once; the device's provider, called without the sync-adapter flag, only
     * sets deleted to 1 on raw contacts and groups.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete(table(uri), selection, selectionArgs)

    override fun getType(uri: Uri): String? = null

    override fun shutdown() = db.close()

    private fun table(uri: Uri): String {
        val table = uri.pathSegments.firstOrNull()
        require(table == "raw_contacts" || table == "data" || table == "groups") { "Unknown URI $uri" }
        return table!!
    }
}
