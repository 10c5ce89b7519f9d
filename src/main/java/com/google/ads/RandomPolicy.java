/*
 * Chooses which ad network serves the next request, based on one config entry. loadData filters
 * networks by the active and passive lists, builds one weighted entry per matching CnfAd item and
 * computes each entry's target share; loadConfig then restores saved counters. getConfigType picks
 * a network in one of three modes (cycling a schema list, uniform random, or weight balancing) and
 * returns that network's config if it is active, re-picking otherwise. Counters live in the inner
 * entries and a shared TotalCounter; with saving on, the entries are written to Hawk when the
 * object is finalized.
 */
package com.google.ads;

import com.google.android.gms.base.config.AdsObject;
import com.google.android.gms.base.config.ConfigObject;
import com.google.android.gms.base.listeners.AdsConfigListener;
import com.google.android.gms.base.model.AdsConfig;
import com.google.android.gms.base.permission.AdsNetworks;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class RandomPolicy {
    private String TAG = "RandomPolicy";
    private String TAGparent = "";
    private String TAGLocal = "RandomPolicy";
    private AdsConfigListener adsConfigListener;
    /**
     * Mode flags from the config: schema wins when its list is non-empty, random applies only
     * while ruller is off, and weight balancing covers every other case.
     */
    private boolean
            IsRuller = false,
            IsRandom = true,
            IsSchema = false;

    /**
     * TotalCounter counts picks across all entries; TotalRuller is the sum of the weights and
     * serves as the cycle length.
     */
    private int TotalCounter = 0, TotalRuller = 0;
    private AdsNetworks lastResult = AdsNetworks.NONE;

    /**
     * Defaults are active "All" and passive only the custom network, so without an override every
     * real network except the custom one is eligible.
     */
    private List<String>
            ActiveAds = new ArrayList<>(),
            PassiveAds = new ArrayList<>();

    private List<AdsNetworks> list = new ArrayList<>();

    private boolean isSaving = false;

    public RandomPolicy(ConfigObject obj, Boolean issave, String parentTag, AdsConfigListener adsConfigListener) {
        ActiveAds.add("All");
        PassiveAds.add(AdsNetworks.CUSTOM.toString());

        setSaving(issave);
        TAGparent = parentTag;
        TAG += parentTag;
        this.adsConfigListener = adsConfigListener;
        loadData(obj);
        loadConfig();
    }

    private void loadData(ConfigObject obj) {
        IsRandom = obj.RndisRandom;
        IsRuller = obj.RndisRuller;
        IsSchema = obj.RndisSchema;

        // A list naming "All" turns the other into named exceptions. When both name "All", the
        // active list is refilled with network names only, and GetActiveAdsList returns nothing.
        if (obj.RndActiveAds.trim().toLowerCase().contains("All".toLowerCase())) {
            PassiveAds.clear();
            // Passive names are split on commas and trimmed, and are kept only when they equal a
            // network name, ignoring case.
            for (String spr : obj.RndPassiveAds.split(",")) {
                for (AdsNetworks net : AdsNetworks.values()) {
                    if (spr.toLowerCase().trim().equalsIgnoreCase(net.toString().toLowerCase())) {
                        PassiveAds.add(net.toString());
                    }
                }
            }
        }
        if (obj.RndPassiveAds.trim().toLowerCase().contains("All".toLowerCase())) {
            PassiveAds.add("All");
            ActiveAds.clear();
            for (String spr : obj.RndActiveAds.split(",")) {
                for (AdsNetworks net : AdsNetworks.values()) {
                    if (spr.toLowerCase().trim().equalsIgnoreCase(net.toString().toLowerCase())) {
                        ActiveAds.add(net.toString());
                    }
                }
            }
        }
        list = GetActiveAdsList();
        // random
        for (AdsNetworks net : list) {
            // A network with several matching CnfAd items gets one entry for each, and every one
            // adds to TotalRuller.
            for (AdsObject objAds : obj.CnfAd) {
                if (objAds.AdsNetworks.toLowerCase().equalsIgnoreCase(net.toString().toLowerCase())) {
                    AdsConfig config = new AdsConfig(objAds, adsConfigListener);
                    config.setAdsNetworks(net.toString());
                    config.setAdsConfigListener(adsConfigListener);
                    RandomAttribute atr = new RandomAttribute(config);
                    // In ruller mode the weight is the item's Level; otherwise every entry weighs
                    // 1, which gives equal shares.
                    if (IsRuller) {
                        atr.setRullerVal(objAds.Level);
                    } else if (IsRandom) {// Random
                        atr.setRullerVal(1);
                    } else {
                        atr.setRullerVal(1);
                    }
                    atr.adsNetworks = net;
                    adsConfigList.add(atr);
                    TotalRuller += atr.getRullerVal();
                }
            }
        }
        // Target share in percent, so weights 3 and 1 give 75 and 25. Entries with weight 0 keep
        // 0, and neither picking mode ever chooses them.
        for (RandomAttribute att : adsConfigList) {
            if (att.rullerVal > 0)
                att.setPercent((double) att.getRullerVal() / TotalRuller * 100);
            att.config.setAdsConfigListener(adsConfigListener);
        }

        // Schema names keep their given order, repeats included, but only eligible networks are
        // added.
        if (obj.RndSchemaAds.length() > 0) {
            for (String spr : obj.RndSchemaAds.split(",")) {
                for (AdsNetworks net : list) {
                    if (spr.toLowerCase().trim().equalsIgnoreCase(net.toString().toLowerCase())) {
                        schemaList.add(net);
                        break;
                    }
                }
            }
        }
    }

    private List<RandomAttribute> adsConfigList = new ArrayList<>();

    /**
     * Returns the last pick without choosing anew; it is NONE until a pick has been made.
     */
    public synchronized AdsNetworks getAdsNetworks() {
        return lastResult;
    }

    private synchronized AdsNetworks calculateAdsNetworks() {
        // Cycles by TotalCounter, so a schema of A,B,A yields A, B, A, A, B, A across calls.
        if (IsSchema && schemaList.size() > 0) {
            lastResult = schemaList.get(TotalCounter % schemaList.size());
            TotalCounter++;
        } else if (IsRandom && !IsRuller) {
            // Uniform pick among entries with a positive weight and a config. It needs at least
            // one such entry, since nextInt rejects a bound of 0. Only the first entry for the
            // chosen network has its counter bumped.
            Random rnd = new Random();
            List<AdsNetworks> listRandom = new ArrayList<>();
            for (RandomAttribute rand : adsConfigList)
                if (rand.rullerVal > 0 && rand.getConfig() != null) {
                    listRandom.add(rand.adsNetworks);
                }
            lastResult = listRandom.get(rnd.nextInt(listRandom.size()));
            for (int i = 0; i < adsConfigList.size(); i++) {
                if (adsConfigList.get(i).adsNetworks == lastResult) {
                    adsConfigList.get(i).setCounter();
                    break;
                }
            }
        } else {
            lastResult = RullerCalculate();
        }
        return lastResult;
    }

    List<AdsNetworks> testlist = new ArrayList<>();

    /**
     * Tries at most TotalRuller times. When the chosen network's config reports itself inactive,
     * it re-picks and continues. A result matching no entry, such as NONE, uses up a try without a
     * re-pick. If no active config turns up, lastResult becomes NONE and an empty placeholder
     * config is returned.
     */
    public synchronized AdsConfig getConfigType() {
        calculateAdsNetworks();
        for (int i = 0; i < TotalRuller; i++) {
            for (int k = 0; k < adsConfigList.size(); k++) {
                if (adsConfigList.get(k).adsNetworks == lastResult) {
                    adsConfigList.get(k).config.setAdsConfigListener(adsConfigListener);
                    if (adsConfigList.get(k).config.isActive())
                        return adsConfigList.get(k).config;
                    else {
                        calculateAdsNetworks();
                        break;
                    }
                }
            }
        }
        lastResult = AdsNetworks.NONE;
        return new AdsConfig(new AdsObject(), adsConfigListener);
    }

    // Picks the active network that lags furthest behind its target share.
    private AdsNetworks RullerCalculate() {
        double highest = 0;
        AdsNetworks result = AdsNetworks.NONE;
        // Each time TotalCounter reaches a multiple of TotalRuller, every entry's counter is
        // reset, which starts a new cycle.
        if (TotalCounter % TotalRuller == 0 && TotalCounter > 0) {
            for (int i = 0; i < adsConfigList.size(); i++)
                adsConfigList.get(i).Reset();
        }
        RandomAttribute att;
        for (int i = 0; i < adsConfigList.size(); i++) {
            att = adsConfigList.get(i);
            if (att.rullerVal > 0)
                if (att.isActive()) {
                    // Gap between the target share and the share reached so far. With weights 3
                    // for A and 1 for B, listed in that order, the picks run A (gap 75 beats 25),
                    // A (50 beats 25), A (25 ties 25, the earlier entry wins), then B once A is
                    // exhausted. Then the counters reset. With no positive gap the result is NONE.
                    double temp = att.percent - adsConfigList.get(i).getNewPercent();
                    if (temp > highest) {
                        highest = temp;
                        result = att.adsNetworks;
                    }
                }
        }

        // Only the first entry for the chosen network is counted; a NONE result matches no entry,
        // so TotalCounter does not advance.
        for (int i = 0; i < adsConfigList.size(); i++) {
            if (adsConfigList.get(i).adsNetworks == result) {
                adsConfigList.get(i).setCounter();
                break;
            }
        }
        testlist.add(result);
        return result;
    }

    /**
     * Per-entry state: the network, its config, weight, target share and pick count. Being an
     * inner class, it reads TotalCounter and TotalRuller of the enclosing policy directly.
     */
    private class RandomAttribute {
        AdsNetworks adsNetworks;
        private AdsConfig config;
        private boolean isActive = true;
        private int counter = 0,
                rullerVal = 0;
        private double percent = 0, newPercent = 0;

        public RandomAttribute(AdsConfig config) {
            this.config = config;
        }

        void setPercent(double percent) {
            this.percent = percent;
        }

        /**
         * Returns false once the entry's count is a non-zero multiple of its weight while
         * TotalCounter is mid-cycle; otherwise it refreshes newPercent. A weight of 0 marks the
         * entry inactive until Reset.
         */
        boolean isActive() {

            if (rullerVal > 0) {
                double TotalCount = TotalCounter % TotalRuller;
                double mod = counter % rullerVal;
                if (counter > 0 && TotalCount > 0 && mod == 0)
                    return false;
                else {
                    // With weights 3 and 1 (total 4), the weight-3 entry at count 1 gives
                    // (1*100/3)/(4/3) = 25.
                    newPercent = (mod * 100 / rullerVal) / ((double) TotalRuller / rullerVal);
                }
            } else isActive = false;
            return isActive;
        }

        /**
         * Works out to (counter mod weight) * 100 / TotalRuller, so 2 picks with a total weight of
         * 4 give 50. It divides by the weight, so callers use it only on positively weighted
         * entries.
         */
        double getNewPercent() {
            double mod = counter % rullerVal;
            newPercent = (mod * 100 / rullerVal) / ((double) TotalRuller / rullerVal);
            return newPercent;
        }

        void Reset() {
            newPercent = 0;
            isActive = true;
            counter = 0;
        }

        AdsConfig getConfig() {
            return config;
        }

        /**
         * Also advances the shared TotalCounter, so the weighted cycle and its reset see every
         * random or weighted pick.
         */
        void setCounter() {
            counter++;
            TotalCounter++;
        }

        public void setCountry(String country) {
            this.config.setCountryID(country);
        }

        int getRullerVal() {
            return rullerVal;
        }

        void setRullerVal(int rullerVal) {
            this.rullerVal = rullerVal;
        }
    }

    /**
     * Excludes RANDOM and NONE. With "All" active, networks named in PassiveAds are removed; with
     * "All" passive, only networks named in ActiveAds remain. The order follows
     * AdsNetworks.values().
     */
    private List<AdsNetworks> GetActiveAdsList() {
        List<AdsNetworks> lstAll = Arrays.asList(AdsNetworks.values());
        List<AdsNetworks> result = new ArrayList<>();
        if (ActiveAds.contains("All")) {
            for (int i = 0; i < lstAll.size(); i++) {
                if (!lstAll.get(i).toString().equalsIgnoreCase(AdsNetworks.RANDOM.toString())
                        && !lstAll.get(i).toString().equalsIgnoreCase(AdsNetworks.NONE.toString())
                        && !PassiveAds.contains(lstAll.get(i).toString()))
                    result.add(lstAll.get(i));
            }
        } else if (PassiveAds.contains("All")) {
            for (int i = 0; i < lstAll.size(); i++) {
                if (!lstAll.get(i).toString().equalsIgnoreCase(AdsNetworks.RANDOM.toString())
                        && !lstAll.get(i).toString().equalsIgnoreCase(AdsNetworks.NONE.toString())
                        && ActiveAds.contains(lstAll.get(i).toString()))
                    result.add(lstAll.get(i));
            }
        }
        return result;
    }

    private List<AdsNetworks> schemaList = new ArrayList<>();

    /**
     * Runs after loadData: the freshly built entries take over the stored counters of the
     * networks that the snapshot also holds. The key includes the parent tag.
     */
    private void loadConfig() {
        // Stored entries are matched by network, and unmatched ones are ignored; new entries
        // without a stored match keep counter 0, and TotalCounter itself is not restored.
        if (isSaving()) {
            List<RandomAttribute> temp = Hawk.get(TAG);
            if (temp != null && temp.size() > 0) {
                for (RandomAttribute saved : temp)
                    for (RandomAttribute atr : adsConfigList)
                        if (atr.adsNetworks == saved.adsNetworks) atr.counter = saved.counter;
            }
        }
    }

    /**
     * The snapshot is written only when the object is finalized, so the collector decides when
     * counters are persisted, not each pick.
     */
    @Override
    protected void finalize() throws Throwable {
        saveSnap();
        super.finalize();
    }

    private void saveSnap() {
        if (isSaving()) {
            try {
                // Stores the whole entry list under TAG; any failure is swallowed so finalization
                // goes on.
                Hawk.put(TAG, adsConfigList);
            } catch (Exception ex) {

            }
        }
    }

    public boolean isSaving() {
        return isSaving;
    }

    public void setSaving(boolean saving) {
        isSaving = saving;
    }

    /**
     * Forwards the code to every entry's config.
     */
    public void SetCountryID(String CountryID) {
        for (int i = 0; i < adsConfigList.size(); i++) {
            adsConfigList.get(i).setCountry(CountryID);
        }
    }
}
