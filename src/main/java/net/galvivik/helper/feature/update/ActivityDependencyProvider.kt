/*
 * Gives Koin parameters for an UpdateActivity on demand, taking them from DialogScopeProvider's
 * scope for that activity.
 */
package net.galvivik.helper.feature.update

import app.util.DialogScopeProvider
import org.koin.core.parameter.ParametersHolder

class ActivityDependencyProvider(
    private val activity: UpdateActivity
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return DialogScopeProvider.getScope(activity)
    }
}
