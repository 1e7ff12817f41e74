/*
 * Shows one registered face (the "face_id_data" extra): its picture, loaded with Glide into
 * FaceIdBitmapTarget, and its name. The delete button asks for confirmation; a deleted face ends
 * the screen with result 990 so the list reloads.
 */
package com.pritabex.camy;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import app.network.NetworkSwitchActivity;
import app.preset.FaceIdData;
import app.ui.ActivityClickListener;
import app.ui.ClickDispatcher;
import app.ui.ClickRouter;
import app.ui.FaceIdBitmapTarget;
import app.viewmodel.SettingFaceIdEditViewModel;
import databinding.SettingFaceIdEditBinding;

public final class SettingFaceIdEditActivity extends NetworkSwitchActivity {
    public static final int REQUEST_CODE = 0;

    public SettingFaceIdEditBinding binding;
    public FaceIdData faceIdData;
    private SettingFaceIdEditViewModel viewModel;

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
            Glide.with(this).asBitmap().load(faceIdData.imageUrl).into(new FaceIdBitmapTarget(this));
        }
    }
}
