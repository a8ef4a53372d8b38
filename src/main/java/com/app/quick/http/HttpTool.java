/*
 * Sends a request object as an encrypted, gzip-compressed JSON POST and delivers the decoded reply
 * to a typed callback on the UI thread of the Activity it was created for. post builds the body
 * through buildRequestParams, which stamps device, platform, version, token, user id and role type
 * onto the request, then sends it with xUtils. On a reply, parseData decrypts and unzips the body,
 * fastjson parses it into the callback's type argument, and the error code picks the route. The
 * Activity is held only weakly, so once it is collected or clear() is called, replies are dropped
 * without calling the callback.
 */
package com.app.quick.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.quick.base.Constants;
import com.app.quick.base.MyApplication;
import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.driver.activity.login.DriverLoginActivity;
import com.app.quick.shipper.activity.login.LoginActivity;
import com.app.quick.user.SaveObjectTool;
import com.app.quick.user.UserModel;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;

import org.apache.http.entity.StringEntity;

public class HttpTool {

	private HttpUtils httpUtils;
	private HttpMethod requestMethod;// 请求模式
	private MyApplication myApplication;

	private WeakReference<Activity> weakReference;

	private HttpTool(Activity context) {
		myApplication = MyApplication.getInst();
		this.weakReference = new WeakReference<Activity>(context);
		httpUtils = new HttpUtils();
		requestMethod = HttpMethod.POST;
	}

	public static HttpTool newInstance(Activity context) {
		return new HttpTool(context);
	}

	public void clear() {
		weakReference.clear();
	}

	public void post(BaseRequestObject param, final String url, final HttpCallBack mCallBack) {
		RequestParams params = buildRequestParams(param, url);
		httpUtils.send(requestMethod, server(url), params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String dataStr = parseData(responseInfo.result);
				// The target type is read from the first generic interface of the callback's
				// class, so mCallBack must be a class or anonymous class declaring
				// HttpCallBack<ConcreteType> first; a raw implementation fails the
				// ParameterizedType cast, and the type must extend BaseResponseObject for the cast
				// below.
				Object parsed = JSON.parseObject(dataStr, ((ParameterizedType) mCallBack.getClass()
						.getGenericInterfaces()[0]).getActualTypeArguments()[0]);
				if (parsed == null) {
					// a body that could not be decrypted or unzipped ends in the callers' network error
					onFailure(null, null);
					return;
				}
				Activity activity = weakReference.get();
				if (parsed != null && activity != null) {
					final BaseResponseObject response = (BaseResponseObject) parsed;
					final String pErrorCode = response.getErrorCode();
					final String pErrorMsg = response.getErrorMsg();
					activity.runOnUiThread(new Runnable() {
						public void run() {
							// "00000" is the only code passed to onSuccess; "00022", "100201" and
							// "105501" show the server message and open a login screen without
							// calling the callback, and every other code goes to onError.
							if (TextUtils.equals(pErrorCode, "00000")) {
								mCallBack.onSuccess(response);
								Log.e("请求返回", url + "==请求的返回:----" + pErrorCode);
							} else if (TextUtils.equals(pErrorCode, "00022") || TextUtils.equals(pErrorCode, "100201") || TextUtils.equals(pErrorCode, "105501")) {
								if (TextUtils.equals(pErrorCode, "00022")) {
									Toast.makeText(myApplication, "您的账号在别处登录,请重新登录", Toast.LENGTH_SHORT).show();
								}
								Toast.makeText(myApplication, pErrorMsg, Toast.LENGTH_SHORT).show();
								// the login of the role the request was sent as (the saved user's type)
								Intent intent = new Intent(myApplication, "1".equals(param.getType()) ? DriverLoginActivity.class : LoginActivity.class);
								// NEW_TASK is required because the Intent is started from the
								// application context rather than from an Activity.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								myApplication.startActivity(intent);
							} else {
								Log.e("请求失败", "请求失败" + url + "==" + pErrorMsg);
								mCallBack.onError(pErrorMsg, pErrorCode);
							}
						}
					});
				}
			}

			@Override
			public void onFailure(HttpException e, final String s) {
				Activity activity = weakReference.get();
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							// Transport failures and unparsable replies both reach onError with
							// this fixed message and the code "-1".
							mCallBack.onError("网络错误", "-1");
						}
					});
				}
			}
		});
	}

	// The system property quick.server (e.g. "http://127.0.0.1:8090"), when set, replaces the scheme://host:port of every url.
	static String server(String url) {
		String server = System.getProperty("quick.server");
		return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
	}

	private RequestParams buildRequestParams(BaseRequestObject requestObject, String url) {
		// Mutates requestObject in place. A saved user supplies the token, user id and role, and
		// is also cached on MyApplication: type "0" stays "0" and any other value becomes "1".
		UserModel userInfoModel = SaveObjectTool.openUserInfoResponseParam();
		requestObject.setAppDeviceNumber(SystemUtil.getIMEI());
		requestObject.setPlatform("0");
		requestObject.setVersion(Constants.httpConfig.API_VERSION);
		if (userInfoModel != null) {
			requestObject.setToken(userInfoModel.getToken());
			requestObject.setUserId(userInfoModel.getUserId());
			MyApplication.setUser(userInfoModel);
			if (MyApplication.getUserInfo().getType().equals("0")) {
				requestObject.setType("0");
			} else {
				requestObject.setType("1");
			}
		} else {
			// Without a saved user, the role comes from the login type; if that is null too, type
			// is left as the caller set it.
			if (MyApplication.getLonginType() != null) {
				if (MyApplication.getLonginType().equals("0")) {
					requestObject.setType("0");
				} else {
					requestObject.setType("1");
				}
			}
			requestObject.setToken(null);
			requestObject.setUserId(null);
		}
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		String jsonOriginal = JSON.toJSONString(requestObject);
		Log.e("请求参数", "请求参数---" + url);
		// Body pipeline: JSON text, then bytes in the platform default charset, then gzip, then
		// DES, then read as a UTF-8 string; parseData reverses these steps. If encryption throws,
		// the params are sent with no body.
		byte[] jsonCompress = CompressUtil.compressByGzip(jsonOriginal.getBytes());
		try {
			byte[] jsonEncrypt = EncryptUtil
					.encryptDES(jsonCompress, "YOUR_KEY");
			params.setBodyEntity(new StringEntity(new String(jsonEncrypt, "utf-8")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	private String parseData(String result) {
		String dataStr = "";
		try {
			// Any failure in decrypting, unzipping or decoding, including a null from
			// uncompressByGzip when the decrypted bytes are empty, leaves dataStr empty, which
			// post treats as a network error.
			byte[] jsonDecrypt = EncryptUtil.decryptDES(result.getBytes("UTF-8"),
                    "YOUR_KEY");
			byte[] jsonUncompress = CompressUtil.uncompressByGzip(jsonDecrypt, "UTF-8");
			dataStr = new String(jsonUncompress, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataStr;
	}

	public interface HttpCallBack<T> {
		void onSuccess(T t);
		void onError(String pErrorMsg, String pErrorCode);
	}
}
