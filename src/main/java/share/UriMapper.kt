/*
 * Turns a File into a content Uri through FileUtils.getFileUri, using the presenter's context and
 * the authority from its path provider.
 */
package share

import android.net.Uri
import app.util.FileUtils
import net.galvivik.helper.feature.sharing.SharingPresenter
import java.io.File

class UriMapper(private val presenter: SharingPresenter) : (File) -> Uri {
    override fun invoke(file: File): Uri = FileUtils.getFileUri(presenter.context, presenter.pathProvider.authority, file)
}
