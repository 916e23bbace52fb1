// Stand-in for the payment terminal SDK's content provider base (not in the tree, not served): it serves the
// bytes of the file its subclass names (getFile) as one row of a "data" column; a missing file gives no row.
package com.stripe.core.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import java.io.File

abstract class AbstractProtoContentProvider : ContentProvider() {
    abstract fun getFile(context: Context): File

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        val file = getFile(context!!)
        return MatrixCursor(arrayOf("data")).apply { if (file.exists()) addRow(arrayOf<Any>(file.readBytes())) }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("read-only")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("read-only")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("read-only")
}
