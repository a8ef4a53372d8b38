package com.app.quick.shipper.activity.deliver;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;

import java.util.List;

/**
 * 选择地址: the user types a city and an address; it is geocoded with android.location.Geocoder and
 * returned as latitude, longitude, cityNameNow and addressChoose.
 */
public class ChooseAddressActivity extends BaseActivity {

    private EditText cityEt;
    private EditText addressEt;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle("选择地址");
        cityEt = (EditText) findViewById(R.id.choose_city_et);
        addressEt = (EditText) findViewById(R.id.choose_address_et);
        findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.choose_address_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String city = cityEt.getText().toString().trim();
                String address = addressEt.getText().toString().trim();
                if (TextUtils.isEmpty(city)) {
                    showToast("请输入城市");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("请输入地址");
                    return;
                }
                geocode(city, address);
            }
        });
    }

    /**
     * 地址转经纬度, off the main thread (the lookup may block)
     */
    private void geocode(final String city, final String address) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address found = null;
                try {
                    List<Address> list = new Geocoder(ChooseAddressActivity.this).getFromLocationName(city + address, 1);
                    if (list != null && list.size() > 0 && list.get(0).hasLatitude() && list.get(0).hasLongitude()) {
                        found = list.get(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Address result = found;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (result == null) {
                            showToast("未找到该地址，请重新输入");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("latitude", result.getLatitude());
                        intent.putExtra("longitude", result.getLongitude());
                        intent.putExtra("cityNameNow", city);
                        intent.putExtra("addressChoose", address);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }).start();
    }
}
