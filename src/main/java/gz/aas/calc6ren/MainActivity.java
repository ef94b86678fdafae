package gz.aas.calc6ren;

import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

import org.apache.cordova.CordovaActivity;

/**
 * The app's start: the Cordova web view with the plugins of config.xml, and CalcAdmob's full-page ad.
 */
public class MainActivity extends CordovaActivity {

    static InterstitialAd fullPageAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullPageAd = new InterstitialAd();
        loadUrl(launchUrl);
    }

    public static void loadFullPageAd() {
        fullPageAd.loadAd();
    }

    public static void showFullPageAd() {
        if (fullPageAd.isLoaded()) {
            fullPageAd.show();
        }
    }
}
