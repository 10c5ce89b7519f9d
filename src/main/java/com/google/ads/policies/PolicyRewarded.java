/*
 * AdsPolicy subclass with no members of its own, so it behaves as the base policy.
 */
package com.google.ads.policies;

import com.google.ads.AdsPolicy;

public class PolicyRewarded extends AdsPolicy {
}
