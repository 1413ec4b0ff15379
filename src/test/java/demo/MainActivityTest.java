/*
 * Runs MainActivity under Robolectric, where UCGameSdk answers each call at once. Tests call the
 * page's JSBridge methods directly and fake player choices through send. They then check the
 * JavaScript last evaluated on the WebView and SdkManager's fields.
 */
package demo;

import static demo.MainActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	UCGameSdk sdk = UCGameSdk.defaultSdk();
	ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
	/**
	 * Must come after the activity field, because webView is only set once setup has run onCreate.
	 */
	JSBridge page = (JSBridge) shadowOf(webView).getJavascriptInterface("JSBridge");

	@After
	public void end() {
		if (!activity.get().isDestroyed()) activity.destroy();
	}

	String pageScript() {
		// Runs the tasks JSBridge posted to the main looper, so the SDK call and its callback
		// finish before the script is read.
		ShadowLooper.idleMainLooper();
		return shadowOf(webView).getLastEvaluatedJavascript();
	}

	@Test
	public void init() {
		assertEquals("InitBack(true)", pageScript());
		sdk.send(2, "failed");
		assertEquals("InitBack(false)", pageScript());
	}

	@Test
	public void login() {
		page.login();
		pageScript();
		String sid = sdkManager.sid;
		page.login();
		String script = pageScript();
		// Each login makes a fresh random sid.
		assertNotEquals(sid, sid = sdkManager.sid);
		assertEquals("LoginBack(\"" + sid + "\")", script);
		sdk.send(5, "failed");
		assertEquals(sid, sdkManager.sid);
		assertEquals(script, pageScript());
	}

	@Test
	public void logout() throws Exception {
		page.login();
		page.logout();
		assertEquals("logoutBack()", pageScript());
		// Empty params leave the SDK uninitialised, so this logout throws inside the SDK, yet the
		// page must still get logoutBack().
		sdk.initSdk(null, new SDKParams());
		page.logout();
		assertEquals("logoutBack()", pageScript());
		sdkManager.init();
		page.logout();
		assertEquals("logoutBack()", pageScript());
	}

	@Test
	public void payAndTest() {
		page.pay();
		page.Test();
		pageScript();
		assertTrue(ShadowLog.getLogsForTag("sdkmanager").stream().map(log -> log.msg).toList().containsAll(java.util.List.of("pay", "880011")));
	}

	@Test
	public void exitAndEnd() throws Exception {
		sdk.send(16, "cancelled");
		assertEquals("ExitBack(false)", pageScript());
		assertFalse(activity.get().isFinishing());
		activity.get().onBackPressed();
		assertEquals("ExitBack(true)", pageScript());
		assertTrue(activity.get().isFinishing());
		sdk.send(16, "cancelled");
		sdk.initSdk(null, new SDKParams());
		activity.get().onBackPressed();
		assertEquals("ExitBack(true)", pageScript());
		activity.destroy();
		// Once destroyed, a cancel event must leave isExit true.
		sdk.send(16, "cancelled");
		assertTrue(sdkManager.isExit);
	}
}
