/*
 * Fragment extension that shows a MediaPlayerFragment in the activity's fc_media_player_container.
 * It makes that container visible and records the transaction on the back stack, so Back pops the
 * player.
 */
package media

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.example.savefromNew.R
import player.MediaPlayerFragment

fun Fragment.showMediaPlayer(mediaPlayerFragmentContainerId: Int) {
    // Returns silently when the fragment is not attached to an activity.
    val activity = this.activity ?: return
    val mediaPlayerFragmentId = "MediaPlayerFragment"
    // The container id argument is passed only to the player; the transaction always targets
    // R.id.fc_media_player_container.
    val mediaPlayerFragment = MediaPlayerFragment.newInstance("", mediaPlayerFragmentContainerId, true, "")
    val containerView = activity.findViewById<View>(R.id.fc_media_player_container)
    containerView.visibility = View.VISIBLE
    activity.supportFragmentManager.commit {
        replace(R.id.fc_media_player_container, mediaPlayerFragment, mediaPlayerFragmentId)
        setReorderingAllowed(true)
        addToBackStack(mediaPlayerFragmentId)
    }
}
