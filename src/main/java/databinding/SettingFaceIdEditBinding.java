/*
 * View binding of res/layout/setting_face_id_edit.xml: the face-ID edit screen with its picture,
 * name field, name clear button and delete button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.HeaderBinding;

import com.pritabex.camy.R;

public final class SettingFaceIdEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final ImageView faceIdImage;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ImageView nameClearButton;
    @NonNull
    public final TextView deleteButton;

    public SettingFaceIdEditBinding(@NonNull ConstraintLayout root, @NonNull HeaderBinding header,
            @NonNull ImageView faceIdImage, @NonNull EditText nameInput, @NonNull ImageView nameClearButton,
            @NonNull TextView deleteButton) {
        this.root = root;
        this.header = header;
        this.faceIdImage = faceIdImage;
        this.nameInput = nameInput;
        this.nameClearButton = nameClearButton;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public static SettingFaceIdEditBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.setting_face_id_edit, null, false);
        return new SettingFaceIdEditBinding((ConstraintLayout) view, HeaderBinding.bind(view.findViewById(R.id.header)),
                view.findViewById(R.id.face_id_image), view.findViewById(R.id.name_input),
                view.findViewById(R.id.name_clear_button), view.findViewById(R.id.delete_button));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
