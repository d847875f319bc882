/*
 * Audio tab that reuses MediaTabFragment with the BaseMediaPresenter registered in Koin under the
 * "audio" qualifier.
 */
package audio

import mediafiles.MediaTabFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.common.BaseMediaPresenter
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

class AudioFragment : MediaTabFragment() {
    override val presenter by moxyPresenter { get<BaseMediaPresenter>(named("audio")) }
}
