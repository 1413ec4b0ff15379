/*
 * Hosts the game page in a WebView that exposes SdkManager.jsBridge as JSBridge, then creates,
 * starts and initialises the SDK manager; JSBridge reads the static webView and sdkManager. Back
 * presses ask the SDK to exit rather than closing the screen.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import demo.sdk.SdkManager;

/********************************************
*Game screen: shows the game's page and starts the sdk
********************************************/
public class MainActivity extends Activity{

	public static SdkManager sdkManager;
	public static WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		webView=new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// Registered before loadUrl so the loaded page can see it.
		webView.addJavascriptInterface(SdkManager.jsBridge, "JSBridge");
		webView.loadUrl("file:///android_asset/index.html");
		setContentView(webView);
		
		sdkManager=new SdkManager();
		sdkManager.start(this);
		sdkManager.init();
	}
	
	//ExitBack closes it if the player confirms
	@Override
	public void onBackPressed(){
		sdkManager.exit();
	}
	
	@Override
	protected void onDestroy(){
		sdkManager.onEnd();
		super.onDestroy();
	}
}
