/*
 * Binds the sign-in dialog's two sign-in buttons, its cancel button, and the loading overlay with
 * its spinner. requireViewById throws IllegalArgumentException when an id is missing, so a
 * mismatched layout fails at bind time instead of leaving null fields.
 */
package net.galvivik.helper.feature.subscription.enable.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R
import com.google.android.material.button.MaterialButton

class DialogSignInBinding(private val rootView: View) : ViewBinding {
    val btnSignIn: MaterialButton = rootView.requireViewById(R.id.btn_sign_in)
    val btnSignInWithEmail: MaterialButton = rootView.requireViewById(R.id.btn_sign_in_with_email)
    val btnCancel: MaterialButton = rootView.requireViewById(R.id.btn_cancel)
    val vLoadingBg: View = rootView.requireViewById(R.id.v_loading_bg)
    val pbLoading: ProgressBar = rootView.requireViewById(R.id.pb_loading)

    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = DialogSignInBinding(view)
    }
}
