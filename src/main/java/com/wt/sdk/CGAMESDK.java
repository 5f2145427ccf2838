/*
 * Bridges the game's WT SDK layer to the CGamex channel SDK. initSDK reads app and game settings
 * from SDKParams, registers lifecycle forwarding with WTSDK, then initializes CGamexSDK with an
 * event handler. A channel login event starts a server check through LoginTask, whose reply goes
 * back to WTSDK as either a login or an account switch. pay first gets an order id from the server
 * through PayTask and only then opens channel payment. The singleton's isInit and isLogin flags
 * gate login, logout, data submission, payment and exit, so initSDK must run first because the
 * other calls use the activity it stores.
 */
package com.wt.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cgamex.usdk.api.CGamexSDK;
import com.cgamex.usdk.api.GameInfo;
import com.cgamex.usdk.api.IEventHandler;
import com.cgamex.usdk.api.IExitGameListener;
import com.cgamex.usdk.api.PayParams;
import com.cgamex.usdk.api.SDKConfig;
import com.cgamex.usdk.api.UserInfo;
import com.wt.sdk.interfaces.ExitIAPListener;
import com.wt.sdk.net.LoginTask;
import com.wt.sdk.net.OnTaskStatusListener;
import com.wt.sdk.net.PayTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CGAMESDK {

	private static final String TAG = "CGAMESDK";
	private static CGAMESDK s_instance = null;
	private Activity mActivity;//管理器activity
	private IEventHandler mIEventHandler; 
	private String payURL = ""; //支付回调地址
	private boolean isInit = false;//是否初始化
	private boolean isLogin = false;// 是否登录
	/**
	 * Set when the channel reports an account logout and cleared once the next login passes the
	 * server check; it decides between onSwitchAccount and onLoginResult.
	 */
	private boolean isSwitchAccount = false; //是否切换账号
	/**
	 * Channel user id from the last login success event; it becomes the second field of the pay
	 * extension string.
	 */
	private String userId = "";//用户id
	
	//apk运营信息
	private int WT_AppID;// 应用id
	private String WT_AppKey;// 应用appKey
	private int WT_ChannelID;// 渠道ID
	private String WT_PayKey;// 支付公钥
	
	//游戏信息
	private int GameID; //产品id
	private String GameKey;//产品key
	private String PayKey;//对外提供的分配给各个产品的签名key
	private GameInfo m_gameInfo;
	
	/**
	 * Creates the instance on the first call and returns the same one afterward, so CGAMEUser and
	 * the channel callbacks share one set of flags and settings.
	 */
	public static CGAMESDK getInstance() {
		if (s_instance == null) {
			s_instance = new CGAMESDK();
		}
		return s_instance;
	}
	

	/**
	 * SDK初始化的调用接口
	 * @param activity
	 * @param params
	 */
	public void initSDK(Activity activity, SDKParams params) {
		// Order matters: the params must be parsed before initChannelSDK, because SDKConfig reads
		// GameID and GameKey from them.
		Log.e(TAG, "CGAMESDK -> initSDK");
		mActivity=activity;
		parseSDKParams(params);
		setActivityCallBack();
		initChannelSDK(mActivity);
	}

	/**
	 * SDK的初始化逻辑
	 * @param activity 初始化对象
	 */
	public void initChannelSDK(Activity activity) {
		Log.e(TAG, "=============SDK初始化:this.GameKey==");
		// The channel SDK calls this handler for its events; only login success starts further
		// work, while the pay, failure and cancel cases just log.
		mIEventHandler = new IEventHandler() {
			@Override
			public void handleEvent(int eventCode, Bundle extra) {
				switch (eventCode) {
				case 17: // 登录成功
					Log.e(TAG, "handleEvent -> 登录成功");
					// 获取参数信息
					UserInfo user = (UserInfo) extra.getSerializable("key_user");
					Log.e(TAG, "user ====== " + user);
					Log.e(TAG, "GameID ->" + GameID);
					// userId is kept for the pay extension string. isLogin is set before the
					// server check, and sdkLoginCheck sets it back to false if the server rejects
					// the login or its answer can't be read.
					userId = user.getUserId(); //用户id
					String token = user.getToken(); //用户token
					isLogin = true;	
					Log.e(TAG, "登录成功. userid=" + userId);
					// 获取参数信息
					String extension = GameID + "*+*" + userId + "*+*" + token;
					sdkLoginCheck(extension);
					break;
					
				case 18: // 登录失败
					Log.e(TAG, "handleEvent -> 登录失败");
					break;
				case 20: // 支付成功
					Log.e(TAG, "handleEvent -> 支付成功");
					String orderid = extra.getString("key_out_order_id");
					Log.e(TAG, "支付成功，orderid=" + orderid);
					break;
				case 21: // 支付失败
					String errorMsg = extra.getString("key_msg");
					Log.e(TAG, "支付失败，errorMsg=" + errorMsg);
					break;
				case 22: // 支付取消
					Log.e(TAG, "支付取消");
					break;
				case 23: // 注销账号
					Log.e(TAG, "注销账号");
					// The next channel login is reported to the game as an account switch.
					isLogin = false;
					isSwitchAccount = true;
					break;
				}
			}
		};
		// GameID and GameKey are still 0 and null here if parseSDKParams received null params.
		SDKConfig sdkConfig = new SDKConfig();
		sdkConfig.setAppId(this.GameID);
		sdkConfig.setAppKey(this.GameKey);
		sdkConfig.setOrientation(1);//设置屏幕方向
		boolean result = CGamexSDK.init(sdkConfig, mIEventHandler);
		// Each of login, logout, switchLogin, submitExtendData, pay and exit checks this flag
		// before acting.
		isInit = result;
		if (result) {
			Log.e(TAG, "SDK 初始化成功");
		} else {
			Log.e(TAG, "SDK 初始化失败");
		}
	}

	/**
	 * 闪屏
	 */
	public void splash() {
		Log.e(TAG, "闪屏---------------");
	}

	/**
	 * 登录
	 */
	public void login() {
		// If a login is already held, the call goes to logout instead of opening a new login. If
		// init has not succeeded, the thread waits two seconds and then calls goLogin without
		// checking isInit again.
		if (isInit) {
			if (isLogin) {
				logout();
			} else {
				goLogin();
			}
		} else {
			// 这里是为了在渠道初始化未成功时就调用了登陆 调用的延迟登录。
			try {
				Thread.sleep(2000);
				goLogin();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void goLogin() {
		// SDK登录
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "SDK login===============222222");
				CGamexSDK.login(mActivity);
			}
		});
	}
	
	/**
	 * 渠道登出
	 */
	public void logout() {
		if (isInit) {
			// Does nothing unless init succeeded and a login is held.
			if (isLogin) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.e(TAG, "SDK logout===============222222");
						CGamexSDK.login(mActivity);
					}
				});
			}
		}
	}
	
	/**
	 * 切换账号
	 */
	public void switchLogin() {
		// Only logs; account switching is detected through the logout event in the channel handler
		// instead.
		if (isInit) {
			Log.e(TAG, "切换账号---------------");
		}
	}
	
	/**
	 * 提交扩展信息
	 */
	public void submitExtendData(UserExtraData extraData) {
		if (isInit) {
			if (isLogin) {
				try {
					// Each call builds a fresh GameInfo and keeps it in m_gameInfo, which exit
					// later passes to the channel; before the first submission that field is null.
					m_gameInfo = new GameInfo();
					String roleId = extraData.getRoleID();
					String roleName = extraData.getRoleName();
					String roleLevel = extraData.getRoleLevel();
					// Appending an empty string turns the server id into text, whatever type
					// getServerID returns.
					String serverId = extraData.getServerID() + "";
					String serverName = extraData.getServerName();
					Log.e(TAG, "SDK 开始上报数据");
					Log.e(TAG, "roleId :" + roleId);
					Log.e(TAG, "Role_name : " + roleName);
					Log.e(TAG, "Role_level : " + roleLevel);
					Log.e(TAG, "Service_id : " + serverId);
					Log.e(TAG, "Service_name : " + serverName);
					m_gameInfo.setRoleId(roleId);// 角色ID
					m_gameInfo.setRoldName(roleName);// 角色名称
					m_gameInfo.setRoleLevel(roleLevel);// 角色等级
					m_gameInfo.setServerId(serverId);// 区服ID
					m_gameInfo.setServerName(serverName);// 区服名称
					CGamexSDK.submitGameInfo(m_gameInfo);
				} catch (Exception e) {
					Log.e(TAG, "error :" + e);
				}
			}

		}
	}
	
	/**
	 * 充值
	 */
	public void pay(Activity activity, PayParam params) {
		// Nothing happens unless init succeeded and a login is held. PayTask first asks the server
		// for an order, and the channel pay opens only from its reply.
		if (isInit && isLogin) {
			PayTask payTask = new PayTask(activity, params);
			payTask.setOnTaskStatusListener(new OnTaskStatusListener<String>() {

				@Override
				public void onPreExecute() {
					
				}

				@Override
				public void onProgressUpdate(Void... values) {
					
				}

				@Override
				public void onPostExecute(String result) {
					Log.d(TAG,"获取订单号返回："+result);
					try {
						JSONObject jsonObj = new JSONObject(result);
						int state = jsonObj.getInt("state");
						// The reply must hold an integer state, and for state 1 a data object with
						// orderID. Any other state ends the payment silently, and unreadable JSON
						// only prints a stack trace.
						if(state == 1) {
							//请求成功
							PayParams payParams = new PayParams();
							JSONObject jsonData = jsonObj.getJSONObject("data");
							String orderId = jsonData.getString("orderID");
							// This is integer division by 100, so a money value of 650 becomes a
							// price of 6 and any value under 100 becomes 0.
							int money = params.getMoney() / 100;
							String serverId = params.getServerId();
							String serverName = params.getServerName();
							String roleId = params.getRoleId();
							String roleName = params.getRoleName();
							String roleLevel = params.getRoleLevel() + "";
							String productId = params.getProductId();
							String productName = params.getProductName();
							int buyNum = 1;
							// Fields are joined by ** and end in the fixed count 1; for puId p1,
							// userId u9, roleId r3, serverId s2 and productId g5 it reads
							// p1**u9**r3**s2**g5**1.
							String extension = params.getPuId() +"**"+userId +"**"+ params.getRoleId()+ "**"+ params.getServerId() +"**"+ params.getProductId()+"**"+ 1;
							Log.e(TAG, "-------------开始支付信息: orderId->"+orderId +"money->"+ money+"serverId->"+ serverId+"serverName->"+ serverName+"roleId->"+ roleId+"roleName->"+ roleName+"roleLevel->"+ roleLevel +"productId->"+ productId +"productName->"+productName+"buyNum->"+ buyNum+"extension->"+ extension);
							payParams.setPrice(money);// 价格
							payParams.setOrderId(orderId);// 订单号
							payParams.setServerId(serverId);// 区服ID(游戏)
							payParams.setServerName(serverName);// 区服名称
							payParams.setRoleId(roleId);// 角色ID(游戏)
							payParams.setRoleName(roleName);// 角色名称
							payParams.setRoleLevel(roleLevel);// 角色等级
							payParams.setExt1(extension);// 扩展数据1
							payParams.setExt2("");// 扩展数据2
							CGamexSDK.pay(mActivity, payParams);
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			});
			payTask.execute();
		}
	}
	
	public void exit(final ExitIAPListener exitIAPListener){
		if(isInit){
			// Hands the channel the role info from the most recent submitExtendData call.
			CGamexSDK.exit(mActivity, m_gameInfo,new IExitGameListener() {				
				@Override
				public void onSdkExit() {
					
				}
			});
		}
	}
	
	/**
	 * 登陆验证
	 * @param extension 游戏id、用户id和token拼接的验证信息
	 */
	private void sdkLoginCheck(String extension){
		Log.e(TAG, "登录验证");
		LoginTask loginTask = new LoginTask(mActivity, extension);
		loginTask.setOnTaskStatusListener(new OnTaskStatusListener<String>(){
			@Override
			public void onPreExecute() {
				
			}
			@Override
			public void onProgressUpdate(Void... values) {
				
			}
			@Override
			public void onPostExecute(String result) {
				Log.d("WTSDK", "执行了这里 "+result);
				try {
					JSONObject jsonObj = new JSONObject(result);
					int state = jsonObj.getInt("state");
					Log.d("WTSDK", "执行了这里 state "+state);
					// On state 1 the login is kept and the reply is passed on; any other state or
					// a JSON error clears isLogin.
					if(state == 1) {
						isLogin = true;
						//请求成功
						JSONObject jsonData = jsonObj.getJSONObject("data");
						// The channel id goes into the nested data object, so it appears in the
						// whole reply string that WTSDK receives.
						jsonData.put("WT_ChannelID",WT_ChannelID);
						if(isSwitchAccount){
							// Clearing the flag here means only the first verified login after an
							// account logout counts as a switch.
							isSwitchAccount = false;
							//这里是调用切换账号
							WTSDK.getInstance().onSwitchAccount(jsonObj.toString());
						}else{
							//这里是正常的登录
							Log.e("WTSDK", "执行了这里 onLoginResult ");
							WTSDK.getInstance().onLoginResult(jsonObj.toString());
						}
					} else {
						isLogin = false;
					}
				} catch (JSONException e) {
					isLogin = false;
					e.printStackTrace();
				}
			}
		});
		loginTask.execute();
	}
	//解析sdk所需要的参数信息
	private void parseSDKParams(SDKParams params) {
		// With null params every setting keeps its default: the ints stay 0 and the keys stay
		// null.
		if (params != null) {
			this.WT_AppID = params.getInt("WT_AppID");
			this.WT_AppKey = params.getString("WT_AppKey");
			this.WT_ChannelID = params.getInt("WT_ChannelID");
			this.payURL = params.getString("notifyUrl");
			this.GameID = params.getInt("GameID");
			this.GameKey = params.getString("GameKey");
			this.PayKey = params.getString("PayKey");
		}

	}
	
	private void setActivityCallBack() {
		// Each lifecycle override runs the adapter's own handling first, then forwards the event
		// to CGamexSDK with the activity stored in initSDK.
		WTSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				CGamexSDK.onActivityResult(mActivity, requestCode, resultCode, data);
			}

			@Override
			public void onBackPressed() {
				super.onBackPressed();
				CGamexSDK.onBackPressed(mActivity);
			}

			@Override
			public void onStart() {
				super.onStart();
				CGamexSDK.onStart(mActivity);
			}

			@Override
			public void onCreate() {
				Log.e(TAG, "CGAMESDK ->  onCreate");
				super.onCreate();
				CGamexSDK.onCreate(mActivity);
			}

			@Override
			public void onRestart() {
				super.onRestart();
				CGamexSDK.onRestart(mActivity);
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				CGamexSDK.onDestroy(mActivity);
			}

			@Override
			public void onStop() {
				super.onStop();
				CGamexSDK.onStop(mActivity);
			}

			@Override
			public void onNewIntent(Intent newIntent) {
				super.onNewIntent(newIntent);
				CGamexSDK.onNewIntent(mActivity, newIntent);
			}

			@Override
			public void onResume() {
				super.onResume();
				CGamexSDK.onResume(mActivity);
			}

			@Override
			public void onPause() {
				super.onPause();
				CGamexSDK.onPause(mActivity);
			}
		});
	}

}
