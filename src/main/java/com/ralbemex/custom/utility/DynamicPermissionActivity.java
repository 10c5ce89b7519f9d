package com.ralbemex.custom.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

public class DynamicPermissionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        String[] permissions = b.getStringArray("LayoutIndex");
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(this, permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                if (CustomUtils.permissionListener != null)
                    CustomUtils.permissionListener.State(true);
                finish();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                if (CustomUtils.permissionListener != null)
                    CustomUtils.permissionListener.State(false);
                finish();
            }
        });
    }
}
