/*
 * Extends the shared media presenter for the video tab with a convert action. The action copies
 * the audio track of each selected video into an .m4a file in the download folder. startedAt marks
 * a running conversion: it blocks a second start, keeps the button disabled and is the base for
 * the speed and elapsed time shown. Files are done one after another on the IO dispatcher, and
 * progress adds each file's media time to the total of the files before it. VideoViewState keeps
 * the button, banner and progress info, so a reattached view sees the last values.
 */
package net.galvivik.helper.feature.files.children.video

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaScannerConnection
import android.os.SystemClock
import android.text.format.DateUtils
import app.mediaobserver.FileSource
import com.example.savefromNew.R
import converter.ConvertState
import converter.ConvertView
import java.io.File
import java.nio.ByteBuffer
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ml.LayoutSettings
import model.FileModel
import moxy.MvpView
import moxy.presenterScope
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import navigation.Navigator
import net.galvivik.helper.files.common.BaseMediaPresenter
import net.galvivik.helper.files.common.MediaFilesViewState

/** The video tab: selected videos can be converted; the button shows while a selection exists. */
class VideoPresenter(context: Context, fileModel: FileModel, navigator: Lazy<Navigator>, layoutSettings: LayoutSettings) :
    BaseMediaPresenter(context, fileModel, navigator, layoutSettings, FileSource.MediaType.Video, 1) {
    /**
     * viewState comes from VideoViewState, which implements ConvertView, so this cast holds.
     */
    private val convertView get() = viewState as ConvertView
    /**
     * 0 means no conversion is running; any other value is the elapsedRealtime at which the
     * current one started.
     */
    private var startedAt = 0L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        convertView.setConvertButtonState(isVisible = false, isEnabled = false)
        viewState.setProgressVisible(false)
    }

    override fun onSelectionChanged() {
        super.onSelectionChanged()
        // The button is visible while something is selected and enabled only when no conversion is
        // running.
        convertView.setConvertButtonState(isVisible = selectionState.isNotEmpty(), isEnabled = startedAt == 0L)
    }

    fun onConvertClicked() {
        // Ignores clicks when nothing is selected or while a conversion is running.
        if (selectionState.isEmpty() || startedAt != 0L) return
        startedAt = SystemClock.elapsedRealtime()
        convertView.setBannerVisibility(false)
        convertView.setConvertButtonState(isVisible = true, isEnabled = false)
        viewState.setProgressVisible(true)
        showConvertInfo(0)
        // A snapshot, so selection changes during the conversion do not change which files are
        // processed.
        val paths = selectionState.toList()
        presenterScope.launch {
            var doneUs = 0L
            val folder = fileModel.downloadFolder().first()
            for (path in paths) {
                var fileUs = 0L
                // The output takes the video's base name; for example, /x/clip.mp4 becomes
                // clip.m4a in the download folder.
                extractAudio(path, File(folder, File(path).nameWithoutExtension + ".m4a"))
                    .conflate().catch { viewState.showMessage(R.string.files_convert_no_audio) }
                    .collect { fileUs = it; showConvertInfo(doneUs + it) }
                // fileUs holds the last time seen for that file, which is its full duration when
                // known, so the next file's progress starts after it.
                doneUs += fileUs
            }
            // Clearing startedAt first lets the button update below enable the button.
            startedAt = 0L
            viewState.setProgressVisible(false)
            convertView.setBannerVisibility(true)
            convertView.setConvertButtonState(isVisible = selectionState.isNotEmpty(), isEnabled = true)
        }
    }

    /** Speed is the media time done over the time taken. */
    private fun showConvertInfo(doneUs: Long) {
        val tookMs = SystemClock.elapsedRealtime() - startedAt
        // Divides media milliseconds by elapsed milliseconds: 30 000 000 µs done in 10 000 ms
        // gives 3.0x. coerceAtLeast(1) avoids dividing by zero, and Locale.US keeps the decimal
        // point.
        val speed = String.format(Locale.US, "%.1fx", doneUs / 1000.0 / tookMs.coerceAtLeast(1))
        // formatElapsedTime takes seconds; for example, 75 s shows as 01:15.
        convertView.showConvertInfo(ConvertState.ConvertData(speed, DateUtils.formatElapsedTime(tookMs / 1000)))
    }

    /** Copies the video's audio track, unchanged, into [out] and registers it; emits the media time written. */
    private fun extractAudio(path: String, out: File) = flow {
        val extractor = MediaExtractor().apply { setDataSource(path) }
        // Picks the first track whose MIME type starts with audio/. A video without one makes
        // first throw NoSuchElementException, which the caller's catch handles.
        val track = (0 until extractor.trackCount).first { extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME).orEmpty().startsWith("audio/") }
        val format = extractor.getTrackFormat(track)
        extractor.selectTrack(track)
        out.parentFile?.mkdirs()
        val muxer = MediaMuxer(out.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // The muxer track uses the source format, so samples are copied without decoding.
        val muxerTrack = muxer.addTrack(format)
        muxer.start()
        // Allocates 1 MiB (1,048,576 bytes), which holds one sample at a time.
        val buffer = ByteBuffer.allocate(1 shl 20)
        val info = MediaCodec.BufferInfo()
        while (true) {
            buffer.clear()
            // A negative sample size marks the end of the track and ends the loop. Otherwise the
            // sample's size, time and flags describe the buffer.
            info.set(0, extractor.readSampleData(buffer, 0).takeIf { it >= 0 } ?: break, extractor.sampleTime, extractor.sampleFlags)
            muxer.writeSampleData(muxerTrack, buffer, info)
            // Emits each sample's presentation time in microseconds as progress.
            emit(info.presentationTimeUs)
            extractor.advance()
        }
        muxer.stop()
        muxer.release()
        extractor.release()
        // Lets the media scanner index the new file so that it shows up in media listings.
        MediaScannerConnection.scanFile(context, arrayOf(out.path), null, null)
        // When the format has a duration, a final emission of it makes the file count as fully
        // done.
        if (format.containsKey(MediaFormat.KEY_DURATION)) emit(format.getLong(MediaFormat.KEY_DURATION))
    }.flowOn(Dispatchers.IO)
}

class VideoViewState : MediaFilesViewState<ConvertView>(), ConvertView {
    /**
     * All three commands use AddToEndSingleStrategy, so only the latest value of each is replayed
     * to a reattached view.
     */
    override fun setBannerVisibility(visible: Boolean) = command("setBannerVisibility", AddToEndSingleStrategy::class) { it.setBannerVisibility(visible) }
    override fun setConvertButtonState(isVisible: Boolean, isEnabled: Boolean) =
        command("setConvertButtonState", AddToEndSingleStrategy::class) { it.setConvertButtonState(isVisible, isEnabled) }
    override fun showConvertInfo(convertData: ConvertState.ConvertData) = command("showConvertInfo", AddToEndSingleStrategy::class) { it.showConvertInfo(convertData) }
}

class `VideoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = VideoViewState()
}
