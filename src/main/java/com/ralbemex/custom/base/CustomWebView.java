/*
 * Holds a WebView and a Button behind getters; setMessage writes text on the button, which must be
 * non-null when called.
 */
package com.ralbemex.custom.base;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

public class CustomWebView extends RelativeLayout {


    private WebView mWebView;
    private Button mButton;

    public WebView getTheWebView(){
        return mWebView;
    }
    public Button getTheButton(){
        return mButton;
    }

    public void setMessage(String msg){
        mButton.setText(msg);
    }

    protected CustomWebView() {
        super(null);
    }

}
