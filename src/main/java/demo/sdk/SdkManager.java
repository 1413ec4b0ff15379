/*
 * Wraps the UC game SDK for one activity. start gets the default SDK instance and registers the
 * event receiver. After that, init, login, logout and exit pass requests to the SDK with the
 * stored activity. Results come back through the receiver's subscribed methods, which set init,
 * session id and exit state on the instance held in MainActivity.sdkManager and then notify
 * JSBridge. start must run first, because sdk and _activity are only set there. When logout or
 * exit throws because the SDK is not initialised, the matching JSBridge callback is called
 * directly.
 */
package demo.sdk;

import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import demo.JSBridge;
import demo.MainActivity;

/********************************************
*UC SDK管理类
********************************************/
public class SdkManager{

	public static JSBridge jsBridge = new JSBridge();
	//sdk实体类
	public UCGameSdk sdk;
	
	private MainActivity _activity;
	
	//游戏id
	private int _gameId = 1089791;
	
	//sdk登录成功后的sid
	public String 	sid		="";
	//退出确认
	public boolean 	isExit	=false;
	//sdk是否初始化完成
	public boolean 	isInit	=false;
	
	/***
	 * 回调（event为sdk事件编号）
	 */
	SDKEventReceiver eventReceiver = new SDKEventReceiver(){
		// Init success and failure both end in JSBridge.InitBack, so the caller must read isInit
		// to tell the two apart.
		@Subscribe(event = 1)
		private void onInitSucc()
		{ 
			Log.e("sdkmanager","init success");
			MainActivity.sdkManager.isInit=true;
			JSBridge.InitBack();
			return ; 
		}
		
		@Subscribe(event = 2)
		private void onInitFailed(String s)
		{
			Log.e("sdkmanager","init failed:"+s);
			MainActivity.sdkManager.isInit=false;
			JSBridge.InitBack();
			return ;
		}
		
		// The session id is stored before LoginBack so the bridge can read it when notified; a
		// failed login (event 5) only logs and sends no callback.
		@Subscribe(event = 4)
		private void onLoginSucc(String sid)
		{
			Log.e("sdkmanager","login success:sid:"+sid);
			
			MainActivity.sdkManager.sid=sid;
			JSBridge.LoginBack();
			return ;
		}
		
		@Subscribe(event = 5)
		private void onLoginFailed(String s)
		{
			Log.e("sdkmanager","login failed:"+s);
			return ;
		}
		
		@Subscribe(event = 13)
		private void onLogoutSucc()
		{
			Log.e("sdkmanager","logout success");
			JSBridge.logoutBack();
			return ;
		}
		
		@Subscribe(event = 14)
		private void onLogoutFailed()
		{
			Log.e("sdkmanager","logout failed");
			JSBridge.logoutBack();
			return ;
		}
		
		@Subscribe(event = 15)
		private void onExit(String s)
		{
			Log.e("sdkmanager","exit:"+s);
			MainActivity.sdkManager.isExit=true;
			JSBridge.ExitBack();
			return ;
		}
		
		// Cancel clears isExit but reuses ExitBack, so isExit is what separates a confirmed exit
		// (event 15) from a cancelled one.
		@Subscribe(event = 16)
		private void onExitCanceled(String s)
		{
			Log.e("sdkmanager","exit cancel:"+s);
			MainActivity.sdkManager.isExit=false;
			JSBridge.ExitBack();
			return ;
		}
		
	}; 
	
	/***
	 * 启动：获取sdk实例
	 */
	public void start(MainActivity activity){
		_activity=activity;
		
		// init, login, exit and onEnd dereference sdk, which stays null until this line runs.
		sdk=UCGameSdk.defaultSdk();
		//注册sdk回调函数
		sdk.registerSDKEventReceiver(eventReceiver);
	}
	
	/***
	 * 初始化
	 */
	public void init(){
		Log.e("sdkmanager","init");
		ParamInfo gameParamInfo = new ParamInfo ();
		gameParamInfo.setGameId(_gameId);
		//UCOrientation.LANDSCAPE:横屏；UCOrientation.PORTRAIT:竖屏
		gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
		//界面配置信息。
		SDKParams sdkParams=new SDKParams();
		sdkParams.put("gameParams", gameParamInfo);
		// Only AliLackActivityException is caught here; its stack trace is printed and isInit is
		// left unchanged.
		try {
			sdk.initSdk(_activity, sdkParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}
	
	
	/***
	 * 登录
	 */
	public void login(){
		Log.e("sdkmanager","sdk login");
		try{
			// If the SDK is not initialised, the exception is logged and no JSBridge callback is
			// sent.
			sdk.login(_activity, null);
		} catch (AliNotInitException e) {
			e.printStackTrace();
			Log.e("sdkmanager","sdk init is not done!");
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}
	
	/***
	 * 充值
	 */
	public void pay(){
		Log.e("sdkmanager","pay");
		
	}
	
	private void sendUserInfo(){
		Log.e("sdkmanager","sendUserInfo");
	}
	
	/***
	 * 注销
	 */
	public void logout(){
		Log.e("sdkmanager","logout");
		try{
			UCGameSdk.defaultSdk().logout(_activity, null);
		}catch (AliNotInitException e)
		{
			e.printStackTrace();
			JSBridge.logoutBack();
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}
	
	/***
	 * 退出
	 */
	public void exit(){
		Log.e("sdkmanager","sdk exit");
		try {     	
			sdk.exit(_activity, null);
		} catch (AliNotInitException e) {
			e.printStackTrace();
			// Without an initialised SDK the exit is treated as confirmed and reported at once.
			isExit=true;
			JSBridge.ExitBack();
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}
	
	/***
	 * 解注册回调函数
	 */
	public void onEnd(){
		Log.e("sdkmanager","onEnd");
		// This must be the same receiver instance that start registered.
		sdk.unregisterSDKEventReceiver(eventReceiver);
	}

	public void Test() {
		Log.e("sdkmanager","880011");
	}
	
}
