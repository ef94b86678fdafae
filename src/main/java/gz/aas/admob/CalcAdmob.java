/*
 * Cordova plugin that maps JavaScript action names onto static ad calls on MainActivity, plus a
 * fixed test reply. The two ad actions post a Runnable to the activity's UI thread, and each
 * Runnable answers the callback only after its MainActivity call returns. An unrecognised action
 * returns false, so Cordova treats it as invalid.
 */
package gz.aas.admob;

import android.util.Log;

import gz.aas.calc6ren.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalcAdmob extends CordovaPlugin {

	public static final String TAG = "CalcAdmob";

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

    	// Action names are matched exactly and case-sensitively; getTestName answers at once with
    	// a fixed two-field object and ignores args.
    	if (action.equals("getTestName")) {

	        JSONObject r = new JSONObject(); 
			r.put("name", "测试plugin名字"); 
			r.put("description", "测试plugin描述");
        	callbackContext.success(r);

    	} else if (action.equals("showFullPageAd")) {

            // Ads must be shown on the UI thread
            cordova.getActivity().runOnUiThread( new Runnable() { public void run() {

                MainActivity.showFullPageAd();
                Log.d(TAG, "[CalcAdmob] calling showFullPageAd...");
                callbackContext.success();

            }});

    	} else if (action.equals("loadFullPageAd")) {

            cordova.getActivity().runOnUiThread( new Runnable() { public void run() {

                // Loading and showing are separate actions, so the order between them is left to
                // the JavaScript caller.
                MainActivity.loadFullPageAd();
                Log.d(TAG, "[CalcAdmob] calling loadFullPageAd...");
                callbackContext.success();

            }});

        } else {
        	return false;
        }

        // True is returned before the queued ad call runs; the ad actions answer success once it
        // has run.
        return true;
    }
}
