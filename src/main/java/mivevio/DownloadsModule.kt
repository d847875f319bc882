package mivevio

import androidx.datastore.preferences.protobuf.i1_2
import net.galvivik.helper.lib.downloads.database.Database
import net.galvivik.helper.lib.downloads.service.DownloadService
import net.galvivik.helper.lib.downloads.service.DownloadServiceRepository

// Each definition is registered as a single; the module flag also collects it for creation at start
val DownloadsModule: ko.a_2 = i1_2.s { module: ko.a_2 ->
    val rootScope = no.b_2.c
    // All four are bound to the root scope with no qualifier, so each type has a single definition
    // here.
    val databaseFactory = android.support.v4.media.e_2.a(
        go.a_2(rootScope, Database::class, null, DatabaseDefinition, 1), module
    )
    if (module.a_5) {
        module.c.add(databaseFactory)
    }
    val fetchFactory = android.support.v4.media.e_2.a(
        go.a_2(rootScope, fc.d_2::class, null, FetchDefinition, 1), module
    )
    if (module.a_5) {
        module.c.add(fetchFactory)
    }
    val downloadServiceFactory = android.support.v4.media.e_2.a(
        go.a_2(rootScope, DownloadService::class, null, DownloadServiceDefinition, 1), module
    )
    if (module.a_5) {
        module.c.add(downloadServiceFactory)
    }
    // DownloadService depends on this repository but is listed first; its lookup runs only when
    // its definition is invoked.
    val downloadServiceRepoFactory = android.support.v4.media.e_2.a(
        go.a_2(rootScope, DownloadServiceRepository::class, null, DownloadServiceRepoDefinition, 1), module
    )
    if (module.a_5) {
        module.c.add(downloadServiceRepoFactory)
    }
}
