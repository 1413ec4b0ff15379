// Stand-in for the UC game SDK: answers each call at once; tests send the player's choices.
package cn.uc.gamesdk;

import android.app.Activity;
import cn.gundam.sdk.shell.even.*;
import cn.gundam.sdk.shell.exception.*;
import cn.gundam.sdk.shell.open.*;
import cn.gundam.sdk.shell.param.*;
import java.lang.reflect.Method;
import java.util.*;

public class UCGameSdk {
	private static final UCGameSdk sdk = new UCGameSdk();
	private final List<SDKEventReceiver> receivers = new ArrayList<>();
	private boolean init;
	private String sid;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		init = params.get("gameParams") instanceof ParamInfo info && info.getGameId() > 0;
		if (init) send(1);
		else send(2, "no game id");
	}

	public void login(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		checkInit();
		sid = UUID.randomUUID().toString();
		send(4, sid);
	}

	public void logout(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		checkInit();
		send(sid == null ? 14 : 13);
		sid = null;
	}

	public void exit(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		checkInit();
		send(15, "confirmed");
	}

	private void checkInit() throws AliNotInitException {
		if (!init) throw new AliNotInitException();
	}

	public void send(int event, Object... args) {
		for (SDKEventReceiver receiver : receivers)
			for (Method method : receiver.getClass().getDeclaredMethods())
				if (method.isAnnotationPresent(Subscribe.class) && method.getAnnotation(Subscribe.class).event() == event)
					try {
						method.setAccessible(true);
						method.invoke(receiver, args);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
	}
}
