/*
 * Shows the signed-in user's avatar, name and address with a QR code for their invite link, and
 * opens a share sheet for that link. initViewsAndEvents fills the views from MyApplication's user
 * info and writes the app icon to a temp file for the share image. It then builds the QR code from
 * the cached data index, or fetches the index first with requestDataIndex. share() and
 * onViewClicked() read keys from that shared data index map, so they rely on it having been
 * filled. The link's "${CODE}" placeholder is replaced with the user id before use.
 */
package com.app.quick.shipper.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.request.DataIndexRequestObject;
import com.app.quick.joggle.object.response.DataIndexResponseObject;
import com.app.quick.joggle.param.request.DataIndexRequestParam;
import com.app.quick.joggle.param.response.DataIndexResponseParam;
import com.app.quick.shipper.activity.login.WebActivity;
import com.app.quick.driver.utils.FileUtils;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.QRCodeTool;

import java.io.FileOutputStream;

public class ShareActivity extends BaseActivity {

    @Bind(R.id.as_share_tv)
    TextView shareTv;
    @Bind(R.id.man_head)
    ImageView manHead;
    @Bind(R.id.driver_name)
    TextView name;
    @Bind(R.id.driver_address)
    TextView address;
    @Bind(R.id.as_code_img)
    ImageView shareImage;
    @Bind(R.id.head_man)
    ImageView headMan;
    @Bind(R.id.title_right)
    TextView titleRight;
    /**
     * Absolute path of the temp image written by saveMyBitmap, which share() passes as the image
     * path; it stays null if the write throws before the path is set.
     */
    private String sharePath;

    @Override
    protected void initViewsAndEvents() {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("奖励");
        shareTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        shareTv.setVisibility(View.VISIBLE);
        // An empty avatar url takes the call with only the drawable; both image views always get
        // the same picture.
        if (StringUtils.isEmpty(MyApplication.getUserInfo().getImgurl())) {
            GlideUtils.concerImg(manHead,R.mipmap.huo);
            GlideUtils.concerImg(headMan,R.mipmap.huo);
        } else {
            GlideUtils.concerImg(manHead,R.mipmap.huo, MyApplication.getUserInfo().getImgurl());
            GlideUtils.concerImg(headMan,R.mipmap.huo, MyApplication.getUserInfo().getImgurl());
        }
        name.setText(MyApplication.getUserInfo().getName());
        address.setText(MyApplication.getUserInfo().getCompanyAddrDetail());
        // Runs before any tap can reach share(), so sharePath is already set when the share sheet
        // is built.
        saveMyBitmap();
        // An empty data index means nothing has been loaded yet, so it is fetched first and the QR
        // code is drawn in the callback instead of here.
        if (MyApplication.getDataIndex().size() <= 0) {
            requestDataIndex();
        } else {
            shareTv.setVisibility(View.VISIBLE);
            String url = MyApplication.getDataIndex().get("SHARE_LINK");
            // Example: a link "invite/${CODE}" for user id 42 becomes "invite/42"; a link without
            // the placeholder is used as is.
            if(url.contains("${CODE}")){
                url = url.replace("${CODE}",MyApplication.getUserInfo().getUserId());
            }
            // On a true result the image is read back from QRCodeTool.USER_SCAN_CODE_FILE at 800
            // by 800 and shown; on false the view keeps its layout image.
            if (QRCodeTool.createQRImage(url, 800, 800, null)) {
                shareImage.setImageBitmap(BitmapFactory.decodeFile(QRCodeTool.USER_SCAN_CODE_FILE));
            }
        }
    }

    @OnClick(R.id.as_share_tv)
    void share() {
        // Builds a one-key share with title, text, icon image and the invite link, then opens its
        // picker on this activity.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("速达搬运");
        // titleUrl是标题的网络链接
        String url=MyApplication.getDataIndex().get("SHARE_LINK");
        // The null check lets a missing SHARE_LINK pass a null url on instead of throwing.
        if(url != null && url.contains("${CODE}")){
            url=url.replace("${CODE}",MyApplication.getUserInfo().getUserId());
        }
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText("速达搬运，您的发货送货好帮手，快来加入吧！");
        // imagePath是图片的本地路径
        try {
            oks.setImagePath(sharePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite("速达搬运");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(MyApplication.getDataIndex().get("SHARE_LINK"));

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Fetches the data index, rebuilds the shared MyApplication map from the response's name and
     * content pairs, then draws the QR code; the loading indicator stays until either callback
     * hides it.
     */
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject responseObject) {
                hideLoading();
                // Cleared before refilling so entries absent from the new response do not linger;
                // a duplicate name keeps the last content put.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam dataIndexResponseParam : responseObject.getDataList()) {
                    MyApplication.getDataIndex().put(dataIndexResponseParam.getName(), dataIndexResponseParam.getContent());
                }
                String url = MyApplication.getDataIndex().get("SHARE_LINK");
                if (url != null && url.contains("${CODE}")) {
                    url = url.replace("${CODE}", MyApplication.getUserInfo().getUserId());
                }
                if (QRCodeTool.createQRImage(url, 800, 800, null)) {
                    shareImage.setImageBitmap(BitmapFactory.decodeFile(QRCodeTool.USER_SCAN_CODE_FILE));
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // On error the map stays empty, so no QR code is drawn and the next visit requests
                // again.
                showToast(msg);
            }
        });
    }

    /**
     * 将应用图标保存到临时目录，作为分享图片
     */
    public void saveMyBitmap() {
        try {
            // The icon is written as PNG, so the quality argument 60 has no effect; any exception
            // is printed and swallowed.
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
            sharePath = FileUtils.getTempDir(this).getAbsolutePath() + "/share.jpg";
            FileOutputStream fos = new FileOutputStream(sharePath);
            logoBitmap.compress(Bitmap.CompressFormat.PNG, 60, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields through ShareActivity$$ViewBinder; they are null
        // until this returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }

    /**
     * Opens WebActivity with the reward rules title, showType 0 and the INVITE_FRIENDS entry as
     * content.
     */
    @OnClick(R.id.title_right)
    public void onViewClicked() {
        Bundle bundle=new Bundle();
        bundle.putString("title","奖励规则");
        bundle.putInt("showType",0);
        bundle.putString("content",MyApplication.getDataIndex().get("INVITE_FRIENDS"));
        go(WebActivity.class,bundle);
    }
}
