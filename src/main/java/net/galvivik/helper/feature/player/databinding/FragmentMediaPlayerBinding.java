/*
 * Binds the player screen's video surface, its title and its five control buttons from an already
 * inflated layout. All lookups happen once, in the constructor, and getRoot returns the given
 * root.
 */
package net.galvivik.helper.feature.player.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

public final class FragmentMediaPlayerBinding implements ViewBinding {
    private final View root;
    public final SurfaceView svVideo;
    public final TextView tvTitle;
    public final Button btnPlayPause;
    public final Button btnSeekForward;
    public final Button btnStop;
    public final Button btnSpeed;
    public final Button btnPlaylist;

    private FragmentMediaPlayerBinding(View root) {
        this.root = root;
        // findViewById returns null for any id the layout lacks, and the matching field is then
        // null.
        svVideo = root.findViewById(R.id.sv_video);
        tvTitle = root.findViewById(R.id.tv_title);
        btnPlayPause = root.findViewById(R.id.btn_play_pause);
        btnSeekForward = root.findViewById(R.id.btn_seek_forward);
        btnStop = root.findViewById(R.id.btn_stop);
        btnSpeed = root.findViewById(R.id.btn_speed);
        btnPlaylist = root.findViewById(R.id.btn_playlist);
    }

    public static FragmentMediaPlayerBinding bind(View root) {
        return new FragmentMediaPlayerBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
