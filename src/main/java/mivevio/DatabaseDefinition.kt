package mivevio

import android.content.Context
import androidx.activity.m_2
import androidx.datastore.preferences.protobuf.i1_2
import net.galvivik.helper.lib.downloads.database.Database

/*
 * Database
 */
internal object DatabaseDefinition : (oo.d_2, lo.a_2) -> Database {
    /**
     * Builds the Database from the scope's Context under the fixed name DB_NAME.
     */
    override fun invoke(scope: oo.d_2, parameters: lo.a_2): Database {
        return i1_2.j(
            m_2.b(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context,
            DB_NAME, Database::class.java,
        ).apply {
            l = false
            m = true
        }.run { b() as Database }
    }

    /**
     * Name under which the download queue database is created.
     */
    private const val DB_NAME = "vdpDownloadQueue"
}
