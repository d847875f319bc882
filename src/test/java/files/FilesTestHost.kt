/*
 * Helpers shared by the files tests. TestMediaProvider, registered under MediaStore's authority,
 * answers queries from rows, a map set per content URI. deviceFile writes real files under
 * external storage. host mounts a fragment in a fresh activity, and idle polls a condition while
 * advancing the main looper's clock.
 */
package files

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import audio.AudioFragment
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** MediaStore's tables as the test fills them: path, date and size per row. */
class TestMediaProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Ignores selection and sort. Each row is path, a fixed date value and the file's current
     * length, in the projection's column order, so the caller's projection must name exactly three
     * columns in that order.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply { rows[uri].orEmpty().forEach { addRow(arrayOf(it.path, 1_700_000_000L, it.length())) } }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Lives for the whole JVM; mediaRows replaces one URI's list and leaves the other URIs'
         * entries in place.
         */
        val rows = mutableMapOf<Uri, List<File>>()
    }
}

fun deviceFile(path: String): File = File(Environment.getExternalStorageDirectory(), path).apply {
    parentFile!!.mkdirs()
    writeText(path)
}

fun mediaRows(uri: Uri, vararg files: File) {
    TestMediaProvider.rows[uri] = files.toList()
    // Registers the provider again on every call.
    Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
}

/** Chooses the audio tab of a files screen and long-presses its one row. */
fun selectInAudioTab(files: Fragment, tab: Int): AudioFragment {
    // The tab index is passed in because the audio tab is at position 2 on one files screen and 3
    // on the other.
    mediaRows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, deviceFile("Music/track.mp3"))
    files.requireView().findViewById<TabLayout>(com.example.savefromNew.R.id.tab_layout)!!.getTabAt(tab)!!.select()
    idle { files.childFragmentManager.fragments.any { it is AudioFragment && it.isResumed } }
    val audio = files.childFragmentManager.fragments.first { it is AudioFragment } as AudioFragment
    idle { audio.binding.rvVideo.childCount == 1 }
    audio.binding.rvVideo.getChildAt(0).performLongClick()
    idle { audio.binding.rvVideo.getChildAt(0).isActivated }
    return audio
}

fun <F : Fragment> host(fragment: F): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idle()
    return fragment
}

fun idle(until: () -> Boolean = { true }) {
    // Each of up to 1000 rounds advances the looper clock 20 ms and sleeps 20 ms, so giving up
    // takes about 20 s; the default condition returns after the first round.
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (until()) return
        Thread.sleep(20)
    }
    error("condition not met")
}

/**
 * Uses a row's tv_name text if the row has one; otherwise the row itself must be a TextView, or
 * the cast throws.
 */
fun RecyclerView.texts(): List<String> = (0 until childCount).map { i ->
    getChildAt(i).let { it.findViewById<android.widget.TextView>(com.example.savefromNew.R.id.tv_name)?.text ?: (it as android.widget.TextView).text }.toString()
}

fun View.rv(id: Int): RecyclerView = findViewById(id)!!
