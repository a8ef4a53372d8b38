/*
 * Shows the cities under one province, filters them by name as the user types, and forwards the
 * tapped city to AreaActivity. The parent id and province name arrive in the extras, and
 * requestCity loads the cities into citys. The adapter renders either citys or a filtered copy of
 * it. Tapping a row starts AreaActivity with request code 32. Its area result is copied into this
 * activity's own result and the activity finishes, passing the choice one screen further back.
 */
package com.app.quick.shipper.activity.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.ProvinceModel;
import com.app.quick.joggle.object.request.ProvinceRequestObject;
import com.app.quick.joggle.object.response.ProvinceResponseObject;
import com.app.quick.joggle.param.request.ProvinceRequestParam;
import com.app.quick.shipper.adapter.BasicAdapter;
import com.app.quick.shipper.adapter.ViewHolder;
import com.app.quick.utils.image.StringUtils;
import com.app.quick.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {

    @Bind(R.id.ac_search_et)
    ClearEditText searchEt;
    @Bind(R.id.ac_city_list)
    ListView cityList;
    @Bind(R.id.ac_province_tv)
    TextView provinceTv;

    private BasicAdapter<ProvinceModel> mAdapter;
    private List<ProvinceModel> citys;

    private String recordId;
    private String province;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both keys match what ProvinceActivity puts in the bundle when a province row is tapped;
        // recordId becomes the parent id of the city query.
        recordId = extras.getString("recordId");
        province = extras.getString("province");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_city;
    }

    @Override
    protected void initViewsAndEvents() {
        provinceTv.setText(province);
        // citys and the adapter must exist before requestCity runs, because its success callback
        // appends to citys and notifies mAdapter.
        citys = new ArrayList<ProvinceModel>();
        mAdapter = new BasicAdapter<ProvinceModel>(this, citys, R.layout.item_province_city) {
            @Override
            protected void render(ViewHolder holder, final ProvinceModel item, int position) {
                holder.setText(R.id.ipc_name_txt, item.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The tapped city's own record id and name are sent under the same two
                        // keys this activity reads from its own extras.
                        bundle.putString("recordId", item.getRecordId());
                        bundle.putString("province", item.getName());
                        province = item.getName();
                        // 32 must equal the request code tested in onActivityResult, or the area
                        // result is not relayed.
                        goForResult(AreaActivity.class,bundle,32);
                    }
                });
            }
        };
        cityList.setAdapter(mAdapter);
        searchEt.setTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onChanged() {
                // Empty text restores the full list. Otherwise the adapter gets a new filtered
                // list, and citys is left untouched, so clearing the box brings every city back.
                String str = StringUtils.getEditString(searchEt);
                if(StringUtils.isEmpty(str)){
                    mAdapter.setDataList(citys);
                }else{
                    mAdapter.setDataList(filterCity(str));
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        requestCity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an OK result for request code 32 is relayed; any other result leaves this
            // screen open.
            if (requestCode == 32) {
                // pass the chosen area back to the caller
                String area = data.getStringExtra("areaName");
                String areaId = data.getStringExtra("areaId");
                Intent intent = new Intent();
                intent.putExtra("areaName",area);
                intent.putExtra("areaId",areaId);
                intent.putExtra("province",data.getStringExtra("province"));
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    private void requestCity() {
        showLoading();
        ProvinceRequestParam param = new ProvinceRequestParam();
        // queryType and type are both sent as the literal string "1", with recordId as the parent
        // id; ProvinceActivity calls the same endpoint with only queryType "0".
        param.setQueryType("1");
        param.setType("1");
        param.setParentId(recordId);
        ProvinceRequestObject object = new ProvinceRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1061",
                new HttpTool.HttpCallBack<ProvinceResponseObject>() {
            @Override
            public void onSuccess(ProvinceResponseObject responseObject) {
                hideLoading();
                // A null or empty record list leaves the list empty and shows no message.
                if (responseObject.getRecordList() != null && responseObject.getRecordList().size() > 0) {
                    // Records are appended to citys rather than replacing it.
                    citys.addAll(responseObject.getRecordList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private List<ProvinceModel> filterCity(String str){
        List<ProvinceModel> citys = new ArrayList<>();
        for(ProvinceModel pm : this.citys){
            // Matching is a case-sensitive substring test on the name: with "Suzhou" and
            // "Hangzhou", "zhou" keeps both, while "Su" keeps only Suzhou.
            if(pm.getName().contains(str)){
                citys.add(pm);
            }
        }
        return citys;
    }
}
