/*
 * Holds one top-level ad configuration as public fields with defaults, including the AdsObject
 * entries in CnfAd and three Rnd flags, of which only RndisRandom starts true.
 */
package com.google.android.gms.base.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigObject
{


    public String ConfigName="ListType";
    public String AdsNetworks="RANDOM";
    public Boolean Active =true;
    public int AdsCountPerItem=11;
    public String AppKey="";
    public List<AdsObject> CnfAd=new ArrayList<>();
    public boolean RndisRandom=true;
    public boolean RndisRuller=false;
    public boolean RndisSchema=false;
    public String RndActiveAds="All";
    public String RndPassiveAds="";
    public String RndSchemaAds="";

}
