/*
 * Holds the zoomable PhotoView of one image page, looked up once from the root passed to bind;
 * getRoot hands that same root back.
 */
package net.galvivik.helper.feature.imageviewer.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentViewPagerImagesBinding implements ViewBinding {
    private final View root;
    public final PhotoView imageViewImage;

    private FragmentViewPagerImagesBinding(View root) {
        this.root = root;
        // Null if the layout has no view with this id.
        imageViewImage = root.findViewById(R.id.image_view_image);
    }

    public static FragmentViewPagerImagesBinding bind(View root) {
        return new FragmentViewPagerImagesBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
