/*
 * Holds one set of ad unit IDs plus active and passive country lists that decide whether the set
 * applies to a country code; AdsConfig fills instances from comma-separated strings and asks
 * IsCountryActive to choose among them.
 */
package com.google.android.gms.base.model;

import java.util.ArrayList;
import java.util.Arrays;

public class AdsAuthorityConfig {
    protected ArrayList<String> adsIDList= new ArrayList<String>();
    protected String[] ActiveCountry={"All"};
    protected String[] PassiveCountry={""};


    /**
     * A null or empty country always passes. With "All" in ActiveCountry, a country passes unless
     * PassiveCountry lists it; otherwise with "All" in PassiveCountry, only listed active
     * countries pass; with neither wildcard, every country passes. Example: Active {"All"},
     * Passive {"DE"} gives false for "DE" and true for "FR".
     */
    protected boolean IsCountryActive(String CountryID){
        if(CountryID==null||CountryID.isEmpty()) return true;
        if(Arrays.asList(ActiveCountry).contains("All")){
            return  !Arrays.asList(PassiveCountry).contains(CountryID);
        }else if(Arrays.asList(PassiveCountry).contains("All")) {
            return  Arrays.asList(ActiveCountry).contains(CountryID);
        }else
          return  true;
    }
    public void setAdsIDList(ArrayList<String> adsIDList){
        this.adsIDList=adsIDList;
    }
    public void setActiveCountry(String[] ActiveCountry){
        this.ActiveCountry=ActiveCountry;
    }
    public void setPassiveCountry(String[] PassiveCountry){
        this.PassiveCountry=PassiveCountry;
    }
}
