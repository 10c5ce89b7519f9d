/*
 * Renders an app-promotion ad. The constructor inflates a layout matching the AdsSize, binds the
 * title, description, icon and action views, wires a click handler, and runs load at once. load
 * fills the texts, picks a button label for the current language, and fetches images with Picasso;
 * the layout stays hidden until the icon request ends, whether it succeeds or fails. A click
 * either downloads the app's install file, asking for storage permission first, or opens the
 * package by ID, then shows a toast and reports onAdOpened.
 */
package com.ralbemex.custom.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsSize;
import com.ralbemex.custom.CustomConfig;
import com.ralbemex.custom.R;
import com.ralbemex.custom.event.MYBUS;
import com.ralbemex.custom.event.MyBusEventListener;
import com.ralbemex.custom.model.AppInfoAd;
import com.ralbemex.custom.utility.CustomUtils;
import com.ralbemex.custom.utility.Downloader;
import com.ralbemex.custom.utility.PermissionListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

@SuppressLint("ViewConstructor")
public class MobileAppView extends BaseAdView {

    AppInfoAd mobileApp;
    private RelativeLayout relativeLayout;
    View view;
    TextView title;
    TextView desc;
    ImageView imageView;//Icon
    ImageView imageFull;//Main
    TextView button;
    private AdsListener listener;
    private AdsSize adsSize = AdsSize.BANNER_AUTO;


    public MobileAppView(Context context, AppInfoAd mobileApp, AdsSize adsSize) {
        super(context, mobileApp, adsSize);
        // init picks the layout from adsSize, so it must be set before init runs.
        this.adsSize = adsSize;
        this.mobileApp = mobileApp;

        init();

        MYBUS.setListener(new MyBusEventListener() {
        });

    }

    /**
     * Forces the inflated view and its root to redraw and lay out again; the Picasso callbacks
     * call it after changing visibility once construction is done.
     */
    private void refreshDrawable() {

        view.refreshDrawableState();
        view.invalidate();
        view.requestLayout();
        view.postInvalidate();

        view.forceLayout();
        if (view.getRootView() != null) {
            view.getRootView().refreshDrawableState();
            view.getRootView().invalidate();
            view.getRootView().requestLayout();
        }

    }

