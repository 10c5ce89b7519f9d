/*
 * Three refresh overloads take nothing, a Button or a click listener, and all are empty by
 * default.
 */
package com.google.android.gms.base.listeners;

import android.view.View;
import android.widget.Button;

public class CustomAdsRequestListener {

    public void refresh(){
        
    }

    public void refresh(Button button){
        
    }

    public void refresh(View.OnClickListener onClickListener){

    }

}
