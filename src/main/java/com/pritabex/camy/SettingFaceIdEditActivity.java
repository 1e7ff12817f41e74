/*
 * Shows one registered face (the "face_id_data" extra): its picture, loaded with Glide into
 * FaceIdBitmapTarget, with its box drawn on it, and its name. The delete button asks for
 * confirmation; a deleted face ends the screen with result 990 so the list reloads. While the
 * camera is asked the progress dialog shows; a delete it refuses (or can't be reached for) is told
 * in a dialog and the screen stays.
 */
package com.pritabex.camy;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import app.dialog.AppDialogs;
import app.dialog.ProgressDialogFragment;
import app.network.NetworkSwitchActivity;
import app.preset.FaceIdData;
import app.preset.PreviewError;
import app.ui.ActivityClickListener;
import app.ui.ClickDispatcher;
import app.ui.ClickRouter;
import app.ui.FaceIdBitmapTarget;
import app.viewmodel.SettingFaceIdEditViewModel;
import com.pritabex.camy.widget.FaceIdImageView;
import databinding.SettingFaceIdEditBinding;

public final class SettingFaceIdEditActivity extends NetworkSwitchActivity {
    public static final int REQUEST_CODE = 0;

    public SettingFaceIdEditBinding binding;
    public FaceIdData faceIdData;
    private SettingFaceIdEditViewModel viewModel;
    private final ProgressDialogFragment progress = new ProgressDialogFragment();

    public SettingFaceIdEditViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SettingFaceIdEditViewModel.class);
        binding = SettingFaceIdEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.title.setText(getString(R.string.face_id));
        binding.header.backButton.setOnClickListener(new ClickDispatcher(this, 8));
        binding.nameClearButton.setOnClickListener(new ActivityClickListener(this, 3));
        binding.deleteButton.setOnClickListener(new ClickRouter(this, 5));

        faceIdData = (FaceIdData) getIntent().getSerializableExtra("face_id_data");
        if (faceIdData != null) {
            binding.nameInput.setText(faceIdData.name);
            if (faceIdData.bounds != null) {
                ((FaceIdImageView) binding.faceIdImage).setBoxRect(new Rect(faceIdData.bounds.left, faceIdData.bounds.top, faceIdData.bounds.right, faceIdData.bounds.bottom));
            }
            Glide.with(this).asBitmap().load(faceIdData.imageUrl).into(new FaceIdBitmapTarget(this));
        }
        FlowLiveDataConversions.asLiveData(viewModel.loading).observe(this, loading -> {
            if (loading) progress.show(this); else progress.dismiss();
        });
        FlowLiveDataConversions.asLiveData(viewModel.error).observe(this, error -> {
            if (error instanceof PreviewError.ApiError) AppDialogs.showExceptionDialog(this, ((PreviewError.ApiError) error).error, false);
            else if (error != null) AppDialogs.showAlert(this, "app_connection_error", null, true);
        });
    }
}
