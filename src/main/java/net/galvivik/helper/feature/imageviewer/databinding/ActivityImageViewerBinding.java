/*
 * Wraps an already inflated image viewer layout and looks up its pager, loading spinner, control
 * strip and share and delete buttons once, in the constructor. bind does no inflating, and getRoot
 * returns the same view that was passed in.
 */
package net.galvivik.helper.feature.imageviewer.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.example.savefromNew.R;

public final class ActivityImageViewerBinding implements ViewBinding {
    private final View root;
    public final ViewPager2 pager;
    public final ProgressBar pbLoading;
    public final View llControls;
    public final View btnShare;
    public final View btnDelete;

    private ActivityImageViewerBinding(View root) {
        this.root = root;
        // findViewById returns null when the id is absent, so each of these fields is null if the
        // passed layout lacks that view.
        pager = root.findViewById(R.id.pager);
        pbLoading = root.findViewById(R.id.pb_loading);
        llControls = root.findViewById(R.id.ll_controls);
        btnShare = root.findViewById(R.id.btn_share);
        btnDelete = root.findViewById(R.id.btn_delete);
    }

    public static ActivityImageViewerBinding bind(View root) {
        return new ActivityImageViewerBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
