package app.util

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object DialogScopeProvider {
    /** The Koin parameters a fragment or dialog hands to its presenter: its arguments. */
    fun parametersFor(fragment: Fragment): ParametersHolder = parametersOf(fragment.arguments ?: Bundle())

    /** The same for an activity: its intent's extras. */
    fun getScope(activity: Activity): ParametersHolder = parametersOf(activity.intent.extras ?: Bundle())
}
