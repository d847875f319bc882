/*
 * Builds the Room download-queue Database from the scope's Context.
 */
package mivevio

import android.content.Context
import androidx.room.Room
import net.galvivik.helper.lib.downloads.database.Database
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Database
 */
internal object DatabaseDefinition : (Scope, ParametersHolder) -> Database {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Database {
        // When the schema version changes with no migration, Room drops and recreates the tables,
        // so queued rows are lost instead of the open failing.
        return Room.databaseBuilder(
            scope.get<Context>(),
            Database::class.java, DB_NAME,
        ).fallbackToDestructiveMigration().build()
    }

    private const val DB_NAME = "vdpDownloadQueue"
}
