package storage

import app.files.AppConfig

/** The authority of the app's FileProvider, which hands out content URIs for shared and downloaded files. */
class PathProvider(config: AppConfig) {
    val authority = config.packageName
}
