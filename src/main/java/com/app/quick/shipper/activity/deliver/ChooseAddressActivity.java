/*
 * Collects a city and a street address, turns them into coordinates with the map SDK's geocoder,
 * and returns the result to the calling activity. Tapping the city field opens the city picker
 * with request code 64, and onActivityResult copies the chosen city back into the field. The
 * confirm button checks that both fields are filled before geocode runs. Only a successful geocode
 * answer sets RESULT_OK and finishes, so a failed lookup leaves the user on the screen to edit.
 * One GeoCoder is used for the activity's whole life and released in onDestroy.
 */
package com.app.quick.shipper.activity.deliver;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.city.CityPickerActivity;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 选择地址: the user types or picks (CityPickerActivity) a city and types an address; it is geocoded with the
 * map SDK's GeoCoder and returned as latitude, longitude, cityNameNow and addressChoose.
 */
public class ChooseAddressActivity extends BaseActivity {

    private EditText cityEt;
    private EditText addressEt;
    /**
     * Created with the activity and reused for every lookup; each geocode call installs a fresh
     * listener before it sends the request.
     */
    private final GeoCoder geoCoder = GeoCoder.newInstance();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle("选择地址");
        cityEt = (EditText) findViewById(R.id.choose_city_et);
        addressEt = (EditText) findViewById(R.id.choose_address_et);
        cityEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 64 is the request code that onActivityResult checks before it accepts the picked
                // city.
                goForResult(CityPickerActivity.class, 64);
            }
        });
        findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.choose_address_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a field holding only spaces counts as empty and is rejected with
                // a toast.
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
     * 地址转经纬度, through the map SDK's geocoder (its answer arrives on the main thread)
     */
    private void geocode(final String city, final String address) {
        // The loading indicator shown here is hidden on the first line of the callback, for
        // success and failure alike.
        showLoading();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                hideLoading();
                // A null result or any error code keeps the activity open with a toast, and no
                // result is set.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("未找到该地址，请重新输入");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("latitude", result.getLocation().latitude);
                intent.putExtra("longitude", result.getLocation().longitude);
                // The city and address sent back are the trimmed text the user entered, not values
                // taken from the geocoder's answer.
                intent.putExtra("cityNameNow", city);
                intent.putExtra("addressChoose", address);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        });
        geoCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's OK result changes the field; a cancelled picker leaves the typed city.
        if (requestCode == 64 && resultCode == RESULT_OK) {
            cityEt.setText(data.getStringExtra("city"));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder before the base class tears down.
        geoCoder.destroy();
        super.onDestroy();
    }
}
