/*
 * Shows the user's avatar, name, phone, company name and company address from MyApplication's user
 * info, and routes each edit row to a screen. The avatar, name, phone and shipper rows share one
 * destination, while the two password rows each open their own screen.
 */
package com.app.quick.shipper.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.base.MyApplication;
import com.app.quick.shipper.activity.login.ShipperActivity;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;

public class UpdateMineActivity extends BaseActivity {

    @Bind(R.id.image_head)
    ImageView imageHead;

    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.text_phone)
    TextView textPhone;

    @Bind(R.id.text_company)
    TextView textCompany;

    @Bind(R.id.text_address)
    TextView textAddress;

    @Override
    protected void initViewsAndEvents() {
        // An empty avatar url loads only the placeholder drawable; otherwise the url is passed
        // with it.
        if (StringUtils.isEmpty(MyApplication.getUserInfo().getImgurl())) {
            GlideUtils.concerImg(imageHead,R.mipmap.huo);
        } else {
            GlideUtils.concerImg(imageHead,R.mipmap.huo, MyApplication.getUserInfo().getImgurl());
        }
        textName.setText(MyApplication.getUserInfo().getName());
        textPhone.setText(MyApplication.getUserInfo().getPhone());
        textCompany.setText(MyApplication.getUserInfo().getCompanyName());
        // Uses getCompanyAddr here, whereas ShareActivity shows getCompanyAddrDetail.
        textAddress.setText(MyApplication.getUserInfo().getCompanyAddr());
    }

    @OnClick({ R.id.update_head, R.id.update_password, R.id.update_pay_password,R.id.update_name,R.id.update_phone,R.id.update_shipper})
    void onClick(View view) {
        // Four ids fall through to one case, which opens ShipperActivity with "shipper" set to
        // "2"; any other id not listed does nothing.
        switch (view.getId()) {
            case R.id.update_head:
            case R.id.update_name:
            case R.id.update_phone:
            case R.id.update_shipper:
                Bundle bundle = new Bundle();
                bundle.putString("shipper", "2");
                go(ShipperActivity.class, bundle);
                break;
            case R.id.update_password:
                go(UpdatePasswordActivity.class);
                break;
            case R.id.update_pay_password:
                go(ForgetPayPasswordActivity.class);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_mine;
    }
}
