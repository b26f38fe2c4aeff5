// Stand-in for the mobile ads SDK, which is not served here: a request for one ad.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * This Builder takes no options, unlike the SDK's, which has addKeyword among others.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
