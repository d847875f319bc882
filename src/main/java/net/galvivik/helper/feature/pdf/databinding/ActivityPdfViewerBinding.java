/*
 * Binds the PDF viewer screen's loader, title, path and error texts and its page container from a
 * layout inflated elsewhere. Each view is found once, in the constructor. PdfViewerActivity adds
 * one ImageView per rendered page to llPages.
 */
package net.galvivik.helper.feature.pdf.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

public final class ActivityPdfViewerBinding implements ViewBinding {
    private final View root;
    public final ProgressBar pbLoader;
    public final TextView tvTitle;
    public final TextView tvPath;
    public final TextView tvError;
    public final LinearLayout llPages;

    private ActivityPdfViewerBinding(View root) {
        this.root = root;
        // Each lookup is null when the layout lacks its id.
        pbLoader = root.findViewById(R.id.pb_loader);
        tvTitle = root.findViewById(R.id.tv_title);
        tvPath = root.findViewById(R.id.tv_path);
        tvError = root.findViewById(R.id.tv_error);
        llPages = root.findViewById(R.id.ll_pages);
    }

    public static ActivityPdfViewerBinding bind(View root) {
        return new ActivityPdfViewerBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
