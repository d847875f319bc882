/*
 * Gives the path of the device's primary external storage directory.
 */
package storage

import android.content.Context
import android.os.Environment

class StorageModel(private val context: Context) {
    fun rootPath(): String = Environment.getExternalStorageDirectory().path
}
