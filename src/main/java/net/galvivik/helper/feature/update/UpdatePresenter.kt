/*
 * Downloads the update apk from the URL passed in the bundle and reports to the view.
 * startDownload removes existing fetch listeners and attaches one that turns progress into a
 * percentage and reports errors. On completion, that listener builds a uri for the saved file, and
 * startDownload then enqueues the request. The downloader is closed when the presenter is
 * destroyed, and the first view attach logs an analytics event.
 */
package net.galvivik.helper.feature.update

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import analytics.Analytics
import app.files.AppConfig
import app.util.FileUtils
import lm.PermissionsService
import moxy.MvpPresenter
import mk.UpdateView
import java.io.File

internal class UpdatePresenter(
    private val context: Context,
    private val downloader: fc.Fetch,
    private val analytics: Analytics,
    private val permissionsService: PermissionsService,
    private val appConfig: AppConfig,
    bundle: Bundle
) : MvpPresenter<UpdateView>() {

    /**
     * A missing extra gives an empty url, which is still passed to the request.
     */
    private val apkUrl = bundle.getString("extra_url") ?: ""

    fun startDownload() {
        val apkFile = File(downloadDirectory, "downloadHelper.apk")

        fc.Request(apkUrl, apkFile.path).apply {
            d = 2
            e = 2
            g = 1
        }.also {
            // Clearing earlier listeners stops a repeated call from delivering each event more
            // than once.
            downloader.getListenerSet().forEach(downloader::removeListener)

            // set download listener
            downloader.addListener(object : fc.AbstractFetchListener() {
                override fun onProgress(
                    download: fc.Download,
                    etaMilliseconds: Long,
                    downloadedBytesPerSecond: Long
                ) {
                    // Until the server sends a length, the total is unknown and no progress is shown.
                    if (download.total <= 0) return
                    // The multiplication happens before the division, in Long: 512 of 2048 bytes
                    // gives 51200 / 2048 = 25.
                    val progress = (download.downloaded * 100L / download.total).toInt()
                    viewState.showDownloadProgress(progress)
                }

                override fun onError(download: fc.Download, error: fc.Error, throwable: Throwable?) {
                    viewState.showDownloadError()
                }

                override fun onCompleted(download: fc.Download) {
                    // From Android N on, plain file uris handed to another app are rejected, so a
                    // FileUtils uri with the package name as authority is used instead.
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileUtils.getFileUri(
                            context = context,
                            authority = appConfig.packageName,
                            file = File("$downloadDirectory/downloadHelper.apk")
                        )
                    } else {
                        Uri.fromFile(apkFile)
                    }

                    viewState.openApkInstaller(uri)
                }
            })

            // enqueue new download
            downloader.enqueue(it, fc.EmptyFunc()) { viewState.showDownloadError() }
        }
    }

    override fun onDestroy() {
        downloader.close()
    }

    override fun onFirstViewAttach() {
        analytics.logEvent("app_outdated_show", emptyMap())
    }

    companion object {
        private val downloadDirectory =
            Environment.getExternalStorageDirectory().toString() + "/DownloadHelper"
    }
}
