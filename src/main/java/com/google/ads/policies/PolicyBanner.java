/*
 * Banner policy whose constructor sets the parent tag to "listtype"; its setParentTag override
 * only delegates to the base.
 */
package com.google.ads.policies;

import com.google.ads.AdsPolicy;

public class PolicyBanner extends AdsPolicy {
    public PolicyBanner(){
        setParentTag("ListType".toLowerCase());
    }

    @Override
    public void setParentTag(String parentTag) {
        super.setParentTag(parentTag);
    }
}
