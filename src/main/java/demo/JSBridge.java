/*
 * Lets the page in MainActivity's WebView drive the SDK and hear back. Page calls are queued on
 * the WebView's thread and forwarded to the shared sdkManager. The static Back methods report SDK
 * state by running a matching JavaScript function on the page.
 */
package demo;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import static demo.MainActivity.sdkManager;
import static demo.MainActivity.webView;

/********************************************
*Bridge between the game's page and the sdk
********************************************/
public class JSBridge{

	@JavascriptInterface
	public void login(){
		// Interface methods run off the UI thread, so each call is queued on the WebView's thread.
		webView.post(sdkManager::login);
	}
	
	@JavascriptInterface
	public void logout(){
		webView.post(sdkManager::logout);
	}
	
	@JavascriptInterface
	public void pay(){
		webView.post(sdkManager::pay);
	}
	
	@JavascriptInterface
	public void Test(){
		webView.post(sdkManager::Test);
	}
	
	public static void InitBack(){
		callPage("InitBack("+sdkManager.isInit+")");
	}
	
	public static void LoginBack(){
		callPage("LoginBack("+JSONObject.quote(sdkManager.sid)+")");
	}
	
	public static void logoutBack(){
		callPage("logoutBack()");
	}
	
	public static void ExitBack(){
		callPage("ExitBack("+sdkManager.isExit+")");
		if(sdkManager.isExit) ((Activity)webView.getContext()).finish();
	}
	
	private static void callPage(String script){
		webView.evaluateJavascript(script, null);
	}
}
