/*
 * Routes calls from Lua scripts to the game SDK's user and payment plugins. A caller posts a
 * Message to SDKHandler, whose what code selects init, login, logout, role-data report or payment;
 * arg1 carries the Lua callback id and obj carries a JSON argument string. Each handler reads the
 * JSON, calls the SDK and then stores the callback id in Interaction_Bridge under an apiType equal
 * to that same message code, so a later SDK result can reach the right Lua function.
 */
package org.cocos2dx.lua;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wt.sdk.PayParam;
import com.wt.sdk.UserExtraData;
import com.wt.sdk.plugin.WTPay;
import com.wt.sdk.plugin.WTUser;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.bridge.Interaction_Bridge;
import sdk.bridge.JsonUtil;

public class SDK_Bridge {
	public static final String D_APPID = "appId";
	public static final String D_APPKEY = "appKey";
	
	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * first loads this class, and that thread must have a Looper. A null msg.obj becomes the text
	 * "null" through String.valueOf, and any unknown what code is ignored.
	 */
	public static Handler SDKHandler = new Handler(){
		@Override
	    public void handleMessage(Message msg) {  
	        super.handleMessage(msg);  
	        int luaId = msg.arg1;
	        String argJson = String.valueOf(msg.obj);
	        switch (msg.what) {  
	            case 0:  
	            	SDK_Bridge.getInstance().initSDK(argJson,luaId);
	                break;  
	            case 1:  
	            	SDK_Bridge.getInstance().login(argJson,luaId);
	                break;  
	            case 3:  
	            	SDK_Bridge.getInstance().extendData(argJson,luaId);
	                break;
	            case 2:  
	            	SDK_Bridge.getInstance().logout(argJson,luaId);
	                break;
	            case 4:  
	            	SDK_Bridge.getInstance().pay(argJson,luaId);
	                break; 
	        }  
		}
	};
	
    private SDK_Bridge()
    {}
    /**
     * The holder class is only initialized on the first getInstance call, so the single instance
     * is created lazily and exactly once by JVM class initialization.
     */
    private static class SingletonHolder
    {
        public static final SDK_Bridge INSTANCE = new SDK_Bridge();
    }
    public static SDK_Bridge getInstance()
    {
        return SingletonHolder.INSTANCE;
    }
	
	public String initSDK(String argJson,int luaId){
		String.valueOf(JsonUtil.jsonToMap(argJson).get(D_APPID));
		
		// 初始化透传
		int apiType = 0;
		// Stores the Lua callback under apiType 0, matching message code 0 in SDKHandler.
		Interaction_Bridge.getInstance().setLuaFunc(apiType, luaId);
		
		return "success";
	}
	/**
	 * 登录
	 * */
	public String login(String argJson,int luaId){
		JsonUtil.jsonToMap(argJson);
		
		WTUser.getInstance().login();
		
		// 登录透传
		int apiType = 1;
		Interaction_Bridge.getInstance().setLuaFunc(apiType, luaId);
		
		return "success";
	}

	/**
	 * 注销
	 * */
	public String logout(String argJson,int luaId) {
		JsonUtil.jsonToMap(argJson);
		// Logout is carried out through the SDK's switchLogin call; the callback is kept under
		// apiType 2.
		WTUser.getInstance().switchLogin();
		// 注销透传
		int apiType = 2;
		Interaction_Bridge.getInstance().setLuaFunc(apiType, luaId);
		return "success";
	}

