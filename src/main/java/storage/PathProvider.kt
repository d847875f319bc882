package storage

import android.content.Context

/** The authority of the app's FileProvider, which hands out content URIs for shared files. */
class PathProvider(context: Context) {
    val authority = context.packageName + ".fileprovider"
}
