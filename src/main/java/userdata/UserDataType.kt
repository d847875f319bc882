/*
 * Boolean flags that UserDataSource reads under each constant's name, falling back to the bool
 * resource when nothing is stored.
 */
package userdata

import androidx.annotation.BoolRes
import com.example.savefromNew.R

/** The flags that remote config would send; their local defaults are in res/values/user_data.xml. */
enum class UserDataType(@BoolRes val default: Int) {
    /**
     * Renaming a constant changes its preferences key, so a value stored under the old name would
     * no longer be read.
     */
    CLOUDS(R.bool.user_data_clouds),
    NEW_FILES(R.bool.user_data_new_files),
    VIDEO_COLLECTIONS(R.bool.user_data_video_collections),
    HTML_PAYWALL(R.bool.user_data_html_paywall),
    ENTRANCE_OFFER(R.bool.user_data_entrance_offer),
    SUBSCRIPTION(R.bool.user_data_subscription),
    RUSSIAN_REGION(R.bool.user_data_russian_region),
    TRIAL_AVAILABLE(R.bool.user_data_trial_available),
    ADS_UNLOCKED(R.bool.user_data_ads_unlocked),
    ROBOKASSA(R.bool.user_data_robokassa),
}
