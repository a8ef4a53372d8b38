package com.app.quick.oss;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.app.quick.base.MyApplication;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

/**
 * Uploads a file to object storage with the OSS SDK (PutObject). Endpoint, bucket, key id, key
 * secret and RESOURCE_PATH come from the data dictionary (MyApplication.getDataIndex(), c=1018).
 * upload() blocks, so call it off the UI thread; the callback runs on the UI thread.
 */
public class OSSUploadFile {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OSSUploadFile(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Stores the file as dir + "/" + a unique name (the file's extension kept) and reports
     * RESOURCE_PATH + that key, or the key alone when RESOURCE_PATH is empty.
     */
    public void upload(OSSFileBean fileBean, String dir, final OSSResultCallback callback) {
        HashMap<String, String> dict = MyApplication.getDataIndex();
        String name = fileBean.getFile().getName();
        int dot = name.lastIndexOf('.');
        String key = join(dir, UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : ""));
        try {
            // an endpoint given as an IP address needs the Host header named
            ClientConfiguration conf = new ClientConfiguration();
            conf.setIpWithHeader(Uri.parse(dict.get("ALIYUN_UPLOAD_ENDPOINT")).getHost());
            OSS oss = new OSSClient(context, dict.get("ALIYUN_UPLOAD_ENDPOINT"),
                    new OSSPlainTextAKSKCredentialProvider(dict.get("ALIYUN_UPLOAD_ID"), dict.get("ALIYUN_UPLOAD_KEY")), conf);
            oss.putObject(new PutObjectRequest(dict.get("ALIYUN_UPLOAD_BUCKETNMAE"), key, fileBean.getFile().getAbsolutePath()));
        } catch (Exception e) {
            // Missing dictionary entries, an unreadable file, network or server errors.
            postFailure(callback, "上传失败");
            return;
        }
        final LinkedList<OSSFileResultBean> results = new LinkedList<>();
        results.add(new OSSFileResultBean(join(dict.get("RESOURCE_PATH"), key)));
        mainHandler.post(() -> callback.onSuccess(results));
    }

    private void postFailure(final OSSResultCallback callback, final String message) {
        mainHandler.post(() -> callback.onFailure(message));
    }

    /**
     * a + "/" + b without a doubled or leading slash; an empty a gives b.
     */
    private static String join(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return b;
        }
        return a.endsWith("/") ? a + b : a + "/" + b;
    }

    public interface OSSResultCallback {
        void onSuccess(LinkedList<OSSFileResultBean> list);

        void onFailure(String message);
    }
}
