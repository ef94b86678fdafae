/*
 * Robolectric tests that start MainActivity, reach its Cordova plugins through the web view's
 * plugin manager and call their actions directly. Each test builds a fresh activity, but the
 * full-page ad lives in a static field, so every creation replaces it.
 */
package gz.aas.calc6ren;

import static org.junit.Assert.*;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the activity through creation, start and resume, so loadUrl has already
     * happened when the web view is looked up by its id.
     */
    private final SystemWebView webView = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(100);
    private final PluginManager plugins = webView.getCordovaWebView().getPluginManager();

    /**
     * Calls one plugin action and returns its message, failing unless execute accepts the action
     * and sends an OK result.
     */
    private String exec(String service, String action, Object... args) throws JSONException {
        final PluginResult[] answer = new PluginResult[1];
        // The callback keeps the result in a one-slot array, which the anonymous class can write
        // into; this only works because the result is sent before execute returns.
        assertTrue(plugins.getPlugin(service).execute(action, new JSONArray(args), new CallbackContext("1", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                answer[0] = result;
            }
        }));
        // getStatus returns an int, hence the comparison with the ordinal.
        assertEquals(PluginResult.Status.OK.ordinal(), answer[0].getStatus());
        return answer[0].getMessage();
    }

    @Test
    public void appStarts() throws JSONException {
        assertEquals("file:///android_asset/www/index.html", Shadows.shadowOf(webView).getLastLoadedUrl());
        // execute returns false for actions a plugin doesn't handle, so no callback is needed
        // here.
        assertFalse(plugins.getPlugin("CalcAdmob").execute("hideAd", new JSONArray(), null));
        assertFalse(plugins.getPlugin("CalcFacade").execute("getCalc9w", new JSONArray(), null));
    }

    @Test
    public void loadThenShowUsesTheAdUp() throws JSONException {
        exec("CalcAdmob", "showFullPageAd");
        // Showing before loading is ignored, so the stub's counter stays at zero.
        assertEquals(0, MainActivity.fullPageAd.shown);
        exec("CalcAdmob", "loadFullPageAd");
        assertTrue(MainActivity.fullPageAd.isLoaded());
        exec("CalcAdmob", "showFullPageAd");
        // show() clears the loaded flag, so another show needs another load.
        assertFalse(MainActivity.fullPageAd.isLoaded());
        assertEquals(1, MainActivity.fullPageAd.shown);
    }

    @Test
    public void actionsWithoutInputAnswer() throws JSONException {
        for (String service : new String[] {"CalcAdmob", "CalcFacade"}) {
            assertEquals("{\"name\":\"测试plugin名字\",\"description\":\"测试plugin描述\"}", exec(service, "getTestName"));
        }
        assertEquals("{\"input\":\"2015\\/02\"}", exec("CalcFacade", "getCalc8w"));
        assertNotEquals("", new JSONObject(exec("CalcFacade", "getAdStr")).getString("output"));
    }

    @Test
    public void inputActionsAnswerDayAndHourFromTheirOwnNativeMethod() throws JSONException {
        for (String action : new String[] {"get6renResult", "get6renGongInfo", "getXNResult", "getYSTSInfo", "getKTBFInfo"}) {
            JSONObject answer = new JSONObject(exec("CalcFacade", action, "2015/02/11 10"));
            assertEquals("2015/02/11 10", answer.getString("input"));
            assertEquals(action + ": 戊午日 巳时", answer.getString("output"));
            // A second date checks that the output follows the input.
            assertEquals(action + ": 甲子日 子时", new JSONObject(exec("CalcFacade", action, "1949/10/01 23")).getString("output"));
        }
    }

    /**
     * With no input argument the plugin throws while reading it, and exec lets the exception
     * through.
     */
    @Test(expected = JSONException.class)
    public void inputActionWithoutArgumentThrows() throws JSONException {
        exec("CalcFacade", "get6renResult");
    }
}
