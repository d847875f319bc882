package sort

import net.galvivik.helper.feature.sort.SortPresenter

/** Runs once the chosen sort type is saved: logs it and closes the sort dialog. */
class SaveSortTypeAction(
    private val presenter: SortPresenter,
    private val type: SortType
) : suspend (Any?) -> Unit {
    override suspend fun invoke(saved: Any?) {
        presenter.analytics.logEvent(event = "files_sort", params = mapOf("sort_type" to type.name))
        presenter.viewState.close()
    }
}
