package o2

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object AppConstants {
    /** The activity's own layout: the first child of its content frame. */
    fun getRootView(activity: Activity): View = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}
