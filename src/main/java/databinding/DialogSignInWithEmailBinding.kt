/*
 * Binds the email sign-in dialog's view, looking up its email field and loading bar at
 * construction; requireViewById throws if either id is missing from the layout.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R

class DialogSignInWithEmailBinding(private val rootView: View) : ViewBinding {
    val etEmail: EditText = rootView.requireViewById(R.id.et_email)
    val pbLoading: ProgressBar = rootView.requireViewById(R.id.pb_loading)

    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = DialogSignInWithEmailBinding(view)
    }
}
