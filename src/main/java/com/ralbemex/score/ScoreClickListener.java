package com.ralbemex.score;

import android.view.View;

public interface ScoreClickListener {
    void onClick(View v, ScoreLineModel model);
}
