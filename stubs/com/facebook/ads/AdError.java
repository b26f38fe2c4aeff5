// Stand-in for the ad network's SDK, which is not served here: the error a listener may be told of.
package com.facebook.ads;

/**
 * Empty here, while the SDK's AdError carries an error code and message.
 */
public class AdError {
}
