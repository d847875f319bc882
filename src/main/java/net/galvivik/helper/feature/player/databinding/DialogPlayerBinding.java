/*
 * Binds the player menu dialog's rows: share, speed, remove from queue, and the
 * background-listening row with its checkbox. Views are looked up once, from the root given to
 * bind, which does no inflating.
 */
package net.galvivik.helper.feature.player.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

public final class DialogPlayerBinding implements ViewBinding {
    private final View root;
    public final TextView tvShare;
    public final TextView tvSpeed;
    public final TextView tvRemoveFromQueue;
    public final LinearLayout llBackgroundListening;
    public final CheckBox cbBackgroundListening;

    private DialogPlayerBinding(View root) {
        this.root = root;
        // Each field is null if the layout has no view with its id, and nothing here checks for
        // that.
        tvShare = root.findViewById(R.id.tv_share);
        tvSpeed = root.findViewById(R.id.tv_speed);
        tvRemoveFromQueue = root.findViewById(R.id.tv_remove_from_queue);
        llBackgroundListening = root.findViewById(R.id.ll_background_listening);
        cbBackgroundListening = root.findViewById(R.id.cb_background_listening);
    }

    public static DialogPlayerBinding bind(View root) {
        return new DialogPlayerBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
