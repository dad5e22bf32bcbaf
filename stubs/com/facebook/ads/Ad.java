// Stand-in for the Facebook Audience Network SDK: an ad.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares destroy and getPlacementId.
 */
public interface Ad {}
