/*
 * Keeps app-wide state in static fields, reachable through static getters and setters: the cached
 * user, login phone, password and push token, the last latitude and longitude, a guide-page flag,
 * and in-memory-only flags. onCreate sets the instance, opens the "usr_info" preferences, restores
 * six saved values from them, then creates the notification channel and registers for cloud push.
 * Setters for the restored values write to preferences before updating the field, so those values
 * survive a restart. These setters use the preferences object opened in onCreate, so they depend
 * on onCreate having run first.
 */
package com.app.quick.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.user.UserModel;
import com.app.quick.utils.CommUtils;
import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends Application {

	private static final String TAG = "AppApplication";
	/**
	 * Assigned in onCreate, so getInst returns null until the Application has been created.
	 */
	private static MyApplication inst;
	/**
	 * Loaded lazily by getUserInfo from SaveObjectTool; setUser and setUserInfo replace only this
	 * in-memory copy and do not save it.
	 */
	private static UserModel user;
	private static String aliToken;
	private static String password;
	private static String userPhone;
	private static SharedPreferences preferences;
	private static List<String> paramList;
	/**
	 * Created on the first getDataIndex call and shared by every caller; this class never adds
	 * entries to it.
	 */
	private static HashMap<String,String> DATA_INDEX;
	/*****经纬度******/
	private static String longitude;
	private static String latitude;
	/*****经纬度******/
	/*****引导页******/
	private static String isNew;
	/*****引导页******/

	/*****快货车司机群/乡镇寄货平台/划分内容******/
	private static int isHome;
	/*****快货车司机群/乡镇寄货平台/划分内容******/

	/*****是否免费单******/
	private static int isFree;
	/*****是否免费单******/

	/*****登陆方式******/
	private static String longinType;
	/*****登陆方式******/
	public static MyApplication getInst() {
		return inst;
	}


	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so code that runs during the steps below can already reach the instance
		// through getInst.
		this.inst = this;
		MultiDex.install(this);
		// 在使用SDK各组间之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());
		// The reads below and every persisting setter use this field, so it must be assigned
		// before them.
		preferences = getSharedPreferences("usr_info",Context.MODE_PRIVATE);
		// Only these six values are restored at startup; longinType, isHome and isFree start each
		// launch at null or 0.
		userPhone = CommUtils.getStringSp(preferences, "userPhone");
		password = CommUtils.getStringSp(preferences, "password");
		aliToken = CommUtils.getStringSp(preferences, "aliToken");
		latitude = CommUtils.getStringSp(preferences, "latitude");
		longitude = CommUtils.getStringSp(preferences, "longitude");
		isNew = CommUtils.getStringSp(preferences, "isNew");
		// Push setup runs last, after the saved values are loaded.
		initCloudChannel(this);
	}

	public static String getLonginType() {
		return longinType;
	}

	public static void setLonginType(String longinType) {
		MyApplication.longinType = longinType;
	}

	public static String getIsNew() {
		return isNew;
	}

	public static void setIsNew(String isNew) {
		// Written to preferences before the field, so the value is restored by onCreate on the
		// next launch.
		CommUtils.writeSp(preferences, "isNew", isNew);
		MyApplication.isNew = isNew;
	}

	/**
	 * 初始化云推送通道
	 * @param applicationContext
	 */
	private void initCloudChannel(Context applicationContext) {
		// The channel is created before push init, so it exists before any push notification can
		// arrive.
		createNotificationChannel();
		PushServiceFactory.init(applicationContext);
		CloudPushService pushService = PushServiceFactory.getCloudPushService();
		// The registration result is only logged; a failure does not stop startup.
		pushService.register(applicationContext, new CommonCallback() {
			@Override
			public void onSuccess(String response) {
				Log.e(TAG, "init cloudchannel success");
			}
			@Override
			public void onFailed(String errorCode, String errorMessage) {
				Log.e(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
			}
		});
	}

	/**
	 * 适配8.0通知渠道
	 */
	private void createNotificationChannel() {
		// 通知渠道的id
		String id = "123";
		// 用户可以看到的通知渠道的名字.
		CharSequence name = "notification channel";
		// 用户可以看到的通知渠道的描述
		String description = "notification description";
		int importance = NotificationManager.IMPORTANCE_HIGH;
		// NotificationChannel exists only from API 26 (O), so older devices skip channel setup.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// This runs on every launch; Android treats re-creating a channel with the same id as
			// an update to its name and description only, so the light and vibration settings from
			// the first creation stay.
			NotificationChannel mChannel = new NotificationChannel(id, name, importance);
			// 配置通知渠道的属性
			mChannel.setDescription(description);
			// 设置通知出现时的闪灯（如果 android 设备支持的话）
			mChannel.enableLights(true);
			mChannel.setLightColor(Color.RED);
			// 设置通知出现时的震动（如果 android 设备支持的话）
			mChannel.enableVibration(true);
			// Android reads this as alternating wait and vibrate durations in milliseconds,
			// beginning with a wait.
			mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

			//最后在notificationmanager中创建该通知渠道
			notificationManager.createNotificationChannel(mChannel);
		}
	}

	public static String getAliToken() {
		return aliToken;
	}

	public static void setAliToken(String aliToken) {
		CommUtils.writeSp(preferences, "aliToken", aliToken);
		MyApplication.aliToken = aliToken;
	}

	public static String getPassword() {
		return password;
	}

	public static void setPassword(String password) {
		CommUtils.writeSp(preferences, "password", password);
		MyApplication.password = password;
	}

	public static UserModel getUserInfo() {
		// If nothing is cached, the user is read from storage and cached. If storage also yields
		// null, the field stays null and the next call reads storage again.
		return user = user == null? SaveObjectTool.openUserInfoResponseParam():user;
	}

	public static String getUserPhone() {
		return userPhone;
	}

	public static void setUserPhone(String userPhone) {
		CommUtils.writeSp(preferences, "userPhone", userPhone);
		MyApplication.userPhone = userPhone;
	}

	/**
	 * Has the same effect as setUserInfo; neither setter persists the user.
	 */
	public static void setUser(UserModel user) {
		MyApplication.user = user;
	}

	/**
	 * 设置用户信息
	 * @param user
	 */
	public static void setUserInfo(UserModel user){
		MyApplication.user = user;
	}

	/**
	 * 下标记录
	 * @return
	 */
	public static HashMap<String,String> getDataIndex(){
		// Created lazily; the same map instance is returned on every call.
		if(DATA_INDEX==null){
			DATA_INDEX = new HashMap<>();
		}
		return DATA_INDEX;
	}

	/**
	 * 参数键列表
	 * @return
	 */
	public static List<String> getDataParam(){
		// Built once, in insertion order; later calls return the same mutable list.
		if(paramList==null){
			paramList = new ArrayList<>();
			paramList.add("ALIYUN_UPLOAD_BUCKETNMAE");
			paramList.add("ALIYUN_UPLOAD_ID");
			paramList.add("ALIYUN_UPLOAD_KEY");
			paramList.add("RESOURCE_PATH");
			paramList.add("ALIYUN_UPLOAD_ENDPOINT");
			paramList.add("USER_IMG");//用户头像
			paramList.add("SHARE_LINK");//分享链接
			paramList.add("USER_AGREEMENT");//用户协议
			paramList.add("ABOUT_AS_SHIPPER");//关于我们
			paramList.add("SERVICE_PHONE");//客服电话
			paramList.add("HELP");//帮助

			paramList.add("SERVICE_INFO");//获取所有的服务协议
			paramList.add("QD_INFO");
			paramList.add("WCORDER_INFO");

			paramList.add("INVITE_FRIENDS");//邀请好友

			paramList.add("SJ_BN");
			paramList.add("SJ_BY");

			paramList.add("YSZC");//隐私政策
			paramList.add("FWXY");//服务协议
		}
		return paramList;
	}

	/**
	 * 判断用户是否未登录（未保存用户信息时返回true）
	 * @return
	 */
	public static boolean isLoggedOut(){
		// Reads storage directly, not the cached user, so setUser or setUserInfo has no effect on
		// the result.
		return SaveObjectTool.openUserInfoResponseParam()==null?true:false;
	}

	public static String getLatitude() {
		return latitude;
	}

	public static void setLatitude(String latitude) {
		CommUtils.writeSp(preferences, "latitude", latitude);
		MyApplication.latitude = latitude;
	}

	public static String getLongitude() {
		return longitude;
	}

	public static void setLongitude(String longitude) {
		CommUtils.writeSp(preferences, "longitude", longitude);
		MyApplication.longitude = longitude;
	}

	public static int getIsHome() {
		return isHome;
	}

	/**
	 * Kept only in memory; it resets to 0 on each launch.
	 */
	public static void setIsHome(int isHome) {
		MyApplication.isHome = isHome;
	}

	public static int getIsFree() {
		return isFree;
	}

	public static void setIsFree(int isFree) {
		MyApplication.isFree = isFree;
	}
}
