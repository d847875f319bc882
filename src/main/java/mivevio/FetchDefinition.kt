package mivevio

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Fetch
 */
internal object FetchDefinition : (Scope, ParametersHolder) -> fc.Fetch {
    // One downloader for the app: it downloads one file at a time.
    override fun invoke(scope: Scope, parameters: ParametersHolder): fc.Fetch = fc.Fetch()
}
