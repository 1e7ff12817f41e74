/*
 * View binding of res/layout/setting_list.xml: a header and a RecyclerView, the layout of the
 * setting list screens.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pritabex.camy.R;

public final class SettingListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final RecyclerView recyclerview;

    public SettingListBinding(@NonNull ConstraintLayout root, @NonNull HeaderBinding header, @NonNull RecyclerView recyclerview) {
        this.root = root;
        this.header = header;
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static SettingListBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.setting_list, null, false));
    }

    @NonNull
    public static SettingListBinding bind(@NonNull View view) {
        return new SettingListBinding((ConstraintLayout) view, HeaderBinding.bind(view.findViewById(R.id.header)),
                view.findViewById(R.id.recyclerview));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
