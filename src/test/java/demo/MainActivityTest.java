package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import cn.uc.gamesdk.UCGameSdk;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	UCGameSdk sdk = UCGameSdk.defaultSdk();
	ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
	JSBridge page = (JSBridge) shadowOf(MainActivity.webView).getJavascriptInterface("JSBridge");

	@After
	public void end() {
		if (!activity.get().isDestroyed()) activity.destroy();
	}

	String pageScript() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(MainActivity.webView).getLastEvaluatedJavascript();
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
		String sid = MainActivity.sdkManager.sid;
		page.login();
		String script = pageScript();
		assertNotEquals(sid, sid = MainActivity.sdkManager.sid);
		assertEquals("LoginBack(\"" + sid + "\")", script);
		sdk.send(5, "failed");
		assertEquals(sid, MainActivity.sdkManager.sid);
		assertEquals(script, pageScript());
	}

	@Test
	public void logout() {
		page.login();
		page.logout();
		assertEquals("logoutBack()", pageScript());
		MainActivity.webView.evaluateJavascript("", null);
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
	public void exitAndEnd() {
		sdk.send(16, "cancelled");
		assertEquals("ExitBack(false)", pageScript());
		assertFalse(activity.get().isFinishing());
		activity.get().onBackPressed();
		assertEquals("ExitBack(true)", pageScript());
		assertTrue(activity.get().isFinishing());
		activity.destroy();
		sdk.send(16, "cancelled");
		assertTrue(MainActivity.sdkManager.isExit);
	}
}