	/**
	 * 支付
	 * */
	public String pay(String argJson,int luaId) {
		try {
			// Every key below is required: a missing key throws JSONException, so the SDK call and
			// the callback registration are both skipped while "success" is still returned.
			JSONObject jsonObj = new JSONObject(argJson);
			PayParam data = new PayParam();
			data.setServerId(jsonObj.getString("serverID"));
			data.setServerName(jsonObj.getString("serverName"));
			data.setRoleId(jsonObj.getString("playerID"));
			data.setRoleName(jsonObj.getString("nickName"));
			// money, offical_grade and rewardCount are read as ints, whereas extendData reads
			// offical_grade as a string and vip as an int.
			data.setMoney(jsonObj.getInt("money"));
			data.setProductName(jsonObj.getString("productName"));
			data.setProductId(jsonObj.getString("productId"));
			data.setPuId(jsonObj.getString("accountID"));
			data.setRoleLevel(jsonObj.getInt("offical_grade"));
			data.setProductDesc(jsonObj.getString("productDesc"));
			data.setVip(jsonObj.getString("vip"));
			data.setPartyName(jsonObj.getString("allianceName"));
			data.setGameGold(jsonObj.getString("gold"));
			data.setRewardCount(jsonObj.getInt("rewardCount"));
			
			// Builds the extension as six fields joined by "*+*", for example nickname n, account
			// a1, player p9, server s3 and product g7 give "n*+*a1*+*p9*+*s3*+*g7*+*1".
			StringBuffer strBuf = new StringBuffer();
			strBuf.append(jsonObj.getString("nickName"));
			strBuf.append("*+*");
			strBuf.append(jsonObj.getString("accountID"));
			strBuf.append("*+*");
			strBuf.append(jsonObj.getString("playerID"));
			strBuf.append("*+*");
			strBuf.append(jsonObj.getString("serverID"));
			strBuf.append("*+*");
			strBuf.append(jsonObj.getString("productId"));
			strBuf.append("*+*");
			strBuf.append("1");
			data.setExtension(strBuf.toString());
			WTPay.getInstance().pay(data);
			
			// 内购支付透传
			int apiType = 4;
			Interaction_Bridge.getInstance().setLuaFunc(apiType, luaId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "success";
	}
	
	/**
	 * 上报角色信息
	 * */
	public String extendData(String argJson, int luaId) {
		
		try {
			JSONObject jsonObj = new JSONObject(argJson);
			
			int dataType;
			// Codes 1 to 6 map to themselves and the default reads the same value again, so
			// dataType always equals the JSON value.
			switch(jsonObj.getInt("dataType")){
			case 1:
				dataType = 1;
				break;
			case 2:
				dataType = 2;
				break;
			case 3:
				dataType = 3;
				break;
			case 4:
				dataType = 4;
				break;
			case 5:
				dataType = 5;
				break;
			case 6:
				dataType = 6;
				break;
			default:
				dataType = jsonObj.getInt("dataType");
				break;
			}
			
			// The two ints are appended as text, so dataType 2 logs "=22".
			Log.e("SDK_Bridge", "----------------开始数据上报="+jsonObj.getInt("dataType")+dataType);
			UserExtraData data = new UserExtraData();
			data.setDataType(dataType);
			data.setRoleID(jsonObj.getString("playerID"));
			data.setUid(jsonObj.getString("accountID"));
			data.setRoleName(jsonObj.getString("nickName"));
			data.setServerID(jsonObj.getInt("serverID"));
			data.setServerName(jsonObj.getString("serverName"));
			data.setRoleLevel(jsonObj.getString("offical_grade"));
			data.setVipLevel(jsonObj.getInt("vip"));
			data.setLegionName(jsonObj.getString("allianceName"));
			data.setGameGold(jsonObj.getString("gold"));
			data.setRoleCreateTime(jsonObj.getString("accountCreateTime"));
			data.setRoleChangeTime(jsonObj.getString("roleChangeTime"));
			//性别
			data.setSexID(jsonObj.getString("sexID"));
			//战力值
			data.setPower(jsonObj.getString("power"));
			data.setAllianceId(jsonObj.getString("allianceId"));
			//联盟职位Id
			data.setAlliancePostionId(jsonObj.getString("alliancePositionId"));
			//联盟职位名称
			data.setAlliancePostionName(jsonObj.getString("alliancePositionName"));
			WTUser.getInstance().submitExtraData(data);
			
			// 角色信息上报透传
			int apiType = 3;
			// The callback is registered only after submitExtraData; a JSON error earlier leaves
			// no callback under apiType 3.
			Interaction_Bridge.getInstance().setLuaFunc(apiType, luaId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "success";
	}

}
