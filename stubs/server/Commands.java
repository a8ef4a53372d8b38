// Part of the replacement for the app's backend server: the commands it answers and the data it keeps.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.geocode.Places;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The backend's commands (the query parameter c) and its data, all in memory. Wire names are the app's.
 * Order lifecycle, as the driver's int status: 0 accepted -> (driver "1" at the pick-up)
 * 2 -> (driver "2", loading photo) 3 in transit -> (driver "3") 4 delivered -> (shipper "4" confirms receipt) 5 awaiting
 * payment -> (shipper "5" pays from the balance, or the payment provider's notice) 7 paid -> (driver "7" payment
 * received, also from 5 or 6) 8 completed; driver "6" at 5 marks it unpaid (6). Driver "0" at 0 or 2 cancels (1) and
 * the shipment is open again; the shipper's cancel (c=1064) at 0 or 2 shows the driver 9. The shipper's orderStatus
 * is the same number, except: no order "1", 6 (unpaid) "7", 7 (paid) "6".
 */
class Commands {

	private static final String OK = "00000", BAD_TOKEN = "00022", NOT_SIGNED_IN = "100201", INVALID = "10001",
			NOT_FOUND = "10002", DENIED = "10003", REFUSED = "10004", UNKNOWN = "99999";
	/** Commands that need no signed-in user: the login screens send them with whatever user is saved. */
	private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("1001", "1004", "1015", "1018", "1020", "1026", "1061"));
	private static final List<String> PROFILE = Arrays.asList("type", "phone", "name", "imgurl", "checkStatus", "invitationCode",
			"idcard", "idcardimg", "businessImg", "companyName", "companyAddr", "companyAddrDetail", "weixinNo", "applyNo", "carId",
			"carLongType", "carname", "carimg", "drivingImg", "licenseImg", "isqd", "isDis");
	private static final List<String> IMAGES = Arrays.asList("imgurl", "idcardimg", "businessImg", "carimg", "drivingImg", "licenseImg");
	private static final List<String> GOODS_TEXT = Arrays.asList("origin", "destination", "orgDetailName", "orgDetail", "desDetailName",
			"desDetail", "carLongType", "carTypeId", "weight", "way", "payType", "info", "str", "linkName", "lingPhone", "type");
	private static final long CODE_LIFE = 10 * 60 * 1000L;

	private final String base, files;
	private final SecureRandom random = new SecureRandom();
	private long seq;
	private final Map<String, User> users = new LinkedHashMap<>();
	private final Map<String, Goods> goods = new LinkedHashMap<>();
	private final Map<String, Order> orders = new LinkedHashMap<>();
	private final Map<String, Payment> payments = new HashMap<>();
	private final List<Notice> notices = new ArrayList<>();
	private final List<Coupon> coupons = new ArrayList<>();
	private final List<Row> rows = new ArrayList<>();
	private final List<Rating> ratings = new ArrayList<>();
	private final List<JSONObject> feedback = new ArrayList<>(), reports = new ArrayList<>();
	private final Map<String, String> codes = new HashMap<>();
	private final Map<String, Long> codeTimes = new HashMap<>();

	Commands(String base) {
		this.base = base;
		this.files = base + "/";
	}

	synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	synchronized void review(String id, String checkStatus) {
		users.get(id).profile.put("checkStatus", checkStatus);
	}

	/** Runs one command; the answer always has errorCode and errorMsg. */
	synchronized JSONObject answer(String command, JSONObject req) {
		JSONObject out = new JSONObject();
		try {
			if (req == null) {
				throw new Fail(INVALID, "请求无法解析");
			}
			JSONObject p = req.getJSONObject("param");
			run(command, req, p == null ? new JSONObject() : p, signedIn(req, !PUBLIC.contains(command)), out);
			out.put("errorCode", OK);
			out.put("errorMsg", "成功");
		} catch (Fail f) {
			out = error(f.code, f.getMessage());
		} catch (RuntimeException e) {
			out = error(INVALID, "请求参数错误");
		}
		return out;
	}

	private static JSONObject error(String code, String msg) {
		JSONObject out = new JSONObject();
		out.put("errorCode", code);
		out.put("errorMsg", msg);
		return out;
	}

	private User signedIn(JSONObject req, boolean required) {
		String token = req.getString("token");
		User u = users.get(req.getString("userId"));
		boolean valid = u != null && token != null && token.equals(u.token);
		if (required && token == null) {
			throw new Fail(NOT_SIGNED_IN, "请先登录");
		}
		if (required && !valid) {
			throw new Fail(BAD_TOKEN, "登录已失效，请重新登录");
		}
		return valid ? u : null;
	}

	private void run(String command, JSONObject req, JSONObject p, User me, JSONObject out) {
		switch (command) {
			case "1001": login(req, p, out); break;
			case "1002": case "1051": out.put("record", userJson(me)); break;
			case "1003": updateDriver(p, me); break;
			case "1004": register(req, p); break;
			case "1006": noticeList(req, p, me, out); break;
			case "1009": changePhone(me, p.getString("phone"), p.getString("captcha")); break;
			case "1013": certifyDriver(p, me); break;
			case "1014": wallet(req, me, out); break;
			case "1015": resetPassword(req, p); break;
			case "1017": feedback.add(record(me, "content", need(p, "content", "请输入内容"))); break;
			case "1018": dictionary(p, out); break;
			case "1020": sendCode(p); break;
			case "1021": driverOrders(req, p, me, out); break;
			case "1022": out.put("record", orderJson(myOrder(me, p.getString("goodsId")))); break;
			case "1023": take(me, p.getString("supplygoodsId")); break;
			case "1024": prepay(p, me, out); break;
			case "1026": labels(me == null ? req.getString("type") : me.s("type"), out); break;
			case "1027": withdraw(p, me); break;
			case "1029": clearNotices(p, me); break;
			case "1031": rate(p, me); break;
			case "1034": report(p, me); break;
			case "1035": out.put("record", shipperCard(p.getString("userId"))); break;
			case "1036": changePassword(p, me); break;
			case "1037": setPayPassword(p, me); break;
			case "1041": supplies(req, p, me, out); break;
			case "1052": updateShipper(p, me, out); break;
			case "1053": publish(p, me); break;
			case "1054": driverList(req, p, me, out); break;
			case "1055": shipments(req, p, me, out); break;
			case "1056": out.put("record", goodsJson(myGoods(me, p.getString("goodsId")))); break;
			case "1057": if (!me.drivers.remove(p.getString("driverId"))) throw new Fail(NOT_FOUND, "该司机不在您的列表中"); break;
			case "1058": addDriver(p, me); break;
			case "1060": out.put("record", driverCard(p.getString("driverId"))); break;
			case "1061": areas(p, out); break;
			case "1062": driver(p.getString("driverId")).calls++; break;
			case "1063": setOften(p, me); break;
			case "1064": cancelShipment(p, me); break;
			case "1065": quote(p, me, out); break;
			case "1066": changeStatus(p, me); break;
			case "1067": carTypes(out); break;
			case "1068": couponList(p, me, out); break;
			case "1069": claim(p, me, out); break;
			case "1070": grab(p, me); break;
			case "1071": out.put("aliToken", token()); break;
			case "1072": heatMap(out); break;
			case "1073": recharge(p, me, out); break;
			case "1075": buyMembership(p, me, out); break;
			default: throw new Fail(UNKNOWN, "未知接口：" + command);
		}
	}

	// ---- users ----

	private void login(JSONObject req, JSONObject p, JSONObject out) {
		User u = find(need(p, "loginName", "请输入手机号"), first(p.getString("loginType"), req.getString("type")));
		if (u == null) {
			throw new Fail(NOT_FOUND, "该账号不存在，请先注册");
		}
		if ("1".equals(p.getString("type"))) {
			checkCode(u.s("phone"), p.getString("captch"));
		} else if (!u.pwd.equals(p.getString("userPwd"))) {
			throw new Fail(DENIED, "密码错误");
		}
		u.token = token();
		out.put("record", userJson(u));
	}

	private void register(JSONObject req, JSONObject p) {
		String phone = phone(p.getString("phone")), role = first(p.getString("type"), req.getString("type"));
		if (!"0".equals(role) && !"1".equals(role)) {
			throw new Fail(INVALID, "请选择货主或司机");
		}
		if (find(phone, role) != null) {
			throw new Fail(REFUSED, "该手机号已注册");
		}
		String pwd = need(p, "loginPwd", "请输入密码"), invitation = s(p, "invitationCode");
		if (!invitation.isEmpty() && !users.containsKey(invitation)) {
			throw new Fail(INVALID, "邀请码无效");
		}
		checkCode(phone, p.getString("captch"));
		User u = new User();
		u.id = String.valueOf(100000 + ++seq);
		for (String k : PROFILE) {
			u.profile.put(k, "");
		}
		u.profile.put("type", role);
		u.profile.put("phone", phone);
		u.profile.put("checkStatus", "0");
		u.profile.put("invitationCode", invitation);
		u.profile.put("isqd", "0");
		u.profile.put("isDis", "0");
		u.pwd = pwd;
		users.put(u.id, u);
		notice(u, "0", "欢迎注册，请先完善资料并提交认证。");
	}

	private void resetPassword(JSONObject req, JSONObject p) {
		String phone = phone(p.getString("phone")), role = req.getString("type");
		List<User> found = users.values().stream().filter(u -> u.s("phone").equals(phone) && (role == null || u.s("type").equals(role)))
				.collect(Collectors.toList());
		if (found.isEmpty()) {
			throw new Fail(NOT_FOUND, "该手机号未注册");
		}
		String pwd = need(p, "userPwd", "请输入新密码");
		checkCode(phone, p.getString("captcha"));
		found.forEach(u -> u.pwd = pwd);
	}

	private void changePassword(JSONObject p, User me) {
		if (!me.pwd.equals(p.getString("oldPwd"))) {
			throw new Fail(DENIED, "原密码错误");
		}
		me.pwd = need(p, "newPwd", "请输入新密码");
		me.token = token();
	}

	private void setPayPassword(JSONObject p, User me) {
		String pwd = s(p, "payPwd");
		if (!pwd.matches("\\d{6}")) {
			throw new Fail(INVALID, "支付密码须为6位数字");
		}
		checkCode(me.s("phone"), p.getString("captcha"));
		me.payPwd = pwd;
	}

	private void checkPayPassword(User me, String given) {
		if (me.payPwd.isEmpty()) {
			throw new Fail(REFUSED, "请先设置支付密码");
		}
		if (!me.payPwd.equals(given)) {
			throw new Fail(DENIED, "支付密码错误");
		}
	}

	private void sendCode(JSONObject p) {
		String phone = phone(p.getString("phone")), action = s(p, "actionType"), role = p.getString("memberType");
		boolean registered = users.values().stream().anyMatch(u -> u.s("phone").equals(phone) && (role == null || u.s("type").equals(role)));
		if (registered && ("0".equals(action) || "3".equals(action))) {
			throw new Fail(REFUSED, "该手机号已注册");
		}
		if (!registered && !"0".equals(action) && !"3".equals(action)) {
			throw new Fail(NOT_FOUND, "该手机号未注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		codeTimes.put(phone, System.currentTimeMillis());
		System.out.println("SMS to " + phone + ": " + code);
	}

	private void checkCode(String phone, String code) {
		Long sent = codeTimes.get(phone);
		if (sent == null || System.currentTimeMillis() - sent > CODE_LIFE || !codes.get(phone).equals(code)) {
			throw new Fail(DENIED, "验证码错误");
		}
	}

	private void update(User u, JSONObject p, String... keys) {
		for (String k : keys) {
			if (p.containsKey(k)) {
				String v = s(p, k);
				u.profile.put(k, IMAGES.contains(k) ? relative(v) : v);
			}
		}
	}

	private void updateDriver(JSONObject p, User me) {
		if (p.containsKey("isqd") && !Arrays.asList("0", "1").contains(s(p, "isqd"))) {
			throw new Fail(INVALID, "抢单状态不正确");
		}
		update(me, p, "name", "imgurl", "carId", "drivingImg", "licenseImg", "applyNo", "weixinNo", "isqd");
		if (p.containsKey("carLongType")) { // the lengths and types the driver picked: the car label; carLongType keeps the type id of c=1013
			me.profile.put("carname", s(p, "carLongType"));
		}
	}

	/** A new phone takes the SMS code sent to it. */
	private void changePhone(User u, String phone, String code) {
		phone = phone(phone);
		if (!phone.equals(u.s("phone")) && find(phone, u.s("type")) != null) {
			throw new Fail(REFUSED, "该手机号已被使用");
		}
		if (!phone.equals(u.s("phone"))) {
			checkCode(phone, code);
		}
		u.profile.put("phone", phone);
	}

	/** c=1013. The server plays the reviewer: approved ("2") at once, rejected ("3") for a car type it does not know. */
	private void certifyDriver(JSONObject p, User me) {
		for (String k : Arrays.asList("name", "phone", "cartypeid", "imgurl", "drivingImg", "licenseImg", "carimg")) {
			need(p, k, "请完善认证信息");
		}
		changePhone(me, p.getString("phone"), p.getString("captcha"));
		update(me, p, "name", "imgurl", "drivingImg", "licenseImg", "carimg");
		String[] car = carType(p.getString("cartypeid"));
		me.profile.put("carLongType", p.getString("cartypeid"));
		me.profile.put("carname", car == null ? "" : car[1]);
		review(me, car != null, "车型不存在");
	}

	/** c=1052: accounts, profile, and the shipper's certification (reviewed at once: a valid ID number is approved). */
	private void updateShipper(JSONObject p, User me, JSONObject out) {
		if (p.containsKey("phone")) {
			changePhone(me, p.getString("phone"), p.getString("captcha"));
		}
		update(me, p, "name", "imgurl", "companyName", "companyAddr", "companyAddrDetail", "businessImg", "applyNo", "weixinNo");
		if (p.containsKey("idCardImg")) {
			me.profile.put("idcardimg", relative(s(p, "idCardImg")));
		}
		if (p.containsKey("idcardNum")) {
			me.profile.put("idcard", s(p, "idcardNum"));
			review(me, !me.s("name").isEmpty() && me.s("idcard").matches("\\d{15}|\\d{17}[\\dXx]"), "身份证号码不正确");
		}
		out.put("record", userJson(me));
	}

	private void review(User u, boolean approved, String why) {
		u.profile.put("checkStatus", approved ? "2" : "3");
		notice(u, "0", approved ? "认证审核已通过" : "认证审核未通过：" + why);
	}

	private JSONObject userJson(User u) {
		JSONObject r = new JSONObject();
		r.putAll(u.profile);
		for (String k : IMAGES) {
			r.put(k, url(u.s(k)));
		}
		long now = System.currentTimeMillis();
		List<Order> mine = orders.values().stream().filter(o -> o.driver == u && o.status != 1).collect(Collectors.toList());
		List<Order> done = mine.stream().filter(o -> o.status == 8).collect(Collectors.toList());
		r.put("userId", u.id);
		r.put("token", u.token);
		r.put("money", u.money);
		r.put("isPayPwd", u.payPwd.isEmpty() ? "0" : "1");
		r.put("payPwd", "");
		r.put("ismember", u.memberEnd > now ? "1" : "0");
		r.put("endtime", u.memberEnd == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.memberEnd)));
		r.put("noticeNum", notices.stream().filter(n -> n.user == u && !n.read).count());
		r.put("qdNum", u.grabs);
		r.put("completNum", mine.isEmpty() ? 0 : done.size() / mine.size());
		r.put("serviceNum", done.stream().mapToDouble(o -> o.goods.freight).sum());
		r.put("commentNum", (double) ratings.stream().filter(x -> x.to == u).count());
		return r;
	}

	/** Rating figures of a user: counts, good rate in percent, labels received, completed trades. */
	private JSONObject stats(User u) {
		int[] counts = new int[3];
		Map<String, Integer> labels = new LinkedHashMap<>();
		for (Rating rating : ratings) {
			if (rating.to == u) {
				counts[rating.star >= 4 ? 0 : rating.star == 3 ? 1 : 2]++;
				rating.labels.forEach(label -> labels.merge(label, 1, Integer::sum));
			}
		}
		JSONArray labelMap = new JSONArray();
		labels.forEach((k, v) -> labelMap.add(record(null, "info", k, "labelNum", String.valueOf(v))));
		int total = counts[0] + counts[1] + counts[2];
		return record(null, "goodNum", counts[0], "middleNum", counts[1], "badNum", counts[2], "rate", total == 0 ? 0 : Math.round(counts[0] * 100.0 / total),
				"labelMap", labelMap, "tradingNum", orders.values().stream().filter(o -> o.status == 8 && (o.driver == u || o.goods.shipper == u)).count(),
				"createdate", time(u.created));
	}

	private JSONObject shipperCard(String id) {
		User shipper = users.get(id);
		if (shipper == null || shipper.driver()) {
			throw new Fail(NOT_FOUND, "该用户不存在");
		}
		JSONObject r = stats(shipper);
		r.putAll(record(null, "name", shipper.s("name"), "imgurl", url(shipper.s("imgurl")), "companyName", shipper.s("companyName"),
				"companyAddrDetail", shipper.s("companyAddrDetail"), "deliveryNum", goods.values().stream().filter(g -> g.shipper == shipper).count()));
		return r;
	}

	private JSONObject driverCard(String id) {
		User d = driver(id);
		JSONObject r = stats(d);
		r.putAll(record(null, "name", d.s("name"), "imgurl", url(d.s("imgurl")), "carId", d.s("carId"), "carLongType", d.s("carname"),
				"phone", d.s("phone"), "recordId", d.id, "phoneNum", d.calls,
				"sendCount", String.valueOf(orders.values().stream().filter(o -> o.driver == d && o.status != 1).count())));
		return r;
	}

	private User driver(String id) {
		User d = users.get(id);
		if (d == null || !d.driver()) {
			throw new Fail(NOT_FOUND, "该司机不存在");
		}
		return d;
	}

	private void addDriver(JSONObject p, User me) {
		User d = driver(p.getString("driverId"));
		if (!me.drivers.add(d.id)) {
			throw new Fail(REFUSED, "该司机已在您的列表中");
		}
	}

	private void driverList(JSONObject req, JSONObject p, User me, JSONObject out) {
		String queryType = s(p, "queryType");
		List<User> list = users.values().stream().filter(u -> u.driver() && "2".equals(u.s("checkStatus"))
				&& ("1".equals(queryType) || me.drivers.contains(u.id) == "0".equals(queryType))).collect(Collectors.toList());
		Collections.reverse(list);
		out.put("recordList", page(req, list, u -> driverCard(u.id), out));
	}

	// ---- messages, feedback, reports ----

	private void notice(User u, String type, String content) {
		Notice n = new Notice();
		n.id = "N" + ++seq;
		n.user = u;
		n.type = type;
		n.content = content;
		notices.add(n);
	}

	private void noticeList(JSONObject req, JSONObject p, User me, JSONObject out) {
		me.noticeType = first(p.getString("type"), "0");
		List<Notice> list = newest(notices, n -> n.user == me && n.type.equals(me.noticeType));
		out.put("recordList", page(req, list, n -> {
			n.read = true;
			return record(null, "recordId", n.id, "content", n.content, "createdate", time(n.created), "type", n.type);
		}, out));
	}

	/** c=1029: "0" deletes one message; "1" clears the category the user listed last (the app does not send it). */
	private void clearNotices(JSONObject p, User me) {
		if ("1".equals(p.getString("type"))) {
			notices.removeIf(n -> n.user == me && n.type.equals(me.noticeType));
		} else if (!notices.removeIf(n -> n.user == me && n.id.equals(p.getString("objId")))) {
			throw new Fail(NOT_FOUND, "消息不存在");
		}
	}

	private void report(JSONObject p, User me) {
		String info = need(p, "info", "请输入举报内容"), objid = s(p, "objid");
		User target = objid.isEmpty() ? find(s(p, "phone"), me.driver() ? "0" : "1") : users.get(objid);
		if (target == null) {
			throw new Fail(NOT_FOUND, "被举报的用户不存在");
		}
		reports.add(record(me, "objid", target.id, "info", info));
		notice(me, "1", "您对" + first(target.s("name"), target.s("phone")) + "的举报已提交，我们会尽快处理。");
	}

	private void rate(JSONObject p, User me) {
		String goodsId = need(p, "goodsId", "订单不存在");
		Order o = null;
		for (Order x : orders.values()) {
			if (x.goods.id.equals(goodsId) && x.status != 1 && (x.driver == me || x.goods.shipper == me)) {
				o = x;
			}
		}
		if (o == null) {
			throw new Fail(NOT_FOUND, "订单不存在");
		}
		boolean byDriver = o.driver == me;
		if (o.status < 5 || o.status == 9) {
			throw new Fail(REFUSED, "确认收货后才能评论");
		}
		if (byDriver ? o.driverRated : o.shipperRated) {
			throw new Fail(REFUSED, "您已评论过该订单");
		}
		Rating r = new Rating();
		r.star = p.getIntValue("starLevel");
		if (r.star < 1 || r.star > 5) {
			throw new Fail(INVALID, "请选择评分");
		}
		JSONArray ids = p.getJSONArray("commentLabelsList");
		for (Object id : ids == null ? new JSONArray() : ids) {
			String[] label = find(byDriver ? Seed.SHIPPER_LABELS : Seed.DRIVER_LABELS, String.valueOf(id));
			if (label == null) {
				throw new Fail(INVALID, "评论标签不存在");
			}
			r.labels.add(label[1]);
		}
		r.to = byDriver ? o.goods.shipper : o.driver;
		r.info = s(p, "info");
		ratings.add(r);
		if (byDriver) {
			o.driverRated = true;
		} else {
			o.shipperRated = true;
		}
	}

	private void labels(String role, JSONObject out) {
		JSONArray list = new JSONArray();
		for (String[] label : "1".equals(role) ? Seed.SHIPPER_LABELS : Seed.DRIVER_LABELS) {
			list.add(record(null, "id", Integer.valueOf(label[0]), "name", label[1]));
		}
		out.put("recordList", list);
		out.put("totalCount", list.size());
	}

	// ---- reference data ----

	private void dictionary(JSONObject p, JSONObject out) {
		Map<String, String> d = Seed.dictionary(base);
		JSONArray keys = p.getJSONArray("requestType"), list = new JSONArray();
		for (Object k : keys == null ? new JSONArray(new ArrayList<>(d.keySet())) : keys) {
			if (d.containsKey(String.valueOf(k))) {
				list.add(record(null, "name", k, "content", d.get(String.valueOf(k))));
			}
		}
		out.put("dataList", list);
	}

	private void areas(JSONObject p, JSONObject out) {
		String parent = "0".equals(p.getString("queryType")) ? "0" : s(p, "parentId");
		JSONArray list = new JSONArray();
		for (String[] area : Seed.AREAS) {
			if (area[1].equals(parent)) {
				list.add(record(null, "recordId", area[0], "name", area[2]));
			}
		}
		out.put("recordList", list);
	}

	private static String areaName(String id) {
		String[] area = find(Seed.AREAS, id);
		return area == null ? id : area[2];
	}

	/** The id of the district of Seed.AREAS whose centre (in the geocoding stand-in's places) is nearest, within 50 km; else "". */
	private static String district(double lat, double lon) {
		String id = "";
		double best = 50;
		for (String[] area : Seed.AREAS) {
			String[] city = find(Seed.AREAS, area[1]);
			Places.Place place = city == null ? null : Places.named(city[2] + area[2]);
			if (place != null && area[2].equals(place.district) && Places.km(lat, lon, place) <= best) {
				best = Places.km(lat, lon, place);
				id = area[0];
			}
		}
		return id;
	}

	/** Whether an area id lies in the area filtered on (a province or city id covers the ids under it). */
	private static boolean inArea(String id, String filter) {
		return filter.isEmpty() || id.startsWith(filter.replaceAll("(00)+$", ""));
	}

	private void carTypes(JSONObject out) {
		JSONArray list = new JSONArray();
		for (String[] car : Seed.CAR_TYPES) {
			list.add(new JSONObject().fluentPut("recordId", car[0]).fluentPut("name", car[1]).fluentPut("type", car[4]).fluentPut("length", car[5]));
		}
		out.put("recordList", list);
	}

	private static String[] carType(String id) {
		return find(Seed.CAR_TYPES, id);
	}

	// ---- shipments and orders ----

	private void publish(JSONObject p, User me) {
		if (me.driver()) {
			throw new Fail(DENIED, "只有货主可以发货");
		}
		Goods g = new Goods();
		for (String k : GOODS_TEXT) {
			g.fields.put(k, s(p, k));
		}
		g.fields.put("goodsName", s(p, "name"));
		need(p, "orgDetailName", "请选择出发地");
		need(p, "desDetailName", "请选择目的地");
		if (!Arrays.asList("0", "1", "2").contains(g.fields.getString("type"))) {
			throw new Fail(INVALID, "发货类型不正确");
		}
		g.loading = p.getLongValue("loadingDate");
		if ("0".equals(g.fields.getString("type")) && g.loading < System.currentTimeMillis()) {
			throw new Fail(INVALID, "请选择装货时间");
		}
		g.orilat = p.getDoubleValue("orilat");
		g.orilon = p.getDoubleValue("orilon");
		g.deslat = p.getDoubleValue("deslat");
		g.deslon = p.getDoubleValue("deslon");
		if (g.fields.getString("origin").isEmpty()) {
			g.fields.put("origin", district(g.orilat, g.orilon));
		}
		if (g.fields.getString("destination").isEmpty()) {
			g.fields.put("destination", district(g.deslat, g.deslon));
		}
		g.freight = amount(s(p, "freight"));
		g.deposit = amount(s(p, "deposit"));
		String couponId = s(p, "memberdisid");
		if (!couponId.isEmpty()) {
			coupon(me, c -> c.id.equals(couponId)).used = true;
		}
		g.id = "G" + ++seq;
		g.shipper = me;
		goods.put(g.id, g);
	}

	private void quote(JSONObject p, User me, JSONObject out) {
		Double oLat = p.getDouble("orgLat"), oLon = p.getDouble("orgLon"), dLat = p.getDouble("desLat"), dLon = p.getDouble("desLon");
		if (oLat == null || oLon == null || dLat == null || dLon == null) {
			throw new Fail(INVALID, "请选择出发地和目的地");
		}
		String[] car = carType(need(p, "carTypeId", "请选择车长车型"));
		if (car == null) {
			throw new Fail(NOT_FOUND, "车型不存在");
		}
		double km = metres(oLat, oLon, dLat, dLon) / 1000, price = round(Double.parseDouble(car[2]) + Double.parseDouble(car[3]) * km);
		String str = car[1] + "，约" + Math.round(km) + "公里";
		String disid = s(p, "disid");
		if (!disid.isEmpty()) {
			Coupon c = coupon(me, x -> x.disid.equals(disid));
			if (price < c.submoney) {
				throw new Fail(REFUSED, "运费未达到优惠券使用门槛");
			}
			price = Math.max(0.01, round(price - c.money));
			str += "，已优惠" + c.money + "元";
		}
		out.put("freight", price);
		out.put("str", str);
	}

	private void supplies(JSONObject req, JSONObject p, User me, JSONObject out) {
		double lat = p.getDoubleValue("lat"), lon = p.getDoubleValue("lon");
		List<Goods> list = newest(goods.values(), g -> g.open() && g.fields.getString("type").equals(s(p, "type")));
		if (lat != 0 || lon != 0) {
			list.sort(Comparator.comparingDouble(g -> metres(lat, lon, g.orilat, g.orilon)));
		}
		out.put("recordList", page(req, list, g -> {
			g.lookers.add(me.id);
			return goodsJson(g);
		}, out));
	}

	private void heatMap(JSONObject out) {
		JSONArray list = new JSONArray();
		for (Goods g : goods.values()) {
			if (g.open()) {
				list.add(record(null, "orilat", g.orilat, "orilon", g.orilon, "deslat", g.deslat, "deslon", g.deslon));
			}
		}
		out.put("list", list);
	}

	private void grab(JSONObject p, User me) {
		if (!"1".equals(me.s("isqd"))) {
			throw new Fail(REFUSED, "请先开始抢单");
		}
		me.grabs++;
		take(me, p.getString("supplygoodsId"));
	}

	/** c=1023 and c=1070: the driver gets the order at once. */
	private void take(User me, String goodsId) {
		if (!me.driver()) {
			throw new Fail(DENIED, "只有司机可以接单");
		}
		if (!"2".equals(me.s("checkStatus"))) {
			throw new Fail(REFUSED, "请先完成司机认证");
		}
		Goods g = goods.get(goodsId);
		if (g == null || g.cancelled) {
			throw new Fail(NOT_FOUND, "货源不存在");
		}
		if (g.order != null) {
			throw new Fail(REFUSED, "该货源已被接单");
		}
		Order o = new Order();
		o.id = "O" + ++seq;
		o.goods = g;
		o.driver = me;
		orders.put(o.id, o);
		g.order = o;
		notice(g.shipper, "3", "司机" + me.s("name") + "已接单：" + route(g));
	}

	private void shipments(JSONObject req, JSONObject p, User me, JSONObject out) {
		String queryType = s(p, "queryType"), date = s(p, "goodsDate");
		List<Goods> list = newest(goods.values(), g -> {
			boolean done = Arrays.asList("6", "8").contains(shipperStatus(g));
			return g.shipper == me && !g.cancelled && ("3".equals(queryType) || ("0".equals(queryType) && !done) || ("1".equals(queryType) && done)
					|| ("2".equals(queryType) && "1".equals(g.often))) && inArea(g.fields.getString("origin"), s(p, "origin"))
					&& inArea(g.fields.getString("destination"), s(p, "destination")) && time(g.created).startsWith(date);
		});
		out.put("recordList", page(req, list, g -> {
			JSONObject r = goodsJson(g);
			String status = r.getString("orderStatus");
			if ("3".equals(queryType)) { // 运单 reads "" while no driver has taken it, "1" once its order is finished, "0" under way
				r.put("orderStatus", "1".equals(status) ? "" : Arrays.asList("6", "8").contains(status) ? "1" : "0");
			}
			return r;
		}, out));
	}

	private void driverOrders(JSONObject req, JSONObject p, User me, JSONObject out) {
		out.put("orderList", page(req, newest(orders.values(), o -> o.driver == me && time(o.goods.created).startsWith(s(p, "createdate"))), o -> {
			JSONObject r = orderJson(o);
			r.remove("payType");
			return r;
		}, out));
	}

	private void setOften(JSONObject p, User me) {
		Order o = order(p.getString("orderId"));
		if (o.goods.shipper != me) {
			throw new Fail(DENIED, "无权操作该订单");
		}
		o.goods.often = "1";
	}

	private void cancelShipment(JSONObject p, User me) {
		Goods g = myGoods(me, p.getString("goodsId"));
		if (g.order != null && g.order.status != 0 && g.order.status != 2) {
			throw new Fail(REFUSED, "货物已装车，不能取消");
		}
		if (g.order != null) {
			g.order.status = 9;
			notice(g.order.driver, "3", "货主已取消订单：" + route(g));
		}
		g.cancelled = true;
	}

	/** c=1066: one step of the order (see the class comment). */
	private void changeStatus(JSONObject p, User me) {
		Order o = order(need(p, "orderId", "订单不存在"));
		String status = s(p, "status");
		boolean byDriver = Arrays.asList("0", "1", "2", "3", "6", "7").contains(status);
		if (me != (byDriver ? o.driver : o.goods.shipper)) {
			throw new Fail(DENIED, "无权操作该订单");
		}
		User shipper = o.goods.shipper;
		switch (status) {
			case "0":
				step(o, 1, 0, 2);
				o.goods.order = null;
				notice(shipper, "3", "司机已取消订单，货源已重新发布：" + route(o.goods));
				break;
			case "1":
				step(o, 2, 0);
				o.lat = p.getDoubleValue("lat");
				o.lon = p.getDoubleValue("lon");
				notice(shipper, "3", "司机已到达出发地：" + route(o.goods));
				break;
			case "2":
				String photo = need(p, "orderimg", "请上传装货照片");
				step(o, 3, 2);
				o.orderimg = relative(photo);
				notice(shipper, "3", "货物已装车，运输中：" + route(o.goods));
				break;
			case "3":
				step(o, 4, 3);
				notice(shipper, "3", "货物已送达，请确认收货：" + route(o.goods));
				break;
			case "4":
				step(o, 5, 4);
				notice(o.driver, "3", "货主已确认收货：" + route(o.goods));
				break;
			case "5":
				if (!"0".equals(p.getString("payType"))) {
					throw new Fail(INVALID, "不支持的支付方式");
				}
				checkPayPassword(me, p.getString("paypwd"));
				pay(o, true);
				break;
			case "6":
				step(o, 6, 5);
				notice(shipper, "3", "司机提醒：运费尚未收到：" + route(o.goods));
				break;
			case "7":
				step(o, 8, 5, 6, 7);
				o.done = System.currentTimeMillis();
				notice(shipper, "3", "订单已完成：" + route(o.goods));
				break;
			default:
				throw new Fail(INVALID, "订单状态不正确");
		}
	}

	private static void step(Order o, int to, int... from) {
		if (Arrays.stream(from).noneMatch(s -> s == o.status)) {
			throw new Fail(REFUSED, "订单状态已变化，请刷新");
		}
		o.status = to;
	}

	/** Pays an order's freight to its driver, from the shipper's balance or (provider's notice) from outside. */
	private void pay(Order o, boolean fromBalance) {
		User shipper = o.goods.shipper;
		double freight = o.goods.freight;
		if (o.status != 5 && o.status != 6) {
			throw new Fail(REFUSED, "该订单当前不能支付");
		}
		if (fromBalance && shipper.money < freight) {
			throw new Fail(REFUSED, "余额不足");
		}
		if (fromBalance) {
			shipper.money -= freight;
			row(shipper, 1, freight, "支付运费");
		}
		o.driver.money += freight;
		row(o.driver, 0, freight, "运费收入");
		o.status = 7;
		o.paid = System.currentTimeMillis();
		notice(o.driver, "2", "收到货主支付的运费" + freight + "元：" + route(o.goods));
	}

	private Order order(String id) {
		Order o = orders.get(id);
		if (o == null && goods.containsKey(id)) {
			o = goods.get(id).order;
		}
		if (o == null) {
			throw new Fail(NOT_FOUND, "订单不存在");
		}
		return o;
	}

	private Order myOrder(User me, String id) {
		Order o = orders.get(id);
		if (o == null || o.driver != me) {
			throw new Fail(NOT_FOUND, "订单不存在");
		}
		return o;
	}

	private Goods myGoods(User me, String id) {
		Goods g = goods.get(id);
		if (g == null || g.shipper != me || g.cancelled) {
			throw new Fail(NOT_FOUND, "货源不存在");
		}
		return g;
	}

	private static String shipperStatus(Goods g) {
		int status = g.order == null ? 1 : g.order.status;
		return status == 6 ? "7" : status == 7 ? "6" : String.valueOf(status);
	}

	/** A shipment as the shipper's screens and the driver's supply lists read it, with its current order's fields. */
	private JSONObject goodsJson(Goods g) {
		return goodsJson(g, g.order);
	}

	private JSONObject goodsJson(Goods g, Order o) {
		JSONObject r = new JSONObject();
		r.putAll(g.fields);
		User shipper = g.shipper;
		r.putAll(record(null, "recordId", g.id, "goodsId", g.id, "createdate", time(g.created), "origin", areaName(g.fields.getString("origin")),
				"destination", areaName(g.fields.getString("destination")), "orilat", g.orilat, "orilon", g.orilon, "deslat", g.deslat,
				"deslon", g.deslon, "distance", metres(g.orilat, g.orilon, g.deslat, g.deslon), "freight", g.freight, "deposit", g.deposit,
				"loadingDate", g.loading == 0 ? "" : time(g.loading), "often", g.often, "lookNum", g.lookers.size(),
				"shipperId", shipper.id, "name", shipper.s("name"), "imgurl", url(shipper.s("imgurl")), "userImgurl", url(shipper.s("imgurl")), "phone", shipper.s("phone"),
				"linkphone", shipper.s("phone"), "orderStatus", shipperStatus(g), "param", record(null, "paramStr", o == null ? "" : payString(o.id, g.freight, "运费")),
				"goodsorderId", "", "orderId", "", "orderimg", "", "carImg", "", "driverId", "", "driverName", "",
				"driverImgurl", "", "driverPhone", "", "lat", 0, "lon", 0, "driverDate", "", "payDate", "", "orderCreateDate", "",
				"isComment", "0", "rate", 0, "tradingNum", 0));
		if (o != null) {
			User d = o.driver;
			JSONObject st = stats(d);
			r.putAll(record(null, "goodsorderId", o.id, "orderId", o.id, "status", o.status, "orderimg", url(o.orderimg),
					"carImg", url(d.s("carimg")), "driverId", d.id, "driverName", d.s("name"), "driverImgurl", url(d.s("imgurl")),
					"imgurl", url(d.s("imgurl")), "driverPhone", d.s("phone"), "lat", o.lat, "lon", o.lon, "driverDate", time(o.done),
					"payDate", time(o.paid != 0 ? o.paid : o.done), "orderCreateDate", time(o.created), "isComment", o.shipperRated ? "1" : "0",
					"rate", st.get("rate"), "tradingNum", st.get("tradingNum")));
		}
		return r;
	}

	/** A driver's order as the driver's screens read it (also once it is no longer the shipment's current one). */
	private JSONObject orderJson(Order o) {
		Goods g = o.goods;
		JSONObject r = goodsJson(g, o);
		JSONObject st = stats(g.shipper);
		r.putAll(record(null, "imgurl", url(g.shipper.s("imgurl")), "isComment", o.driverRated ? "1" : "0", "rate", st.get("rate"),
				"tradingNum", st.get("tradingNum"), "deliveryNum", goods.values().stream().filter(x -> x.shipper == g.shipper).count()));
		return r;
	}

	private static String route(Goods g) {
		return g.fields.getString("orgDetailName") + " → " + g.fields.getString("desDetailName");
	}

	// ---- money ----

	private void row(User u, int type, double money, String info) {
		Row r = new Row();
		r.user = u;
		r.type = type;
		r.money = money;
		r.info = info;
		rows.add(r);
	}

	private void wallet(JSONObject req, User me, JSONObject out) {
		out.put("allMoney", me.money);
		out.put("recordList", page(req, newest(rows, r -> r.user == me),
				r -> record(null, "type", r.type, "money", r.money, "info", r.info, "createdate", time(r.created)), out));
	}

	private void withdraw(JSONObject p, User me) {
		double money = amount(s(p, "money"));
		if (money <= 0) {
			throw new Fail(INVALID, "请输入提现金额");
		}
		checkPayPassword(me, p.getString("payPwd"));
		// The driver's app sends 0 WeChat / 1 Alipay, the shipper's "0" Alipay / "1" WeChat.
		boolean alipay = me.driver() == "1".equals(s(p, "withdrawType"));
		String account = me.s(alipay ? "applyNo" : "weixinNo"), name = alipay ? "支付宝" : "微信";
		if (account.isEmpty()) {
			throw new Fail(REFUSED, "请先设置" + name + "提现账户");
		}
		if (money > me.money) {
			throw new Fail(REFUSED, "余额不足");
		}
		me.money -= money;
		row(me, 1, money, "提现到" + name + "：" + account);
		notice(me, "0", "提现申请已提交：" + money + "元到" + name + "账户" + account);
	}

	private void recharge(JSONObject p, User me, JSONObject out) {
		double money = amount(s(p, "money"));
		if (money <= 0) {
			throw new Fail(INVALID, "请输入充值金额");
		}
		paymentOrder(me, "1", money, 0, "钱包充值", out);
	}

	private void buyMembership(JSONObject p, User me, JSONObject out) {
		String type = s(p, "type");
		if (!"0".equals(type) && !"1".equals(type)) {
			throw new Fail(INVALID, "请选择会员类型");
		}
		double price = Double.parseDouble(Seed.dictionary(base).get("0".equals(type) ? "SJ_BY" : "SJ_BN"));
		if (amount(s(p, "money")) != price) {
			throw new Fail(INVALID, "会员价格不正确");
		}
		paymentOrder(me, "2", price, "0".equals(type) ? 1 : 12, "会员升级", out);
	}

	private void paymentOrder(User me, String kind, double money, int months, String subject, JSONObject out) {
		Payment pay = new Payment();
		pay.id = "P" + ++seq;
		pay.user = me;
		pay.kind = kind;
		pay.money = money;
		pay.months = months;
		payments.put(pay.id, pay);
		out.put("param", record(null, "paramStr", payString(pay.id, money, subject)));
		out.put("record", record(null, "orderid", pay.id));
	}

	/** c=1024: WeChat prepay parameters for an order ("0"), a recharge ("1") or a membership ("2"). */
	private void prepay(JSONObject p, User me, JSONObject out) {
		String id = need(p, "orderId", "订单不存在"), type = s(p, "type");
		if ("0".equals(type)) {
			Order o = order(id);
			if (o.goods.shipper != me || (o.status != 5 && o.status != 6)) {
				throw new Fail(REFUSED, "该订单当前不能支付");
			}
			id = o.id;
		} else {
			Payment pay = payments.get(id);
			if (pay == null || pay.user != me || !pay.kind.equals(type) || pay.paid) {
				throw new Fail(NOT_FOUND, "支付订单不存在或已支付");
			}
		}
		String nonce = token(), stamp = String.valueOf(System.currentTimeMillis() / 1000);
		// appid and partnerid are the fixed text "local". prepayid is this server's own order or
		// payment id. sign is an uppercase MD5 of just id, nonce and timestamp. This differs from
		// WeChat Pay, where the prepay id is issued by WeChat and the APP-pay sign covers all the
		// parameters, sorted, together with the merchant key.
		out.put("data", record(null, "param", record(null, "appid", "local", "partnerid", "local", "prepayid", id, "noncestr", nonce,
				"timestamp", stamp, "packageStr", "Sign=WXPay", "sign", md5((id + nonce + stamp).getBytes()))));
	}

	/** The payment provider's notice (Backend.paid, tests only): a recharge, a membership or an order is paid. */
	synchronized String paid(String id) {
		Payment pay = payments.get(id);
		try {
			if (pay == null) {
				pay(order(id), false);
				return "paid " + id;
			}
		} catch (Fail f) {
			return f.getMessage();
		}
		if (pay.paid) {
			return "already paid " + id;
		}
		pay.paid = true;
		User u = pay.user;
		if ("1".equals(pay.kind)) {
			u.money += pay.money;
			row(u, 0, pay.money, "钱包充值");
			notice(u, "0", "充值成功：" + pay.money + "元");
		} else {
			Calendar end = Calendar.getInstance();
			end.setTimeInMillis(Math.max(u.memberEnd, System.currentTimeMillis()));
			end.add(Calendar.MONTH, pay.months);
			u.memberEnd = end.getTimeInMillis();
			notice(u, "0", "会员开通成功，有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()));
		}
		return "paid " + id;
	}

	private static String payString(String id, double money, String subject) {
		return "out_trade_no=" + id + "&total_amount=" + String.format("%.2f", money) + "&subject=" + subject;
	}

	// ---- coupons ----

	private Coupon coupon(User me, Predicate<Coupon> which) {
		return coupons.stream().filter(c -> c.user == me && !c.used && which.test(c)).findFirst()
				.orElseThrow(() -> new Fail(REFUSED, "优惠券不可用"));
	}

	private void couponList(JSONObject p, User me, JSONObject out) {
		JSONArray list = new JSONArray();
		if ("1".equals(p.getString("queryType"))) {
			for (String[] offer : Seed.COUPONS) {
				if (coupons.stream().noneMatch(x -> x.user == me && x.disid.equals(offer[0]))) {
					list.add(record(null, "disid", offer[0], "recordid", offer[0], "money", Double.parseDouble(offer[1]),
							"submoney", Double.parseDouble(offer[2]), "isuse", "0"));
				}
			}
		} else {
			String used = first(p.getString("isuse"), "0");
			for (Coupon c : newest(coupons, x -> x.user == me && (x.used ? "1" : "0").equals(used))) {
				list.add(record(null, "disid", c.disid, "recordid", c.id, "money", c.money, "submoney", c.submoney, "isuse", used));
			}
		}
		out.put("recordList", list);
		out.put("totalCount", list.size());
	}

	/** c=1069: claims a coupon (disid), or without one the new-user red packet. */
	private void claim(JSONObject p, User me, JSONObject out) {
		String disid = s(p, "disid");
		if (disid.isEmpty()) {
			if (!"0".equals(me.s("isDis"))) {
				throw new Fail(REFUSED, "您已领取过新人红包");
			}
			me.profile.put("isDis", "1");
			me.money += Seed.RED_PACKET;
			row(me, 0, Seed.RED_PACKET, "新人红包");
			out.put("money", Seed.RED_PACKET);
			return;
		}
		String[] offer = find(Seed.COUPONS, disid);
		if (offer == null) {
			throw new Fail(NOT_FOUND, "优惠券不存在");
		}
		if (coupons.stream().anyMatch(x -> x.user == me && x.disid.equals(disid))) {
			throw new Fail(REFUSED, "您已领取过该优惠券");
		}
		Coupon c = new Coupon();
		c.id = "C" + ++seq;
		c.user = me;
		c.disid = disid;
		c.money = Double.parseDouble(offer[1]);
		c.submoney = Double.parseDouble(offer[2]);
		coupons.add(c);
	}

	// ---- helpers ----

	/** One page of a list, as the app pages it (page from 1, rows default 10, frozen at firstQueryTime). */
	private <T extends Item> JSONArray page(JSONObject req, List<T> items, Function<T, JSONObject> json, JSONObject out) {
		JSONObject pg = req.getJSONObject("pagination");
		pg = pg == null ? new JSONObject() : pg;
		int page = Math.max(1, pg.getIntValue("page")), size = pg.getIntValue("rows") > 0 ? pg.getIntValue("rows") : 10;
		String first = pg.getString("firstQueryTime");
		long at = first == null || first.isEmpty() ? System.currentTimeMillis() : Long.parseLong(first);
		List<T> held = items.stream().filter(i -> i.created <= at).collect(Collectors.toList());
		out.put("totalCount", held.size());
		out.put("firstQueryTime", String.valueOf(at));
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(held.size(), page * size); i++) {
			list.add(json.apply(held.get(i)));
		}
		return list;
	}

	private static <T> List<T> newest(Iterable<T> items, Predicate<T> which) {
		List<T> list = new ArrayList<>();
		items.forEach(i -> {
			if (which.test(i)) {
				list.add(0, i);
			}
		});
		return list;
	}

	private User find(String phone, String role) {
		return users.values().stream().filter(u -> u.s("phone").equals(phone) && (role == null || u.s("type").equals(role)))
				.findFirst().orElse(null);
	}

	private static String[] find(String[][] table, String id) {
		return Arrays.stream(table).filter(r -> r[0].equals(id)).findFirst().orElse(null);
	}

	/** A JSON object of name/value pairs, stamped with the user and time when a user is given. */
	private static JSONObject record(User u, Object... pairs) {
		JSONObject r = new JSONObject(true);
		for (int i = 0; i < pairs.length; i += 2) {
			r.put(String.valueOf(pairs[i]), pairs[i + 1]);
		}
		if (u != null) {
			r.put("userId", u.id);
			r.put("createdate", time(System.currentTimeMillis()));
		}
		return r;
	}

	/** Stored image paths are relative to the bucket; answers carry full URLs. */
	private String url(String path) {
		return path.isEmpty() || path.startsWith("http") ? path : files + (path.contains("/") ? "" : Seed.USER_IMG + "/") + path;
	}

	private String relative(String v) {
		return v.startsWith(files) ? v.substring(files.length()) : v;
	}

	private static String s(JSONObject p, String k) {
		String v = p.getString(k);
		return v == null ? "" : v.trim();
	}

	private static String need(JSONObject p, String k, String msg) {
		String v = s(p, k);
		if (v.isEmpty()) {
			throw new Fail(INVALID, msg);
		}
		return v;
	}

	private static String first(String a, String b) {
		return a == null || a.isEmpty() ? b : a;
	}

	private static String phone(String phone) {
		if (phone == null || !phone.trim().matches("1\\d{10}")) {
			throw new Fail(INVALID, "请输入正确的手机号");
		}
		return phone.trim();
	}

	private static double amount(String v) {
		try {
			return v.isEmpty() ? 0 : Double.parseDouble(v);
		} catch (NumberFormatException e) {
			throw new Fail(INVALID, "金额格式不正确");
		}
	}

	private static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	private static double metres(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
	}

	private static String time(long ms) {
		return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
	}

	private String token() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	static String md5(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- data ----

	private static class Fail extends RuntimeException {
		final String code;

		Fail(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private static class Item {
		String id;
		final long created = System.currentTimeMillis();
	}

	private static class User extends Item {
		/** Text profile fields, under the app's names. */
		final JSONObject profile = new JSONObject();
		final Set<String> drivers = new LinkedHashSet<>();
		String pwd, payPwd = "", token = "", noticeType = "0";
		double money;
		long memberEnd;
		int grabs, calls;

		String s(String k) {
			return profile.getString(k) == null ? "" : profile.getString(k);
		}

		boolean driver() {
			return "1".equals(s("type"));
		}
	}

	private static class Goods extends Item {
		/** Text fields as published. */
		final JSONObject fields = new JSONObject();
		final Set<String> lookers = new HashSet<>();
		User shipper;
		Order order;
		double freight, deposit, orilat, orilon, deslat, deslon;
		long loading;
		String often = "0";
		boolean cancelled;

		boolean open() {
			return !cancelled && order == null;
		}
	}

	private static class Order extends Item {
		Goods goods;
		User driver;
		int status;
		long done, paid;
		String orderimg = "";
		double lat, lon;
		boolean driverRated, shipperRated;
	}

	private static class Notice extends Item {
		User user;
		String type, content;
		boolean read;
	}

	private static class Coupon extends Item {
		User user;
		String disid;
		double money, submoney;
		boolean used;
	}

	private static class Row extends Item {
		User user;
		int type;
		double money;
		String info;
	}

	private static class Rating extends Item {
		User to;
		int star;
		final List<String> labels = new ArrayList<>();
		String info;
	}

	private static class Payment extends Item {
		User user;
		String kind;
		double money;
		int months;
		boolean paid;
	}
}
