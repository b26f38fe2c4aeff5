// Stand-in for the ad network's SDK, which is not served here: an ad that listeners are told of.
package com.facebook.ads;

/**
 * This interface declares nothing, while the SDK's Ad declares methods such as destroy and
 * getPlacementId.
 */
public interface Ad {
}
