package altenex

import allfiles.AllFilesFragment
import androidx.datastore.preferences.protobuf.i1_2
import moxy.ktx.MoxyKtxDelegate
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter
import net.galvivik.helper.files.children.downloads.AlteNexPresenter

class AlteNexFragment : AllFilesFragment() {
    /**
     * The tag is the presenter class name plus ".presenter", so fragments of this type share one
     * presenter key.
     */
    private val presenterDelegate = MoxyKtxDelegate<AlteNexPresenter>(
        mvpDelegate,
        AlteNexPresenter::class.java.name + ".presenter",
        { i1_2.m(this).a(null, AlteNexPresenter::class, null) }
    )

    private val presenter by presenterDelegate

    /**
     * The base fragment drives this downloads presenter through basePresenter().
     */
    override fun basePresenter(): BaseFilesPresenter = presenter
}
