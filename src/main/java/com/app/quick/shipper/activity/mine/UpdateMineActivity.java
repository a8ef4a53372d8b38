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
        if (StringUtils.isEmpty(MyApplication.getUser_2().getImgurl())) {
            GlideUtils.concerImg(imageHead,R.mipmap.huo);
        } else {
            GlideUtils.concerImg(imageHead,R.mipmap.huo, MyApplication.getUser_2().getImgurl());
        }
        textName.setText(MyApplication.getUser_2().getName());
        textPhone.setText(MyApplication.getUser_2().getPhone());
        textCompany.setText(MyApplication.getUser_2().getCompanyName());
        textAddress.setText(MyApplication.getUser_2().getCompanyAddr());
    }

    @OnClick({ R.id.update_head, R.id.update_password, R.id.update_pay_password,R.id.update_name,R.id.update_phone,R.id.update_shipper})
    void onClick(View view) {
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
