/*
 * Keeps one list that mixes content rows with ad placeholders (AdapterItemViewAds), and adds a
 * placeholder at every ITEMS_PER_AD-th slot whenever items are added while
 * AdsManager.AdapterListType is active. getItemViewType marks placeholders with view type 1989,
 * onCreateViewHolder turns that type into an AdsViewHolder, and onBindViewHolder moves the
 * placeholder's view into that holder and starts its load. lastloadedAd records which positions
 * have already started loading, so each is requested once. A failed load removes its position so a
 * later bind retries it, and onLoadNextAds requests the ad ITEMS_PER_AD positions further on.
 */
package com.google.ads.base.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdsManager;
import com.google.android.gms.ads.modern.R;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.model.AdsSize;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAds extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Spacing between ad slots; the constructor replaces the default 10 with
     * AdsManager.AdapterListType.AdsCountPerItem.
     */
    private int ITEMS_PER_AD = 10;
    /**
     * Handed to every placeholder that addList and addItem create, so it only affects placeholders
     * created after it is set.
     */
    public AdsSize adsSize = null;
    protected ArrayList<Object> recyclerViewItems = new ArrayList<>();
    /**
     * List positions, not item identities, whose ad load has started; emptied whenever the item
     * list is empty before an add or after clearing.
     */
    private ArrayList<Integer> lastloadedAd = new ArrayList<>();
    private Context context;
    private Activity activity;

    public RecyclerViewAds(Activity activity) {
        // The application context is kept separately, while placeholders are built with the
        // activity itself.
        context = activity.getApplicationContext();
        this.activity = activity;
        ITEMS_PER_AD = AdsManager.AdapterListType.AdsCountPerItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the ad type makes this method return null.
        if(isAdsHolder(viewType)){
            return loadAdsHolder(parent,viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Use the provided ViewHolder on the onCreateViewHolder method to populate the current row on the RecyclerView
        if(HolderIsAds(holder)){
            // Both checks are needed: the holder type comes from the view type, while the item
            // type comes from the current list contents.
            if(recyclerViewItems.get(position) instanceof AdapterItemViewAds){
                // Loading starts before the view is attached; repeated binds of the same position
                // are ignored inside LoadBannerAds.
                LoadBannerAds(position);
                if (AdsManager.DEBUG) {
                    Log.i("LoadBannerAds", String.format("LoadBannerAds-%d", position));
                }
                AdapterItemViewAds adView = (AdapterItemViewAds) recyclerViewItems.get(position);
                // The AdsViewHolder just hosts the ad view.
                AdsViewHolder adHolder = (AdsViewHolder) holder;
                final ViewGroup bannerContainer = (ViewGroup) adHolder.itemView;
                // A recycled container may still hold an earlier ad view, so it is emptied first.
                if(bannerContainer.getChildCount()>0)
                    bannerContainer.removeAllViews();
                // A view can have only one parent, so an ad view still attached to another
                // container, such as a holder now used for a different position, is detached first
                // or addView would throw.
                if(adView != null && adView.getView() != null && adView.getView().getParent() != null){
                    ViewGroup prt = (ViewGroup) adView.getView().getParent();
                    prt.removeView(adView.getView());
                }
                if(adView != null){
                    bannerContainer.addView(adView.getView());
                }
                if(lastloadedAd.size()<1)
                    LoadBannerAdsAuto();

            }
        }
    }
    protected final boolean HolderIsAds(RecyclerView.ViewHolder holder){
        return holder instanceof AdsViewHolder;
    }
    // You can override the getItemViewType method to tell the view type based on the position of the row item.
    @Override
    public int getItemViewType(int position) {
        // Positions past the end map to -1, the same type as any content row; placeholders get the
        // fixed type 1989, which isAdsHolder also checks, so the two values must stay equal.
        if(position >= recyclerViewItems.size())
            return -1;
        if(recyclerViewItems.size()>0 && recyclerViewItems.get(position) instanceof AdapterItemViewAds)
            return 1989;
        return -1;
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
    @Override
    public int getItemCount() {
        // Counts ad placeholders as well as content rows, since both live in recyclerViewItems.
        return recyclerViewItems.size();
    }
    /**
     * Appends every element of list, which must be a List or the cast throws ClassCastException.
     * It then rescans from position 0 in steps of ITEMS_PER_AD and inserts a placeholder wherever
     * a slot does not already hold one.
     */
    protected void addList(Object list){
        if(list != null) {
            // Load records are dropped when starting from an empty list, since their positions
            // would now point at new rows.
            if(recyclerViewItems.size()<1)
                lastloadedAd = new ArrayList<>();
            recyclerViewItems.addAll((List<?>) list);
            if(AdsManager.AdapterListType.isActive()) {
                // The bound is re-read after each insert: with ITEMS_PER_AD 10 and 25 new rows,
                // ads go in at 0 (size 26), 10 (size 27) and 20 (size 28), then i=30 ends the
                // loop, leaving nine content rows after each ad.
                for (int i = 0; i < recyclerViewItems.size(); i += ITEMS_PER_AD) {
                    if (!(recyclerViewItems.get(i) instanceof AdapterItemViewAds)) {
                        final AdapterItemViewAds adView = new AdapterItemViewAds(activity,adsSize);
                        recyclerViewItems.add(i, adView);
                    }
                }
            }
        }
    }
    /**
     * Same rescan after appending one item: with 30 entries (ads at 0, 10, 20) the next append
     * puts the new row at position 30, and an ad is inserted in front of it.
     */
    protected void addItem(Object item){
        if(item != null) {
            if(recyclerViewItems.size()<1)
                lastloadedAd = new ArrayList<>();
            recyclerViewItems.add(item);
            if(AdsManager.AdapterListType.isActive()) {
                for (int i = 0; i < recyclerViewItems.size(); i += ITEMS_PER_AD) {
                    if (!(recyclerViewItems.get(i) instanceof AdapterItemViewAds)) {
                        final AdapterItemViewAds adView = new AdapterItemViewAds(activity,adsSize);
                        recyclerViewItems.add(i, adView);
                    }
                }
            }
        }
    }
    /**
     * Does nothing when already empty; otherwise it clears the rows, drops load records
     * (ResetLoadAds acts only because the list is now empty) and refreshes the view.
     */
    public void clearStreamItemList() {
        if (!recyclerViewItems.isEmpty()) {
            recyclerViewItems.clear();
            ResetLoadAds();
            notifyDataSetChanged();
        }
    }
    protected void notifyDataSetChangedAndLoadAds(){
        notifyDataSetChanged();
    }
    /**
     * Clears load records only when the list is empty; with rows present they are left untouched.
     */
    protected final void ResetLoadAds(){
        if(recyclerViewItems.size()<1)
            lastloadedAd = new ArrayList<>();
    }
    private void LoadBannerAdsAuto() {
        int lastPosition = recyclerViewItems.size();
        for(int i=0;i<lastPosition;i++){
            boolean isAd = recyclerViewItems.get(i) instanceof AdapterItemViewAds;
        }
    }
    public final RecyclerView.ViewHolder loadAdsHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_ads_container, parent, false);
        AdsViewHolder adHolder = new AdsViewHolder(view);
        return adHolder;
    }
    /**
     * Starts loading the placeholder at index, at most once while that index stays in
     * lastloadedAd; positions past the end or holding content rows are ignored.
     */
    @SuppressLint("MissingPermission")
    private void LoadBannerAds(final int index) {
        // Each index loads once until it fails.
        if (lastloadedAd.contains(index)) {
            return;
        }
        if (index >= recyclerViewItems.size()) {
            return;
        }
        Object o = recyclerViewItems.get(index);
        if (!(o instanceof AdapterItemViewAds)) {
            return;
        }
        // The index is recorded before loadAd so that a bind arriving during loading does not
        // start a second request.
        lastloadedAd.add(index);
        final AdapterItemViewAds adView = (AdapterItemViewAds) o;
        adView.setAdsListener(new AdsListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                try {
                    // Waits 500 ms on the callback's thread, then forgets the index so the next
                    // bind of that position retries the load.
                    Thread.sleep(500);
                    for (int i = 0; i < lastloadedAd.size(); i++) {
                        // remove(i) takes a list slot, not a value, which is why the slot holding
                        // index is found first.
                        if (lastloadedAd.get(i) == index) {
                            lastloadedAd.remove(i);
                            break;
                        }
                    }

                } catch (Exception ignored) {

                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
            @Override
            public void onLoadNextAds() {
                super.onLoadNextAds();
                // Chains to the next ad slot, for example index 0, then 10, then 20 with
                // ITEMS_PER_AD 10; the chain stops where the index is past the end or not a
                // placeholder.
                LoadBannerAds(index+ITEMS_PER_AD);
            }
        });
        adView.loadAd();
    }
    protected final boolean isAdsHolder(int viewType){
        return viewType == 1989;
    }
    private class AdsViewHolder extends RecyclerView.ViewHolder {
        /**
         * A ViewHolder for holding a banner ad.
         */
        AdsViewHolder(View view) {
            super(view);
        }
    }
}
