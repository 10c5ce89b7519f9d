package com.ralbemex.custom.utility;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralbemex.custom.CustomConfig;

public class CustomUtils {
    public static PermissionListener permissionListener;

    @SuppressLint("WrongConstant")
    public static void OpenApp(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission,
                android.os.Process.myPid(),
                android.os.Process.myUid());
    }

    @SuppressLint("CheckResult")
    public static void requestPermission(Context context, String[] neededPermission, PermissionListener listener) {
        permissionListener = listener;
        Intent i = new Intent(CustomConfig.mainApp, DynamicPermissionActivity.class);
        Bundle extras = new Bundle();
        extras.putStringArray("LayoutIndex", neededPermission);
        i.putExtras(extras);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CustomConfig.mainApp.startActivity(i);
    }
}
