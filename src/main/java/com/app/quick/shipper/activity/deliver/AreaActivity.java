/*
 * Lists the sub-areas under a province chosen earlier and returns the user's pick to the calling
 * activity. The province id and name arrive as extras, and requestArea fetches the children of
 * that id into areas, which backs the adapter. Typing in the search box swaps the adapter's data
 * between areas and a filtered copy. Picking a row or the province-wide label sets a RESULT_OK
 * intent carrying areaName, areaId and province, then finishes.
 */
package com.app.quick.shipper.activity.deliver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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

public class AreaActivity extends BaseActivity {
    @Bind(R.id.ac_search_et)
    ClearEditText searchEt;
    @Bind(R.id.ac_city_list)
    ListView cityList;
    @Bind(R.id.ac_province_tv)
    TextView provinceTv;
    @Bind(R.id.area_all)
    TextView area_all;
    private BasicAdapter<ProvinceModel> mAdapter;
    private List<ProvinceModel> areas;
    /**
     * Id of the province whose children are listed; it is also returned as areaId when the whole
     * province is chosen.
     */
    private String recordId;
    private String province;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_area;
    }

    /**
     * Choosing the whole province returns the province name as both areaName and province, with
     * the province's own id as areaId, so callers can read it like any other selection.
     */
    @OnClick(R.id.area_all)
    void provinceAll() {

        Intent intent = new Intent();
        intent.putExtra("areaName", province);
        intent.putExtra("areaId", recordId);
        intent.putExtra("province", province);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        recordId = extras.getString("recordId");
        province = extras.getString("province");
    }

    @Override
    protected void initViewsAndEvents() {
        provinceTv.setText(province);
        area_all.setText(province);
        // areas must exist before the adapter is built, since the adapter is given this list and
        // requestArea later appends into it.
        areas = new ArrayList<>();
        mAdapter = new BasicAdapter<ProvinceModel>(AreaActivity.this, areas, R.layout.item_province_city) {
            @Override
            protected void render(ViewHolder holder, final ProvinceModel item, int position) {
                holder.setText(R.id.ipc_name_txt, item.getName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A row pick returns that area's name and id plus the parent province
                        // name, so the caller receives both levels.
                        Intent intent = new Intent();
                        intent.putExtra("areaName", item.getName());
                        intent.putExtra("areaId", item.getRecordId());
                        intent.putExtra("province", province);
                        setResult(Activity.RESULT_OK, intent);
                       finish();
                    }
                });
            }
        };
        cityList.setAdapter(mAdapter);
        searchEt.setTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onChanged() {
                // An empty filter restores the full list; any other text shows only the names that
                // contain it.
                String filterStr = StringUtils.getEditString(searchEt);
                if (StringUtils.isEmpty(filterStr)) {
                    mAdapter.setDataList(areas);
                } else {
                    mAdapter.setDataList(filterCity(filterStr));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        requestArea();
    }

    private void requestArea() {
        showLoading();
        ProvinceRequestParam param = new ProvinceRequestParam();
        // Fixed query and type codes are sent with the province id as parentId, so the response
        // lists the areas under that id.
        param.setQueryType("1");
        param.setType("2");
        param.setParentId(recordId);
        ProvinceRequestObject object = new ProvinceRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1061", new HttpTool.HttpCallBack<ProvinceResponseObject>() {
            @Override
            public void onSuccess(ProvinceResponseObject object) {
                hideLoading();
                // Results are added only when non-empty; an empty response leaves the list blank
                // without any message.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    areas.addAll(object.getRecordList());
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

    /**
     * 输入框监听，从当前城市列表搜索
     */
    private List<ProvinceModel> filterCity(String filterStr) {
        List<ProvinceModel> filterList = new ArrayList<>();
        for (ProvinceModel area : areas) {
            // Matching is a case-sensitive substring test on the name, e.g. filter 'ang' keeps
            // 'Huangpu' and 'Changning' but not 'Xuhui'.
            if (area.getName().contains(filterStr))
                filterList.add(area);
        }
        return filterList;
    }
}
