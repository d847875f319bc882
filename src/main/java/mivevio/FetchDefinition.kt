package mivevio

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Fetch
 */
internal object FetchDefinition : (Scope, ParametersHolder) -> fc.d_2 {
    // One downloader for the app: it downloads one file at a time.
    override fun invoke(scope: Scope, parameters: ParametersHolder): fc.d_2 = fc.d_2()
}
