/*
 * Builds the app's navigation Intents and resolves the Context from the held Koin scope on every
 * call. The main, files and player intents all target MainActivity and differ only in the extra
 * they carry. Splash intents copy string params into extras, and media intents choose a viewer
 * from the file extension.
 */
package modules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.FileUtils
import navigation.Navigator
import net.galvivik.helper.feature.imageviewer.ImageViewerActivity
import net.galvivik.helper.feature.pdf.PdfViewerActivity
import net.galvivik.helper.main.MainActivity
import net.galvivik.helper.splash.SplashActivity
import org.koin.core.scope.Scope

/**
 * Реализация навигатора.
 */
class MainNavigator(
  private val scope: Scope
) : Navigator {

  override fun mainIntent(): Intent {
    val context = scope.get<Context>()

    return Intent(context, MainActivity::class.java)
  }

  override fun splashIntent(params: Map<String, String>): Intent {
    val context = scope.get<Context>()
    val intent = Intent(context, SplashActivity::class.java)
    val extras = Bundle()

    // Each entry becomes a string extra, e.g. mapOf("src" to "push") gives extra src=push; an
    // empty map still attaches an empty Bundle.
    params.forEach { (k, v) ->
      extras.putString(k, v)
    }

    intent.putExtras(extras)

    return intent
  }

  override fun openFilesIntent(): Intent {
    val context = scope.get<Context>()

    return Intent(context, MainActivity::class.java)
      .putExtra(
        "extra_open_files",
        true
      )
  }

  override fun openMediaIntent(path: String): Intent {
    // This is the text after the last dot, e.g. "a/b.mp4" gives "mp4"; a path with no dot yields
    // the whole path, which is then passed to the checks below as is.
    val fileExt = path.substringAfterLast(".")

    return when {
      // Video and audio open in MainActivity, a PDF in the PDF viewer; everything else, including unknown extensions, goes
      // to the image viewer as a one-item list starting at index 0.
      FileUtils.isVideo(fileExt) || FileUtils.isAudio(fileExt) ->
        Intent(scope.get<Context>(), MainActivity::class.java)
          .putExtra("extra_media_file_path", path)
      FileUtils.isPdf(fileExt) -> PdfViewerActivity.newIntent(scope.get(), path)
      else ->
        ImageViewerActivity.newIntent(
          scope.get(),
          arrayListOf(path),
          0,
          false
        )
    }
  }

  override fun playerIntent(): Intent {
    val context = scope.get<Context>()

    return Intent(context, MainActivity::class.java).putExtra(
      "extra_open_player",
      true
    )
  }
}
