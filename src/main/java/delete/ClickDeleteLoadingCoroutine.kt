/*
 * Turns loading on, hiding the file name and showing progress.
 */
package delete

import net.galvivik.helper.feature.delete.DeleteFilePresenter

internal suspend fun DeleteFilePresenter.clickDeleteLoading() {
    viewState.showLoading(true)
}
