package allfiles

import android.os.Bundle
import android.view.View
import mediafiles.MediaTabFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter
import org.koin.android.ext.android.get

/** A folder list; each subclass gives the presenter that fixes its root. */
abstract class AllFilesFragment : MediaTabFragment() {
    abstract fun basePresenter(): BaseFilesPresenter

    override val presenter get() = basePresenter()

    override fun handleBackPressed() = super.handleBackPressed() || basePresenter().goUp()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.setFragmentResultListener(KEY_FOLDER_CREATED, viewLifecycleOwner) { _, _ -> basePresenter().onFolderCreated() }
    }
}

/** The all-files tab, rooted at the storage root. */
class StorageFilesFragment : AllFilesFragment() {
    private val filesPresenter by moxyPresenter { get<BaseFilesPresenter>() }

    override fun basePresenter() = filesPresenter
}