    @SuppressLint("SetTextI18n")
    private void init() {

        LayoutInflater inflater = LayoutInflater.from(super.getContext());


        // A size matching none of these branches leaves view null, and the findViewById calls
        // below then throw.
        if (adsSize == AdsSize.BANNER_SMALL) {
            view = inflater.inflate(R.layout.ads_app_banner_small, this, false);
        } else if (adsSize == AdsSize.BANNER_AUTO || adsSize == AdsSize.BANNER_LARGE) {
            view = inflater.inflate(R.layout.ads_app_banner_large, this, false);
        } else if (adsSize == AdsSize.BANNER_MEDIUM_RECTANGLE) {
            view = inflater.inflate(R.layout.ads_app_banner_medium_rectangle, this, false);
        } else if (adsSize == AdsSize.BANNER_SMALL_RECTANGLE) {
            view = inflater.inflate(R.layout.ads_app_banner_small_50, this, false);
        } else if (adsSize == AdsSize.BANNER_FULL) {
            view = inflater.inflate(R.layout.ads_app_banner_full, this, false);
        } else if (adsSize == AdsSize.BANNER_SPECIAL) {
            view = inflater.inflate(R.layout.ads_app_banner_special, this, false);
        }

        relativeLayout = view.findViewById(R.id.ads_relative);
        //Main View
        title = view.findViewById(R.id.ads_app_title);
        desc = view.findViewById(R.id.ads_app_desc);
        imageView = view.findViewById(R.id.ads_app_icon);
        button = view.findViewById(R.id.ads_app_call_action);

        // -99 means no color was set, so the layout keeps its own background.
        if (mobileApp.BackgroundColor != -99) {
            relativeLayout.setBackgroundColor(mobileApp.BackgroundColor);
        }


        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // IsExternal chooses between downloading from AppInstallURL and opening the
                // package named by AppPackageID.
                if (mobileApp.IsExternal) {
                    downloadWithExternalStoragePermission();
                } else {
                    CustomUtils.OpenApp(MobileAppView.super.getContext(), mobileApp.AppPackageID);
                }

                // The toast and onAdOpened come right away, before any download starts or any
                // permission is answered.
                Toast.makeText(MobileAppView.super.getContext(), "Opening", Toast.LENGTH_LONG).show();
                if (listener != null) {
                    listener.onAdOpened();
                }

            }
        });

        // Stays hidden until the icon callback makes it visible.
        relativeLayout.setVisibility(View.GONE);
        // load runs during construction, before a caller can set a listener.
        load();
    }

    @Override
    public ViewGroup getView() {
        // Returns the relativeLayout found inside the inflated view, not this view, so callers
        // attach that layout.
        return relativeLayout;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void load() {
        super.load();

        title.setText(mobileApp.AppTitle);

        // Success and error both show the ad, so a failed icon does not keep it hidden.
        Picasso.get().load(mobileApp.ImageURL).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                relativeLayout.setVisibility(View.VISIBLE);
                refreshDrawable();
            }

            @Override
            public void onError(Exception e) {
                relativeLayout.setVisibility(View.VISIBLE);
                refreshDrawable();
            }
        });

        // The empty-string concatenation turns a null AppDesc into the text "null" instead of
        // throwing.
        desc.setText("" + mobileApp.AppDesc);
        String BtnName = mobileApp.BtnName;

        // Format: "name,language;name,language" - pick the name for the current language
        if (BtnName.contains(",") || BtnName.contains(";")) {
            String[] splitElement = mobileApp.BtnName.split(";");

            for (String element : splitElement) {
                String[] splitItemElement = element.split(",");
                if (splitItemElement.length > 1 && splitItemElement[1].contains(CustomConfig.Language))
                    BtnName = splitItemElement[0];
            }
            BtnName = BtnName.replace(',', ' ');
            BtnName = BtnName.replace(';', ' ');

        }


        button.setText(BtnName);

        // Only the medium-rectangle layout has a media view. It stays hidden until its image
        // loads; on error the ad shows without it.
        if (adsSize == AdsSize.BANNER_MEDIUM_RECTANGLE) {
            imageFull = view.findViewById(R.id.ads_app_media_view);
            imageFull.setVisibility(View.GONE);

            Picasso.get().load(mobileApp.FullImageURL).into(imageFull, new Callback() {
                @Override
                public void onSuccess() {
                    relativeLayout.setVisibility(View.VISIBLE);
                    imageFull.setVisibility(View.VISIBLE);
                    refreshDrawable();
                }

                @Override
                public void onError(Exception e) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    refreshDrawable();

                }
            });

        }
    }

    @Override
    public void setAdUnitId(String unitId) {
        super.setAdUnitId(unitId);
    }

    @Override
    public void setAdSizes(AdsSize adsSizes) {
        super.setAdSizes(adsSizes);
        // This only changes the medium-rectangle check in later load calls; the layout already
        // inflated stays as it is.
        adsSize = adsSizes;
    }

    @Override
    public void setAdListener(AdsListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }


    private void downloadWithExternalStoragePermission() {
        // When the permission is already granted, the download starts at once.
        if (CustomUtils.checkSelfPermission(super.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            new Downloader(getContext()).setApkUrl(mobileApp.AppInstallURL).StartDownload();
        } else {
            String[] per = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

            // The download starts only if the callback reports the permission granted; a denial
            // does nothing further.
            CustomUtils.requestPermission(super.getContext(), per, new PermissionListener() {
                @Override
                public void State(boolean state) {
                    super.State(state);
                    if (state) {
                        new Downloader(MobileAppView.this.getContext()).setApkUrl(mobileApp.AppInstallURL).StartDownload();
                    }
                }
            });

        }
    }


}
