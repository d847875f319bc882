package app.bridge

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiCallbackAdapterTest {

    @Test
    fun snackbarIsLiftedAboveTheNavigationBar() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity).also(activity::setContentView)
        val layout = Snackbar.make(root, "saved", Snackbar.LENGTH_SHORT).view as Snackbar.SnackbarLayout
        layout.setPadding(5, 5, 5, 5)
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build()

        assertSame(insets, MultiCallbackAdapter(layout, 0).onApplyWindowInsets(layout, insets))
        assertEquals(listOf(0, 0, 0, 48), listOf(layout.paddingLeft, layout.paddingTop, layout.paddingRight, layout.paddingBottom))
    }
}
