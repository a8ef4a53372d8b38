/*
 * Confirmation screen shown after a withdrawal. It reads the withdrawal type from the launch
 * extras and shows a line naming Alipay for "0" or WeChat for "1". It closes when the header
 * button is tapped.
 */
package com.app.quick.shipper.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;

/*提现成功*/
public class WithdrawalSuccessActivity extends BaseActivity {
    @Bind(R.id.pay_mode)
    TextView pay_mode;
    @Bind(R.id.title_right)
    TextView title_right;

    private String withdrawType;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdrawal_success;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The type comes from the "withdrawType" extra that WithdrawalActivity puts in its bundle.
        withdrawType=extras.getString("withdrawType");
    }

    @Override
    protected void initViewsAndEvents() {
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("完成");
        // Any value other than "0" or "1" leaves pay_mode with its text from the layout.
        if (withdrawType.equals("0")){
            pay_mode.setText("你的支付宝余额!");
        }else if (withdrawType.equals("1")){
            pay_mode.setText("你的微信余额！");
        }
    }

    @OnClick({R.id.title_right})
    void success(){
        finish();
    }
}
