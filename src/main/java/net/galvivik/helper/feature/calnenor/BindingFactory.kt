package net.galvivik.helper.feature.calnenor

import androidx.fragment.app.Fragment
import net.galvivik.helper.feature.calnenor.databinding.FragmentCalneNorBinding

internal class BindingFactory : (Fragment) -> FragmentCalneNorBinding {

    /**
     * requireView() throws if no view exists yet or it was destroyed.
     */
    override fun invoke(fragment: Fragment): FragmentCalneNorBinding {
        return FragmentCalneNorBinding.bind(fragment.requireView())
    }
}
