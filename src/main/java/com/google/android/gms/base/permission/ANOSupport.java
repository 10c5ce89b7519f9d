/*
 * Three-level scope value held in PermisModel's anoSupport field.
 */
package com.google.android.gms.base.permission;

public enum ANOSupport {
    None,
    CountrySpecific,
    Global,
}
