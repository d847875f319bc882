/*
 * Supplies Koin parameters on demand: each call wraps the activity's current intent in a
 * ParametersHolder.
 */
package net.galvivik.helper.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ActivityIntentProvider(
    private val activity: MainActivity
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return parametersOf(activity.intent)
    }
}
