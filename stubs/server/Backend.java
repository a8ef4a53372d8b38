// Replacement for the app's backend server, which cannot be had here: a small working server in memory.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.quick.http.CompressUtil;
import com.app.quick.http.EncryptUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for the app's backend server, on 127.0.0.1. Every request with a query parameter c (any path) is a
 * command, its body encoded as HttpTool encodes it (fastjson, gzip, EncryptUtil); Commands does the work in memory.
 * The server also stands in for two outside services: the SMS gateway (codes are printed to standard output) and
 * the object store the app uploads to (PUT /KEY stores the body, GET serves it back).
 * Run: mvn -q compile exec:java -Dexec.mainClass=server.Backend (README)
 */
public class Backend {

	private static final String KEY = "YOUR_KEY";

	private final HttpServer http;
	private final Commands commands;
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();

	public static void main(String[] args) throws Exception {
		Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Backend listening on http://127.0.0.1:" + backend.port());
		Thread.currentThread().join();
	}

	/** Starts a server on 127.0.0.1:port (0 = any free port). */
	public static Backend start(int port) throws IOException {
		return new Backend(port);
	}

	private Backend(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		commands = new Commands("http://127.0.0.1:" + http.getAddress().getPort());
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The last SMS code sent to a phone (what the SMS gateway would have delivered), or null. */
	public String lastCode(String phone) {
		return commands.lastCode(phone);
	}

	/** The platform's reviewers (a back office, not part of the app) set a user's review state: "1" under review. */
	public void review(String userId, String checkStatus) {
		commands.review(userId, checkStatus);
	}

	/** The payment provider's notice that a payment order (or an order awaiting payment) is paid: only tests call it. */
	public String paid(String id) {
		return commands.paid(id);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			URI uri = ex.getRequestURI();
			// the store SDK puts to //KEY, which reads as an authority: the key is kept whole
			String query = uri.getRawQuery(), path = (uri.getRawAuthority() == null ? "" : "/" + uri.getRawAuthority()) + uri.getPath();
			String command = query(query, "c");
			byte[] body = read(ex.getRequestBody());
			if (command != null) {
				reply(ex, 200, encode(commands.answer(command, decode(body))));
			} else if ("PUT".equals(ex.getRequestMethod())) {
				files.put(path, body);
				ex.getResponseHeaders().set("ETag", "\"" + Commands.md5(body) + "\"");
				reply(ex, 200, null);
			} else if (files.containsKey(path)) {
				reply(ex, 200, files.get(path));
			} else {
				reply(ex, 404, null);
			}
		} finally {
			ex.close();
		}
	}

	private static String query(String query, String name) throws IOException {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
				}
			}
		}
		return null;
	}

	/** Request body as HttpTool sends it: DES text of the gzip of the JSON; null if it does not decode. */
	private static JSONObject decode(byte[] body) {
		try {
			byte[] json = CompressUtil.uncompressByGzip(EncryptUtil.decryptDES(body, KEY), "UTF-8");
			return JSON.parseObject(new String(json, StandardCharsets.UTF_8));
		} catch (Exception e) {
			return null;
		}
	}

	/** Answer body as HttpTool reads it back. */
	private static byte[] encode(JSONObject answer) throws IOException {
		try {
			return EncryptUtil.encryptDES(CompressUtil.compressByGzip(answer.toJSONString().getBytes(StandardCharsets.UTF_8)), KEY);
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
		if (body != null && body.length > 0) {
			ex.getResponseBody().write(body);
		}
	}
}
