/*
 * Loads a drawable by resource id with the context's theme and can tint it with a color resource.
 * The tinting overload reuses the plain loader.
 */
package com.ralbemex.score.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;

public class VectorDrawableUtils {

    public static Drawable getDrawable(final Context context, final int id) {
        final Drawable drawable;
        // Platform vector loading with a theme is used on API levels above 23. API 23 and below go
        // through VectorDrawableCompat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            drawable = context.getResources().getDrawable(id, context.getTheme());
        } else {
            drawable = VectorDrawableCompat.create(context.getResources(), id, context.getTheme());
        }

        return drawable;
    }

    public static Drawable getDrawable(final Context context, final int id, final int colorRes) {
        final Drawable drawable = getDrawable(context, id);
        // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the resolved
        // color. colorRes must be a color resource id, not a color value.
        drawable.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);

        return drawable;
    }
}
