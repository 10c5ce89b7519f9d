/*
 * Screen whose creation only inflates the activity_main_big layout; it holds no state or behaviour
 * of its own.
 */
package com.android.player;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivityBig extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_big);
    }
}
