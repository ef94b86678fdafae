// Stand-in for the ad SDK's full-page ad: no ad network is reached.
package com.google.android.gms.ads;

public class InterstitialAd {

    private boolean loaded;
    public int shown;

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shown++;
        loaded = false;
    }
}
