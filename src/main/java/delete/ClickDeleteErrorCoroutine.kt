/*
 * Turns loading off on the view, hiding progress and showing the name.
 */
package delete

import net.galvivik.helper.feature.delete.DeleteFilePresenter

internal suspend fun DeleteFilePresenter.clickDeleteError() {
    viewState.showLoading(false)
}
