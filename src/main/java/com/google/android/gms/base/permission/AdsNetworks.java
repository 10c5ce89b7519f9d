package com.google.android.gms.base.permission;

/**
 * NONE marks an invalid provider. Reordering entries changes ordinal(), and renaming one breaks
 * valueOf lookups of the old name.
 */
public enum AdsNetworks {

    /**
     * Is a Invalid  AdsProvider.
     **/
    NONE,
    /**
     * Unlike the entries from GOOGLE on, these three carry no vendor comment.
     */
    DEFAULT,
    RANDOM,
    CUSTOM,

    /**
     * Official Google AdsSource.
     **/
    GOOGLE,
    /**
     * Official Yahoo AdsSource.
     **/
    YAHOO,
    /**
     * Official Facebook AdsSource.
     **/
    FACEBOOK,
    /**
     * Official StartApp AdsSource.
     **/
    STARTAPP,
    /**
     * Official ChartBoost AdsSource.
     **/
    CHARTBOOST,
    /**
     * Official InMobi AdsSource.
     **/
    INMOBI,
    /**
     * Official AppNext AdsSource.
     **/
    APPNEXT,
    /**
     * Official WebGoogle AdsSource.
     **/
    WEBGOOGLE,
    /**
     * Official MAds AdsSource.
     **/
    MADS,
    /**
     * Official Mopub AdsSource.
     **/
    MOPUB,
    /**
     * Official AdColony AdsSource.
     **/
    ADCOLONY,
    /**
     * Official AppLovin AdsSource.
     **/
    APPLOVIN,
    /**
     * Official DU AdsSource.
     **/
    DU_AD_PLATFORM,
    /**
     * Official IronSource AdsSource.
     **/
    IRON_SOURCE,
    /**
     * Official Maio AdsSource.
     **/
    MAIO,
    /**
     * Official MyTarget AdsSource.
     **/
    MY_TARGET,
    /**
     * Official Nend AdsSource.
     **/
    NEND,
    /**
     * Official Tapjoy AdsSource.
     **/
    TAPJOY,
    /**
     * Official UnityAds AdsSource.
     **/
    UNITYADS,
    /**
     * Official Vungle AdsSource.
     **/
    VUNGLE,
    /**
     * Official Ad Falcon AdsSource.
     **/
    AD_FALCON,
    /**
     * Official Flurry AdsSource.
     **/
    FLURRY,
    /**
     * Official Fyber AdsSource.
     **/
    FYBER,

    /**
     * Official IMobile AdsSource.
     **/
    IMOBILE,

    /**
     * Official LeadBolt AdsSource.
     **/
    LEADBOLT,

    /**
     * Official LGUAD AdsSource.
     **/
    LGUAD,

    /**
     * Official MobFox AdsSource.
     **/
    MOB_FOX,

    /**
     * Official OnebyAOL AdsSource.
     **/
    ON_EBY_AOL,

    /**
     * Official TencentGDT AdsSource.
     **/
    TENCENT_GDT,

    /**
     * Official VPON AdsSource.
     **/
    VPON,

    /**
     * Official Zucks AdsSource.
     **/
    ZUCKS,



}
