package com.ralbemex.score;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.modern.R;
import com.ralbemex.score.model.ScoreBundle;

public class ScoreActivity extends AppCompatActivity {

    public static ScoreBundle config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment sets it again while the layout is inflated when the intent holds a bundle.
        config = null;
        setContentView(R.layout.activity_score);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (config != null) {

                window.setStatusBarColor(config.BackgroundColor);
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.score_ads_bg_color));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
