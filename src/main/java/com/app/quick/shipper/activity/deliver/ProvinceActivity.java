/*
 * Lists the provinces returned by the server, filters them as the user types, and opens
 * CityActivity for the tapped one. initProvince builds the adapter over provinces and then
 * requests the list. The search listener swaps the adapter between the full list and a filtered
 * copy. A result returned under request code 32 is copied into this activity's own result before
 * it finishes, so the area picked two screens deeper reaches whoever opened this screen.
 */
package com.app.quick.shipper.activity.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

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

public class ProvinceActivity extends BaseActivity {

    @Bind(R.id.ap_search_et)
    ClearEditText searchEt;
    @Bind(R.id.ap_province_list)
    ListView provinceList;

    private BasicAdapter<ProvinceModel> mAdapter;
    /**
     * Full province list from the server. Filtering never modifies it, so an empty search restores
     * it.
     */
    private List<ProvinceModel> provinces;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_province;
    }

    @Override
    protected void initViewsAndEvents() {
        // initProvince runs first because the listener below dereferences mAdapter and provinces.
        initProvince();
        searchEt.setTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onChanged() {
                String str = StringUtils.getEditString(searchEt);
                if(StringUtils.isEmpty(str)){
                    mAdapter.setDataList(provinces);
                }else{
                    mAdapter.setDataList(filterProvince(str));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initProvince() {
        provinces = new ArrayList<ProvinceModel>();
        mAdapter = new BasicAdapter<ProvinceModel>(this, provinces, R.layout.item_province_city) {
            @Override
            protected void render(ViewHolder holder, final ProvinceModel item, int position) {
                holder.setText(R.id.ipc_name_txt, item.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // CityActivity reads these two keys: recordId as the parent id of its city
                        // query and province as its heading text.
                        bundle.putString("recordId", item.getRecordId());
                        bundle.putString("province", item.getName());
                        // 32 must equal the request code tested in onActivityResult for the relay
                        // to happen.
                        goForResult(CityActivity.class,bundle, 32);
                    }
                });
            }
        };
        provinceList.setAdapter(mAdapter);

        // The request is made only after the adapter exists, because the success callback appends
        // to provinces and notifies mAdapter.
        requestProvince();
    }

    private void requestProvince() {
        showLoading();
        ProvinceRequestParam param = new ProvinceRequestParam();
        // Only queryType "0" is set, with no parent id or type, unlike CityActivity's query to the
        // same endpoint.
        param.setQueryType("0");
        ProvinceRequestObject object = new ProvinceRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1061",
                new HttpTool.HttpCallBack<ProvinceResponseObject>() {
            @Override
            public void onSuccess(ProvinceResponseObject responseObject) {
                hideLoading();
                if (responseObject.getRecordList() != null && responseObject.getRecordList().size() > 0) {
                    provinces.addAll(responseObject.getRecordList());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // CityActivity sets RESULT_OK only after its own area pick, so this branch relays
            // areaName, areaId and province unchanged. Any other result leaves the province list
            // showing.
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

    private List<ProvinceModel>filterProvince(String str){
        List<ProvinceModel> provinces = new ArrayList<>();
        for(ProvinceModel pm : this.provinces){
            // Case-sensitive substring match on the name: "bei" keeps both "Hebei" and "Hubei",
            // while "He" keeps only Hebei.
            if(pm.getName().contains(str)){
                provinces.add(pm);
            }
        }
        return provinces;
    }
}
