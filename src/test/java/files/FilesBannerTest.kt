/*
 * Hosts both FilesFragment forms (files and files.ui) and expects their banner containers to be
 * visible at first. After MainPresenter, taken from Koin with an empty Intent as its parameter, is
 * told the subscription is ACTIVE, the test expects both banners to be hidden.
 */
package files

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.example.savefromNew.R
import net.galvivik.helper.feature.subscription.SubscriptionStatus
import net.galvivik.helper.main.MainPresenter
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilesBannerTest {
    @Test
    fun bothFilesFormsShowTheBannerToAnUnpaidUserAndHideItOnceThePaidStatusIsSaved() {
        val banners = listOf(host(FilesFragment()), host(files.ui.FilesFragment()))
            .map { it.requireView().findViewById<View>(R.id.fl_banner_container)!! }
        idle { banners.all { it.isVisible } }

        GlobalContext.get().get<MainPresenter> { parametersOf(Intent()) }.onSubscriptionStateChanged(SubscriptionStatus.ACTIVE)
        idle { banners.none { it.isVisible } }
    }
}
