// Stand-in for Google Mobile Ads' AdRequest: a request for an ad, built empty.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
