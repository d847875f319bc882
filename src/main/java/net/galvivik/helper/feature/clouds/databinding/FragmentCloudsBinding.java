/*
 * Binds the clouds screen: four cloud text entries and the container for the in-development
 * fragment. The constructor is private, so bind is the only way to create one. It uses
 * findViewById, so a missing id leaves that field null instead of throwing, and callers only find
 * out when they use the field.
 */
package net.galvivik.helper.feature.clouds.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

public final class FragmentCloudsBinding implements ViewBinding {
    private final View root;
    public final TextView tvGoogleDrive;
    public final TextView tvDropbox;
    public final TextView tvYandex;
    public final TextView tvOneDrive;
    public final FragmentContainerView fcIndevelopment;

    private FragmentCloudsBinding(View root) {
        this.root = root;
        tvGoogleDrive = root.findViewById(R.id.tv_google_drive);
        tvDropbox = root.findViewById(R.id.tv_dropbox);
        tvYandex = root.findViewById(R.id.tv_yandex);
        tvOneDrive = root.findViewById(R.id.tv_one_drive);
        fcIndevelopment = root.findViewById(R.id.fc_indevelopment);
    }

    public static FragmentCloudsBinding bind(View root) {
        return new FragmentCloudsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
