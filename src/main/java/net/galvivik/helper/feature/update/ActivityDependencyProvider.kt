package net.galvivik.helper.feature.update

import app.util.DialogScopeProvider

class ActivityDependencyProvider(
    private val activity: UpdateActivity
) : Function0<UpdateScope> {
    override fun invoke(): UpdateScope {
        return DialogScopeProvider.getScope(activity)
    }
}
