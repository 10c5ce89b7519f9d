package com.ralbemex.custom.utility;

public class PermissionListener {
    public void State(boolean isGranted) {

    }
}
