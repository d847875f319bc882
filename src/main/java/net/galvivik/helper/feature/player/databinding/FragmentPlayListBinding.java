/*
 * Binds the playlist sheet: the track list, a progress bar, the next track's title, the sheet's
 * root layout and its close icon. The lookups run once, in the constructor, from the root passed
 * to bind.
 */
package net.galvivik.helper.feature.player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

public final class FragmentPlayListBinding implements ViewBinding {
    private final View root;
    public final RecyclerView rvPlayList;
    public final ProgressBar progressBar;
    public final TextView tvNextTrackTitle;
    public final ConstraintLayout clBehaviorRoot;
    public final ImageView ivClose;

    private FragmentPlayListBinding(View root) {
        this.root = root;
        rvPlayList = root.findViewById(R.id.rv_play_list);
        // Null when the layout has no view with this id.
        progressBar = root.findViewById(R.id.progress_bar);
        tvNextTrackTitle = root.findViewById(R.id.tv_next_track_title);
        clBehaviorRoot = root.findViewById(R.id.cl_behavior_root);
        ivClose = root.findViewById(R.id.iv_close);
    }

    public static FragmentPlayListBinding bind(View root) {
        return new FragmentPlayListBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
