/*
 * Reuses the AllFilesFragment screen but drives it with an AlteNexPresenter from Koin, which Moxy
 * keeps under a key built from that class name.
 */
package altenex

import allfiles.AllFilesFragment
import org.koin.android.ext.android.get
import moxy.ktx.MoxyKtxDelegate
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter
import net.galvivik.helper.files.children.downloads.AlteNexPresenter

class AlteNexFragment : AllFilesFragment() {
    private val presenterDelegate = MoxyKtxDelegate<AlteNexPresenter>(
        mvpDelegate,
        AlteNexPresenter::class.java.name + ".presenter",
        { get<AlteNexPresenter>() }
    )

    override val presenter by presenterDelegate

    /**
     * Hands the same instance to the base fragment as a BaseFilesPresenter.
     */
    override fun basePresenter(): BaseFilesPresenter = presenter
}
