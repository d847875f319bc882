/*
 * Provides the function that binds the video collections layout to a fragment's existing view, so
 * it works only once that view exists.
 */
package net.galvivik.helper.feature.calnenor

import androidx.fragment.app.Fragment
import net.galvivik.helper.feature.calnenor.databinding.FragmentVideoCollectionsBinding

internal class BindingFactory : (Fragment) -> FragmentVideoCollectionsBinding {

    override fun invoke(fragment: Fragment): FragmentVideoCollectionsBinding {
        return FragmentVideoCollectionsBinding.bind(fragment.requireView())
    }
}
