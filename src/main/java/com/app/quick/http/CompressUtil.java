/*
 * Gzip-compresses and decompresses whole byte arrays in memory; HttpTool compresses each request's
 * JSON before encrypting it and decompresses each response after decrypting it.
 */
package com.app.quick.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressUtil {

    public static byte[] compressByGzip(byte[] bytes) {
        // Null or empty input gives null rather than an empty gzip stream.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gos = new GZIPOutputStream(baos);
            gos.write(bytes);
            // close() writes the gzip trailer, so baos holds a complete stream only after it; an
            // IOException is only printed, and the bytes written so far are returned.
            gos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    public static byte[] uncompressByGzip(byte[] bytes, String unicode) throws IOException {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        GZIPInputStream ginzip = new GZIPInputStream(in);
        byte[] buffer = new byte[256];
        int offset = -1;
        // read returns -1 at the end of the stream; input that is not gzip makes the constructor
        // or read throw IOException to the caller.
        while ((offset = ginzip.read(buffer)) >= 0) {
            out.write(buffer, 0, offset);
        }
        ginzip.close();
        return out.toByteArray();
    }
}
