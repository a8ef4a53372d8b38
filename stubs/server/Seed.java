// Part of the replacement for the app's backend server: its seed data.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The replacement backend's seed data: the only fixed lists the server holds. Everything else it answers is
 * computed from what the app sent before.
 */
final class Seed {

	private Seed() {
	}

	/** Bucket and folder the uploads go to (the server itself stands in for the object store). */
	static final String BUCKET = "quick";
	static final String USER_IMG = "userimg";

	/** Amount of the new-user cash red packet (c=1069 without a coupon). */
	static final double RED_PACKET = 10;

	/** Data dictionary (c=1018); base is "http://127.0.0.1:PORT" of the running server. */
	static Map<String, String> dictionary(String base) {
		Map<String, String> d = new LinkedHashMap<>();
		d.put("ALIYUN_UPLOAD_BUCKETNMAE", BUCKET);
		d.put("ALIYUN_UPLOAD_ID", "local-id");
		d.put("ALIYUN_UPLOAD_KEY", "local-key");
		d.put("ALIYUN_UPLOAD_ENDPOINT", base);
		// to an endpoint given as an IP address the store SDK puts //KEY, without the bucket
		d.put("RESOURCE_PATH", base + "/");
		d.put("USER_IMG", USER_IMG);
		d.put("SHARE_LINK", "https://invite.example/?code=${CODE}");
		d.put("USER_AGREEMENT", "<h3>用户协议</h3><p>注册即表示您同意按本平台规则发布货源、承接运输并诚信交易。</p>");
		d.put("ABOUT_AS_SHIPPER", "<h3>关于我们</h3><p>连接货主与司机的货运信息平台。</p>");
		d.put("SERVICE_PHONE", "4000000000");
		d.put("HELP", "<h3>常见问题</h3><p>发货：填写出发地、目的地和车型后获取运费并发布。</p><p>提现：先设置支付密码和提现账户。</p>");
		d.put("SERVICE_INFO", "<p>服务费：已完成订单的运费合计。</p>");
		d.put("QD_INFO", "<p>抢单量：您发起抢单的次数。</p>");
		d.put("WCORDER_INFO", "<p>完成率：已完成订单占全部订单的比例。</p>");
		d.put("INVITE_FRIENDS", "<p>好友注册时填写您的邀请码即可成为您邀请的好友。</p>");
		d.put("SJ_BN", "998");
		d.put("SJ_BY", "98");
		d.put("YSZC", "<h3>隐私政策</h3><p>我们只保存提供服务所需的信息。</p>");
		d.put("FWXY", "<h3>服务协议</h3><p>平台为货主和司机提供信息撮合服务。</p>");
		return d;
	}

	/** Car types: id, name, start price, price per km, type, length (list of c=1067, quotes of c=1065, certification of c=1013). */
	static final String[][] CAR_TYPES = {
			{"1", "面包车", "30", "2.0", "面包车", "2.7米"},
			{"2", "4.2米厢式货车", "80", "3.5", "厢式货车", "4.2米"},
			{"3", "6.8米厢式货车", "150", "5.0", "厢式货车", "6.8米"},
			{"4", "9.6米厢式货车", "260", "7.0", "厢式货车", "9.6米"},
			{"5", "13米平板车", "400", "9.0", "平板车", "13米"},
	};

	/** Areas (c=1061): id, parent id ("0" for a province), name. */
	static final String[][] AREAS = {
			{"110000", "0", "北京市"}, {"110100", "110000", "北京市"},
			{"110101", "110100", "东城区"}, {"110105", "110100", "朝阳区"}, {"110108", "110100", "海淀区"},
			{"310000", "0", "上海市"}, {"310100", "310000", "上海市"},
			{"310101", "310100", "黄浦区"}, {"310115", "310100", "浦东新区"},
			{"440000", "0", "广东省"}, {"440100", "440000", "广州市"},
			{"440104", "440100", "越秀区"}, {"440106", "440100", "天河区"},
			{"440300", "440000", "深圳市"}, {"440304", "440300", "福田区"}, {"440305", "440300", "南山区"},
			{"510000", "0", "四川省"}, {"510100", "510000", "成都市"},
			{"510104", "510100", "锦江区"}, {"510107", "510100", "武侯区"},
	};

	/** Rating labels (c=1026): a shipper rates drivers with these ... */
	static final String[][] DRIVER_LABELS = {{"1", "准时到达"}, {"2", "服务热情"}, {"3", "货物完好"}, {"4", "车况良好"}, {"5", "迟到"}};
	/** ... and a driver rates shippers with these. */
	static final String[][] SHIPPER_LABELS = {{"11", "货物准备充分"}, {"12", "付款及时"}, {"13", "态度友好"}, {"14", "描述准确"}, {"15", "等待时间长"}};

	/** Coupons a shipper can claim (c=1068 queryType "1"): id, amount off, minimum freight (0 = none). */
	static final String[][] COUPONS = {{"D1", "5", "0"}, {"D2", "20", "200"}, {"D3", "50", "500"}};
}
