package com.app.quick.http;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) with the key HttpTool passes. The cipher bytes travel as Base64 text,
 * since HttpTool sends them as a String and reads the answer back as text.
 */
public class EncryptUtil {

	public static byte[] encryptDES(byte[] data, String key) throws Exception {
		return Base64.getEncoder().encode(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data));
	}

	public static byte[] decryptDES(byte[] data, String key) throws Exception {
		return cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(data));
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
		return cipher;
	}
}
