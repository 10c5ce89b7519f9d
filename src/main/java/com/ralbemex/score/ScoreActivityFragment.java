package com.ralbemex.score;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.ads.AdsManager;
import com.google.ads.AdsType;
import com.google.ads.base.BaseFragment;
import com.google.ads.base.interstitial.InterstitialAds;
import com.google.ads.base.rewarded.RewardedAds;
import com.google.ads.data.StorageData;
import com.google.ads.model.ScoreConfig;
import com.google.android.gms.ads.modern.R;
import com.google.android.gms.base.listeners.AdsActivityListener;
import com.google.android.gms.base.listeners.AdsListener;
import com.google.android.gms.base.permission.AdsNetworks;
import com.ralbemex.score.adapter.ScoreAdapter;
import com.ralbemex.score.model.ScoreBundle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScoreActivityFragment extends BaseFragment implements ScoreClickListener {
    ScoreAdapter mActivityAdapter;
    private boolean isRewardedLoaded = true;
    private List<ScoreConfig> scoreConfigList = null;
    private ImageView scoreMainImage;
    private InterstitialAds interstitialAds;
    private RewardedAds rewardedAds;
    private AdsListener adsListener;
    private ScoreLineModel scoreLineModel;
    private AdsActivityListener adsActivityListener = new AdsActivityListener(getActivity());


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_score, container, false);

        if (getActivity().getIntent().getExtras() != null) {
            ScoreBundle extra = (ScoreBundle) getActivity().getIntent().getSerializableExtra(new ScoreBundle().KEY);
            ScoreActivity.config = extra;
            if (ScoreActivity.config != null) {
                if (ScoreActivity.config.getScoreConfigList() != null && ScoreActivity.config.getScoreConfigList().size() > 0) {
                    scoreConfigList = ScoreActivity.config.getScoreConfigList();
                }
            }
        }

        setAds();
        if (scoreConfigList == null) {
            loadScoreData();
        }

        findView(v);

        return v;
    }

    private void setAds() {
        interstitialAds = new InterstitialAds(getActivity(), "ScoreTypeInterstitial", true);
        interstitialAds.setAdsActivityListener(adsActivityListener);
        rewardedAds = new RewardedAds(getActivity(), "ScoreTypeReward", true);
        rewardedAds.setAdsActivityListener(adsActivityListener);


        adsListener = new AdsListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                interstitialAds.loadAd(false);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                saveResult();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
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
            }
        };
        interstitialAds.SetListener(adsListener);
        rewardedAds.SetListener(new AdsListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                interstitialAds.loadAd(false);
                isRewardedLoaded = false;

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isRewardedLoaded = true;
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                saveResult();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onLoadNextAds() {
                super.onLoadNextAds();
            }


            @Override
            public void onVideoStarted() {
                super.onVideoStarted();
                Log.i("SCORE", "onVideoStarted");
            }

            @Override
            public void onVideoCompleted() {
                super.onVideoCompleted();
                Log.i("SCORE", "onVideoCompleted");
                saveResult();
            }

            @Override
            public void onRewarded(Object reward) {
                super.onRewarded(reward);
                Log.i("SCORE", "onRewarded");
            }
        });
    }

    private void findView(View v) {
        scoreMainImage = v.findViewById(R.id.no_ads_icon);
        RecyclerView mRecyclerView = v.findViewById(R.id.scoreRecyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(v.getContext());
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mActivityAdapter = new ScoreAdapter(v.getContext(), new ArrayList<>(), this);
        mActivityAdapter.SetData(setDataListItems(new ArrayList<>()));
        mRecyclerView.setAdapter(mActivityAdapter);
    }

    private List<ScoreLineModel> setDataListItems(List<ScoreLineModel> listItems) {
        ScoreConfig config = StorageData.GetScore();
        if (config == null || config.lastTime < 1) {
            config = new ScoreConfig();
            config.level = 0;
            config.lastTime = 0;
        }
        Calendar calendar = Calendar.getInstance();
        long levelSubTime = config.lastTime - calendar.getTimeInMillis();
        if (levelSubTime > 0) {
            mActivityAdapter.setActivetime(config.lastTime);
            scoreMainImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.adblock_green));
            boolean isSetActive = false;
            for (int i = 0; i < scoreConfigList.size(); i++) {
                ScoreConfig cc = scoreConfigList.get(i);
                ScoreLineModel tl = new ScoreLineModel(cc);
                if (levelSubTime > cc.lastTime) {
                    tl.setStatus(ScoreStatus.PASSIVE);
                } else {
                    if (i == 0) {
                        tl.setStatus(ScoreStatus.ACTIVE);
                    } else {
                        if (isSetActive) {
                            tl.setStatus(ScoreStatus.BEFOREACTIVE);
                        } else {
                            tl.setStatus(ScoreStatus.ACTIVE);
                        }
                    }
                    isSetActive = true;
                }

                listItems.add(tl);
            }
        } else {
            scoreMainImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.adblock_gray));

            for (int i = 0; i < scoreConfigList.size(); i++) {
                ScoreConfig cc = scoreConfigList.get(i);
                ScoreLineModel tl = new ScoreLineModel(cc);
                if (i == 0) {
                    tl.setStatus(ScoreStatus.ACTIVE);
                } else {
                    tl.setStatus(ScoreStatus.BEFOREACTIVE);
                }
                listItems.add(tl);
            }
        }
        for (ScoreLineModel item : listItems) {
            if (item.mStatus == ScoreStatus.ACTIVE) {
                if (item.config.adsClass.toLowerCase()
                        .equalsIgnoreCase(AdsType.Interstitial.toString().toLowerCase())) {
                    interstitialAds.loadAd(false);
                } else if (item.config.adsClass.toLowerCase()
                        .equalsIgnoreCase(AdsType.Rewarded.toString().toLowerCase())) {
                    rewardedAds.loadAd(false);
                }
                break;
            }
        }
        return listItems;
    }

    @Override
    public void onClick(View v, ScoreLineModel model) {
        scoreLineModel = model;
        boolean isRequested = false;
        if (AdsType.Interstitial.toString().toLowerCase()
                .equalsIgnoreCase(model.config.adsClass.toLowerCase())) {
            isRequested = !interstitialAds.showAd();
        } else if (AdsType.Rewarded.toString().toLowerCase()
                .equalsIgnoreCase(model.config.adsClass.toLowerCase())) {
            if (isRewardedLoaded) {
                isRequested = !rewardedAds.showAd();
            } else {
                isRequested = !interstitialAds.showAd();
            }
        }
        if (isRequested) {
            Toast.makeText(getActivity(), getString(R.string.ads_loading), Toast.LENGTH_LONG).show();
        }
    }

    private void saveResult() {
        ScoreConfig config = new ScoreConfig();
        config.AdsNetworks = scoreLineModel.config.AdsNetworks;
        config.adsClass = scoreLineModel.config.adsClass;
        config.lastTime = Calendar.getInstance().getTimeInMillis() + scoreLineModel.config.lastTime + DateUtils.HOUR_IN_MILLIS;
        config.level = scoreLineModel.config.level;
        config.Message = scoreLineModel.config.Message;

        StorageData.SaveScore(config);
        mActivityAdapter.SetData(setDataListItems(new ArrayList<>()));
    }

    private void loadScoreData() {
        if (scoreConfigList == null) {
            if (AdsManager.scoreConfigs != null && AdsManager.scoreConfigs.size() > 0) {
                scoreConfigList = AdsManager.scoreConfigs;
            } else {
                scoreConfigList = new ArrayList<>();

                ScoreConfig item1 = new ScoreConfig();
                item1.adsClass = AdsType.Interstitial.toString();
                item1.AdsNetworks = AdsNetworks.GOOGLE.toString();
                item1.level = 1;
                item1.lastTime = DateUtils.DAY_IN_MILLIS;
                item1.Message = getResources().getString(R.string.ads_btn_a_day);

                ScoreConfig item2 = new ScoreConfig();
                item2.adsClass = AdsType.Rewarded.toString();
                item2.AdsNetworks = AdsNetworks.GOOGLE.toString();
                item2.level = 2;
                item2.lastTime = 3 * DateUtils.DAY_IN_MILLIS;
                item2.Message = getResources().getString(R.string.ads_btn_three_day);

                ScoreConfig item3 = new ScoreConfig();
                item3.adsClass = AdsType.Rewarded.toString();
                item3.AdsNetworks = AdsNetworks.GOOGLE.toString();
                item3.level = 3;
                item3.lastTime = DateUtils.WEEK_IN_MILLIS;
                item3.Message = getResources().getString(R.string.ads_btn_a_week);

                scoreConfigList.add(item1);
                scoreConfigList.add(item2);
                scoreConfigList.add(item3);
            }
        }
    }

    public void clickTest(View view) {
    }


}
