package com.google.android.gms.base.permission;

/**
 * Process-wide permission settings held by AdsManager; it carries no rules yet.
 */
public class PermissionPolicy {
}
