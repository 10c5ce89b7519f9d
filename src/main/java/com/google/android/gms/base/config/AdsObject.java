/*
 * Holds settings for one ad entry as plain public fields, with defaults set by field initializers
 * and the constructor. Each SubObject pairs a list of IDs with active and passive country strings.
 */
package com.google.android.gms.base.config;

import java.util.ArrayList;
import java.util.List;

public class AdsObject
{
   public static class SubObject
    {
        public ArrayList<String> IDList = new ArrayList<>();
        public String ActiveCountry="All";
        public String PassiveCountry="";
    }


    public int Level;
    public List<SubObject>MultiAds=new ArrayList<>();
    public int MaxClick;
    public int MinTime;
    public int ResetClick;
    public Boolean ClickActive;
    public String Custom;
    public String AdsNetworks="GOOGLE";
    public String AdsSize="";

    public AdsObject()
    {

        Level=1;
        MaxClick=3;
        MinTime=60000;
        ResetClick=3600000;
        ClickActive=true;
        // Custom starts as null, so any reader must handle a missing value.
        Custom=null;

    }
}
