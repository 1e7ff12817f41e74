/*
 * First-run page that explains the permissions the app asks for (list in PermissionInfoAdapter).
 * The confirm text closes it (ClickDispatcher 6); MainActivity then asks for the permissions.
 */
package com.pritabex.camy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.gallery2.PermissionInfoAdapter;
import app.gallery2.PermissionInfoItem;
import app.ui.ClickDispatcher;

public final class PermissionInfoActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_info);
        PermissionInfoAdapter adapter = new PermissionInfoAdapter(this);
        RecyclerView list = findViewById(R.id.rv_permission_info);
        list.setAdapter(adapter);
        adapter.submitList(Arrays.asList(
                new PermissionInfoItem(getString(R.string.permission_info_storage_title),
                        getString(R.string.permission_info_storage_content), true),
                new PermissionInfoItem(getString(R.string.permission_info_location_title),
                        getString(R.string.permission_info_location_content), false)));
        findViewById(R.id.tv_permission_info_confirm).setOnClickListener(new ClickDispatcher(this, 6));
    }
}
