/*
 * Bridges JavaScript actions to native functions in the Calc6renAdFacade library, which the static
 * block loads when the class initializes. Each calculation action reads one string from args index
 * 0, passes it to the matching native method and replies with a JSON object holding that input and
 * the native output. getAdStr takes no argument and replies with output only; getTestName and
 * getCalc8w reply with fixed values. Native calls run synchronously inside execute; unknown
 * actions return false.
 */
package gz.aas.calcfacade;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova plugin that forwards calculation requests from JavaScript to the native library.
 */
public class CalcFacade extends CordovaPlugin {

	public static final String TAG = "Calc6renAdFacade";

	static {
		// If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and the class
		// fails to initialize, so no action of this plugin can run.
		System.loadLibrary("Calc6renAdFacade");
	}

    // Native methods implemented in libCalc6renAdFacade
    public native String get6renResult(String input); 
    public native String get6renGongInfo(String input); 
    public native String getXNResult(String input); 
    public native String getYSTSInfo(String input); 
    public native String getKTBFInfo(String input);
    public native String getAdStr(); 

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        if (action.equals("getTestName")) {

	        JSONObject r = new JSONObject(); 
			r.put("name", "测试plugin名字"); 
			r.put("description", "测试plugin描述");
        	callbackContext.success(r);

        } else if (action.equals("getCalc8w")) {

            JSONObject r = new JSONObject(); 
            // getCalc8w ignores args and answers with the same literal input value every time.
            r.put("input", "2015/02"); 
            callbackContext.success(r);

        } else if (action.equals("get6renResult")) {

            JSONObject r = new JSONObject(); 
            // args.getString(0) throws JSONException when the array is empty, and execute
            // propagates it instead of calling the callback.
            String str_input = args.getString(0);
            r.put("input", str_input);
			// JSONObject.put with a null value removes the key, so a null native result leaves
			// output absent from the reply.
			r.put("output", get6renResult(str_input));
			callbackContext.success(r);

        } else if (action.equals("getXNResult")) {

        	JSONObject r = new JSONObject(); 
        	String str_input = args.getString(0);
            r.put("input", str_input);
			r.put("output", getXNResult(str_input));
        	callbackContext.success(r);

        } else if (action.equals("get6renGongInfo")) {

        	JSONObject r = new JSONObject(); 
        	String str_input = args.getString(0);
            r.put("input", str_input);
			r.put("output", get6renGongInfo(str_input));
        	callbackContext.success(r);

	    } else if (action.equals("getYSTSInfo")) {

	    	JSONObject r = new JSONObject(); 
	    	String str_input = args.getString(0);
            r.put("input", str_input);
			r.put("output", getYSTSInfo(str_input));
        	callbackContext.success(r);

	    } else if (action.equals("getKTBFInfo")) {

	    	JSONObject r = new JSONObject(); 
	    	String str_input = args.getString(0);
            r.put("input", str_input);
			r.put("output", getKTBFInfo(str_input));
        	callbackContext.success(r);

	    } else if (action.equals("getAdStr")) {

	    	JSONObject r = new JSONObject(); 
	    	
			r.put("output", getAdStr());
        	callbackContext.success(r);

        } else {
        	return false;
        }

        return true;
    }
}
