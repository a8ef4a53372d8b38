package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.quick.http.CompressUtil;
import com.app.quick.http.EncryptUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** The replacement backend over HTTP, encoded as the app's HttpTool encodes. */
public class BackendTest {

	private static Backend server;
	private static int phones;

	@BeforeClass
	public static void start() throws Exception {
		server = Backend.start(0);
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	@Test
	public void registerNeedsTheSmsCodeOnce() throws Exception {
		String phone = phone();
		String code = ok(call("1020", null, "phone", phone, "actionType", "0", "memberType", "1")).getString("captcha");
		assertEquals(server.lastCode(phone), code);
		fails(call("1004", null, "phone", phone, "captch", "x", "loginPwd", "secret", "type", "1"), "验证码错误");
		ok(call("1004", null, "phone", phone, "captch", code, "loginPwd", "secret", "type", "1"));
		fails(call("1020", null, "phone", phone, "actionType", "0", "memberType", "1"), "该手机号已注册");
		fails(call("1004", null, "phone", phone, "captch", code, "loginPwd", "secret", "type", "1"), "该手机号已注册");
	}

	@Test
	public void loginChecksUserPasswordCodeAndToken() throws Exception {
		JSONObject u = user("0");
		String phone = u.getString("phone");
		fails(call("1001", null, "loginName", phone, "userPwd", "wrong", "type", "0", "loginType", "0"), "密码错误");
		fails(call("1001", null, "loginName", "13999999999", "userPwd", "secret", "type", "0", "loginType", "0"), "该账号不存在，请先注册");
		fails(call("1001", null, "loginName", phone, "userPwd", "secret", "type", "0", "loginType", "1"), "该账号不存在，请先注册");
		ok(call("1020", null, "phone", phone, "actionType", "2", "memberType", "0"));
		fails(call("1001", null, "loginName", phone, "captch", "000000x", "type", "1", "loginType", "0"), "验证码错误");
		JSONObject again = ok(call("1001", null, "loginName", phone, "captch", server.lastCode(phone), "type", "1", "loginType", "0")).getJSONObject("record");
		assertEquals("0", again.getString("checkStatus"));
		assertEquals("00022", call("1051", u).getString("errorCode"));
		assertEquals("00022", call("1051", withToken(again, "forged")).getString("errorCode"));
		assertEquals(phone, ok(call("1051", again)).getJSONObject("record").getString("phone"));
	}

	@Test
	public void shipmentGoesFromPublishToPayment() throws Exception {
		JSONObject shipper = shipper(), driver = driver(), other = driver();
		double freight = ok(call("1065", shipper, "orgLat", 39.9, "orgLon", 116.4, "desLat", 31.2, "desLon", 121.5, "carTypeId", "2")).getDoubleValue("freight");
		ok(call("1053", shipper, "orgDetailName", "A", "desDetailName", "B", "name", "steel", "freight", String.valueOf(freight), "type", "1",
				"orilat", 39.9, "orilon", 116.4, "deslat", 31.2, "deslon", 121.5));
		JSONObject row = ok(call("1041", driver, "lat", 39.9, "lon", 116.4, "type", "1")).getJSONArray("recordList").getJSONObject(0);
		assertEquals(freight, row.getDoubleValue("freight"), 0);
		ok(call("1003", driver, "isqd", "1"));
		ok(call("1070", driver, "supplygoodsId", row.getString("goodsId")));
		fails(call("1023", other, "supplygoodsId", row.getString("goodsId")), "该货源已被接单");
		String order = ok(call("1021", driver)).getJSONArray("orderList").getJSONObject(0).getString("goodsorderId");
		fails(call("1066", driver, "orderId", order, "status", "3"), "订单状态已变化，请刷新");
		ok(call("1066", driver, "orderId", order, "status", "1", "lat", 39.9, "lon", 116.4));
		ok(call("1066", driver, "orderId", order, "status", "2", "orderimg", "userimg/load.jpg"));
		ok(call("1066", driver, "orderId", order, "status", "3"));
		fails(call("1066", other, "orderId", order, "status", "4"), "无权操作该订单");
		ok(call("1066", shipper, "orderId", row.getString("goodsId"), "status", "4"));
		fails(call("1066", shipper, "orderId", order, "status", "5", "payType", "0", "paypwd", "123456"), "请先设置支付密码");
		setPayPassword(shipper);
		fails(call("1066", shipper, "orderId", order, "status", "5", "payType", "0", "paypwd", "654321"), "支付密码错误");
		fails(call("1066", shipper, "orderId", order, "status", "5", "payType", "0", "paypwd", "123456"), "余额不足");
		String pay = ok(call("1073", shipper, "paytype", "1", "money", freight)).getJSONObject("record").getString("orderid");
		assertEquals("paid " + pay, new String(http("GET", "/paid?orderid=" + pay, null), StandardCharsets.UTF_8));
		ok(call("1066", shipper, "orderId", order, "status", "5", "payType", "0", "paypwd", "123456"));
		assertEquals(freight, ok(call("1014", driver)).getDoubleValue("allMoney"), 0.001);
		ok(call("1066", driver, "orderId", order, "status", "7"));
		assertEquals(8, ok(call("1022", driver, "goodsId", order)).getJSONObject("record").getIntValue("status"));
		assertEquals("8", ok(call("1055", shipper, "queryType", "1")).getJSONArray("recordList").getJSONObject(0).getString("orderStatus"));
	}

	@Test
	public void withdrawalNeedsBalanceAccountAndPayPassword() throws Exception {
		JSONObject shipper = shipper();
		assertEquals(10, ok(call("1069", shipper, "type", "1")).getDoubleValue("money"), 0);
		fails(call("1069", shipper, "type", "1"), "您已领取过新人红包");
		setPayPassword(shipper);
		fails(call("1027", shipper, "money", "5", "withdrawType", "0", "payPwd", "123456"), "请先设置支付宝提现账户");
		ok(call("1052", shipper, "applyNo", "pay@example.com", "weixinNo", ""));
		fails(call("1027", shipper, "money", "11", "withdrawType", "0", "payPwd", "123456"), "余额不足");
		fails(call("1027", shipper, "money", "5", "withdrawType", "0", "payPwd", "000000"), "支付密码错误");
		ok(call("1027", shipper, "money", "5", "withdrawType", "0", "payPwd", "123456"));
		assertEquals(5, ok(call("1014", shipper)).getDoubleValue("allMoney"), 0);
	}

	@Test
	public void uploadsAreServedBackWhereTheDictionaryPoints() throws Exception {
		JSONObject dict = ok(call("1018", null, "requestType", new String[]{"RESOURCE_PATH"})).getJSONArray("dataList").getJSONObject(0);
		assertEquals("http://127.0.0.1:" + server.port() + "/", dict.getString("content"));
		byte[] photo = {1, 2, 3, 4};
		http("PUT", "/userimg/a.jpg", photo);
		assertArrayEquals(photo, http("GET", "/userimg/a.jpg", null));
	}

	// ---- helpers ----

	private static String phone() {
		return "138" + String.format("%08d", ++phones);
	}

	/** A registered and signed-in user of the role ("0" shipper, "1" driver); password "secret". */
	private static JSONObject user(String role) throws Exception {
		String phone = phone();
		ok(call("1020", null, "phone", phone, "actionType", "0", "memberType", role));
		ok(call("1004", null, "phone", phone, "captch", server.lastCode(phone), "loginPwd", "secret", "type", role));
		return ok(call("1001", null, "loginName", phone, "userPwd", "secret", "type", "0", "loginType", role)).getJSONObject("record");
	}

	private static JSONObject shipper() throws Exception {
		JSONObject u = user("0");
		ok(call("1052", u, "name", "Li", "idcardNum", "110101199001011234", "phone", u.getString("phone"), "imgurl", "userimg/h.jpg"));
		return u;
	}

	private static JSONObject driver() throws Exception {
		JSONObject u = user("1");
		ok(call("1013", u, "name", "Wang", "phone", u.getString("phone"), "cartypeid", "2", "imgurl", "h.jpg", "drivingImg", "d.jpg",
				"licenseImg", "l.jpg", "carimg", "c.jpg"));
		return u;
	}

	private static void setPayPassword(JSONObject u) throws Exception {
		ok(call("1020", u, "phone", u.getString("phone"), "actionType", "4"));
		ok(call("1037", u, "captcha", server.lastCode(u.getString("phone")), "payPwd", "123456"));
	}

	private static JSONObject withToken(JSONObject u, String token) {
		JSONObject copy = (JSONObject) u.clone();
		copy.put("token", token);
		return copy;
	}

	/** Posts a command as HttpTool does: the envelope of the user (or none), its param built from name/value pairs. */
	private static JSONObject call(String c, JSONObject user, Object... pairs) throws Exception {
		JSONObject env = new JSONObject(), param = new JSONObject();
		for (int i = 0; i < pairs.length; i += 2) {
			param.put((String) pairs[i], pairs[i + 1]);
		}
		if (user != null) {
			env.put("token", user.getString("token"));
			env.put("userId", user.getString("userId"));
			env.put("type", user.getString("type"));
		}
		env.put("platform", "0");
		env.put("param", param);
		byte[] body = EncryptUtil.encryptDES(CompressUtil.compressByGzip(JSON.toJSONString(env).getBytes()), "YOUR_KEY");
		byte[] answer = http("POST", "/app_interface/do?c=" + c, body);
		return JSON.parseObject(new String(CompressUtil.uncompressByGzip(EncryptUtil.decryptDES(answer, "YOUR_KEY"), "UTF-8"), "UTF-8"));
	}

	private static byte[] http(String method, String path, byte[] body) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
		con.setRequestMethod(method);
		con.setRequestProperty("Content-Type", "application/json");
		if (body != null) {
			con.setDoOutput(true);
			try (OutputStream out = con.getOutputStream()) {
				out.write(body);
			}
		}
		assertEquals(200, con.getResponseCode());
		if ("PUT".equals(method)) {
			assertNotNull(con.getHeaderField("ETag"));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = con.getInputStream()) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		}
		return out.toByteArray();
	}

	private static JSONObject ok(JSONObject answer) {
		assertEquals(answer.getString("errorMsg"), "00000", answer.getString("errorCode"));
		return answer;
	}

	private static void fails(JSONObject answer, String message) {
		assertEquals(message, answer.getString("errorMsg"));
		assertNotEquals("00000", answer.getString("errorCode"));
	}
}
