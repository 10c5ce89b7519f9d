// Stand-in for the vipulasri timeline view (a library that no registry serves): see README.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A timeline row's marker: a view that shows the drawable given to setMarker. */
public class TimelineView extends ImageView {
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarker(Drawable marker) {
        setImageDrawable(marker);
    }
}
