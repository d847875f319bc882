package net.galvivik.helper.feature.imageviewer

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {

    @Test
    fun opensAtIndexPagesAndRemovesDeletedPages() {
        val paths = arrayListOf("/pictures/a.png", "/pictures/b.png", "/pictures/c.png")
        val intent = ImageViewerActivity.newIntent(RuntimeEnvironment.getApplication(), paths, 1, true)
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val pager = activity.binding.pager
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()

        fun delete() {
            activity.supportFragmentManager.setFragmentResult(ImageViewerActivity.REQUEST_KEY_DELETE, bundleOf("deleted_files" to listOf("")))
            shadowOf(Looper.getMainLooper()).idle()
        }
        delete()
        assertEquals(listOf("/pictures/a.png", "/pictures/b.png"), activity.presenter.images)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        delete()
        delete()
        assertEquals(View.GONE, pager.visibility)
        assertEquals(View.VISIBLE, activity.binding.pbLoading.visibility)
    }
}
