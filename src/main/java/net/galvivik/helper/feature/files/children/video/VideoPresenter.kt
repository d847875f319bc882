package net.galvivik.helper.feature.files.children.video

import android.content.Context
import android.os.SystemClock
import android.text.format.DateUtils
import app.mediaobserver.FileSource
import converter.ConvertState
import converter.ConvertView
import ml.LayoutSettings
import model.FileModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import navigation.Navigator
import net.galvivik.helper.files.common.BaseMediaPresenter
import net.galvivik.helper.files.common.MediaFilesViewState

/** The video tab: selected videos can be converted; the button shows while a selection exists. */
class VideoPresenter(context: Context, fileModel: FileModel, navigator: Lazy<Navigator>, layoutSettings: LayoutSettings) :
    BaseMediaPresenter(context, fileModel, navigator, layoutSettings, FileSource.MediaType.Video, 1) {
    private val convertView get() = viewState as ConvertView
    private var startedAt = 0L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        convertView.setConvertButtonState(isVisible = false, isEnabled = false)
        viewState.setProgressVisible(false)
    }

    override fun onSelectionChanged() {
        super.onSelectionChanged()
        convertView.setConvertButtonState(isVisible = selectionState.isNotEmpty(), isEnabled = startedAt == 0L)
    }

    fun onConvertClicked() {
        if (selectionState.isEmpty() || startedAt != 0L) return
        startedAt = SystemClock.elapsedRealtime()
        convertView.setBannerVisibility(false)
        convertView.setConvertButtonState(isVisible = true, isEnabled = false)
        viewState.setProgressVisible(true)
        convertView.showConvertInfo(ConvertState.ConvertData("${selectionState.size} × 1.0x", DateUtils.formatElapsedTime(0)))
    }
}

class VideoViewState : MediaFilesViewState<ConvertView>(), ConvertView {
    override fun setBannerVisibility(v: Boolean) = command("setBannerVisibility", AddToEndSingleStrategy::class) { it.setBannerVisibility(v) }
    override fun setConvertButtonState(isVisible: Boolean, isEnabled: Boolean) =
        command("setConvertButtonState", AddToEndSingleStrategy::class) { it.setConvertButtonState(isVisible, isEnabled) }
    override fun showConvertInfo(convertData: ConvertState.ConvertData) = command("showConvertInfo", AddToEndSingleStrategy::class) { it.showConvertInfo(convertData) }
}

class `VideoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = VideoViewState()
}
