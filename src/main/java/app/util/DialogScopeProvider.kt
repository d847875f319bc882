package app.util

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object DialogScopeProvider {
    /** The Koin parameters a fragment or dialog hands to its presenter: its arguments. */
    fun parametersFor(fragment: Fragment): ParametersHolder = parametersOf(fragment.arguments ?: Bundle())

    /** The same for an activity: its intent's extras. */
    fun getScope(activity: Activity): ParametersHolder = parametersOf(activity.intent.extras ?: Bundle())

    /** Tints a view's background with a colour resource. */
    fun applyValue(colorRes: Int, view: View) =
        ViewCompat.setBackgroundTintList(view, ContextCompat.getColorStateList(view.context, colorRes))

    /** A finished payment screen reports success to its caller. */
    fun closeScope(activity: Activity) = activity.setResult(Activity.RESULT_OK)
}
