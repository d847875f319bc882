package allfiles

import mediafiles.MediaTabFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter
import org.koin.android.ext.android.get

/** A folder list; each subclass gives the presenter that fixes its root. */
abstract class AllFilesFragment : MediaTabFragment() {
    abstract fun basePresenter(): BaseFilesPresenter

    override val presenter get() = basePresenter()

    override fun handleBackPressed() = super.handleBackPressed() || basePresenter().goUp()
}

/** The all-files tab, rooted at the storage root. */
class StorageFilesFragment : AllFilesFragment() {
    private val filesPresenter by moxyPresenter { get<BaseFilesPresenter>() }

    override fun basePresenter() = filesPresenter
}
