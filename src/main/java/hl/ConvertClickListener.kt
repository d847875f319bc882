package hl

import actions.OpenBrowserEvent
import android.view.View
import app.files.MainViewModel
import mediafiles.MediaFilesFragment
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

/** Kind 1: the empty list's download button, which opens the browser tab. */
class ConvertClickListener(private val fragment: MediaFilesFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) fragment.getActivityViewModel<MainViewModel>().sendEvent(OpenBrowserEvent)
    }
}
