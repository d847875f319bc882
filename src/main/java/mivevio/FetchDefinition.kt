package mivevio

import ab.n_2
import android.content.Context
import androidx.activity.m_2
import com.tonyodev.fetch2.database.DownloadDatabase
import en.v_2
import gc.j_2
import jc.g0_2
import jc.h0_2
import jc.i0_2
import oc.f_2
import oc.o_2

/*
 * Fetch
 */
internal object FetchDefinition : (oo.d_2, lo.a_2) -> fc.d_2 {
    override fun invoke(scope: oo.d_2, parameters: lo.a_2): fc.d_2 {
        // Uses the application context, so this single never holds an Activity or other
        // short-lived context.
        val context = (m_2.b(scope, "\$this\$single", parameters, "it", Context::class.java, null, null) as Context)
            .applicationContext
        val logger = nc.b_2.b
        val enableLogging = nc.b_2.a
        val namespace = n_2.K(context)
        val downloadFileExistDecision = oc.b_2(context, namespace)
        val sortOrder = fc.m_2.ASC

        val networkSettings: v_2 = scope.a(null, v_2::class, null)
        val networkInfoProvider = qc.a_2(networkSettings)
        // Flag a is cleared on any logger; a logger still tagged "fetch2" is renamed to the
        // namespace.
        if (logger is f_2) {
            logger.a = false
            if (logger.b == "fetch2") {
                logger.b = "LibGlobalFetchLib"
            }
        } else {
            logger.a = false
        }
        // "LibGlobalFetchLib" is the namespace here and also the cache key, database name and
        // handler name below; all uses must match.
        val config = fc.e_2(
            context,
            "LibGlobalFetchLib",
            1,
            1000L,
            networkInfoProvider,
            1,
            logger,
            false,
            true,
            enableLogging,
            true,
            downloadFileExistDecision,
            sortOrder,
            300000L,
            true,
            2,
            true,
        )
        // Reuse the modules already built for this namespace, or build and cache new ones
        val modules = synchronized(g0_2.a) {
            // Lookup and insert happen under one lock, so concurrent creations never build two
            // module sets for the namespace.
            val holders = g0_2.b
            val cached = holders["LibGlobalFetchLib"] as g0_2.a_2?
            val built = if (cached != null) {
                // The cached handlers, database and coordinators are shared; only the new config
                // is applied.
                g0_2.b_2(config, cached.a, cached.b, cached.c, cached.d, cached.e, cached.f, cached.g)
            } else {
                val namespaceHandler = o_2(null, "LibGlobalFetchLib")
                val namespaceSettings = i0_2("LibGlobalFetchLib")
                val migrations = DownloadDatabase.a_2.a()
                val databaseNamespace = n_2.K(context)
                val databaseFileExistDecision = oc.b_2(context, databaseNamespace)
                val databaseHelper = gc.i_2(
                    context, "LibGlobalFetchLib", logger, migrations, namespaceSettings, true,
                    databaseFileExistDecision
                )
                val databaseManager = j_2(databaseHelper)
                val downloadProvider = kc.a_2(databaseManager, 1)
                val coordinator = x1.c_2("LibGlobalFetchLib")
                val groupProvider = q.c_2("LibGlobalFetchLib", downloadProvider)
                val uiHandler = g0_2.c
                val listenerCoordinator = h0_2("LibGlobalFetchLib", groupProvider, downloadProvider, uiHandler)
                val newModules = g0_2.b_2(
                    config, namespaceHandler, databaseManager, downloadProvider, groupProvider, uiHandler,
                    coordinator, listenerCoordinator
                )
                // Caches the parts so a later creation for this namespace reuses them instead of
                // opening a second database.
                holders["LibGlobalFetchLib"] = g0_2.a_2(
                    namespaceHandler, databaseManager, downloadProvider, groupProvider, uiHandler, coordinator,
                    listenerCoordinator, newModules.a
                )
                newModules
            }
            // Runs on both cached and newly built modules before they are returned.
            built.d.c()
            built
        }
        val fetchConfig = modules.c
        return jc.c_2(
            fetchConfig.b, fetchConfig, modules.d, modules.f, modules.b, fetchConfig.h, modules.g, modules.e
        )
    }
}
