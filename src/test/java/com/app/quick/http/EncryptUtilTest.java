package com.app.quick.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncryptUtilTest {

	/** HttpTool's body: gzip, then DES, sent as text; the answer comes back the same way. */
	@Test
	public void bodySurvivesTheTextRoundTrip() throws Exception {
		String json = "{\"errorCode\":\"00000\",\"errorMsg\":\"成功\"}";
		byte[] sent = EncryptUtil.encryptDES(CompressUtil.compressByGzip(json.getBytes("UTF-8")), "YOUR_KEY");
		byte[] read = new String(sent, "utf-8").getBytes("UTF-8");
		assertEquals(json, new String(CompressUtil.uncompressByGzip(EncryptUtil.decryptDES(read, "YOUR_KEY"), "UTF-8"), "UTF-8"));
	}
}
