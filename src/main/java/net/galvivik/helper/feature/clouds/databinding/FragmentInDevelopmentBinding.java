/*
 * Binds the in-development screen, which holds only a toolbar. bind wraps the private constructor;
 * findViewById returns null for a missing toolbar id, and that null is stored as it is.
 */
package net.galvivik.helper.feature.clouds.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

public final class FragmentInDevelopmentBinding implements ViewBinding {
    private final View root;
    public final Toolbar toolbar;

    private FragmentInDevelopmentBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
    }

    public static FragmentInDevelopmentBinding bind(View root) {
        return new FragmentInDevelopmentBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
