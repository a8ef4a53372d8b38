/*
 * Shows the car types fetched from the server in a two-line list and returns the one the user
 * taps. carList is both the adapter's backing list and the list the click handler reads from. For
 * that reason, requestCarType refills it in place and then notifies the adapter. The request
 * starts at the end of initViewsAndEvents, after the adapter is attached. A tap sets RESULT_OK
 * with the item's id, name, type and length, then finishes.
 */
package com.app.quick.shipper.activity.deliver;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.Apis;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseRequestObject;
import com.app.quick.joggle.object.response.CarTypeResponseObject;
import com.app.quick.joggle.param.response.CarTypeResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型: lists the car types from the server (c=1067) and returns the tapped one as carId, carName,
 * carNameOne (车型) and carNameTwo (车长).
 */
public class ChooseCarActivity extends BaseActivity {

    /**
     * Backing list shared with the adapter; its contents are replaced in place and the list is
     * never reassigned, so the adapter always sees the current rows.
     */
    private List<CarTypeResponseParam> carList = new ArrayList<>();
    private ArrayAdapter<CarTypeResponseParam> adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_car;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle("选择车型");
        findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.choose_car_list);
        // text1 is the view the base ArrayAdapter fills; getView then overwrites it and fills
        // text2 as well.
        adapter = new ArrayAdapter<CarTypeResponseParam>(this, android.R.layout.simple_list_item_2, android.R.id.text1, carList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                CarTypeResponseParam item = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(item.getName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(item.getType() + "  " + item.getLength());
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes carList directly; this lines up with the rows because the
                // adapter draws from the same list.
                CarTypeResponseParam item = carList.get(position);
                Intent intent = new Intent();
                intent.putExtra("carId", item.getRecordId());
                intent.putExtra("carName", item.getName());
                intent.putExtra("carNameOne", item.getType());
                intent.putExtra("carNameTwo", item.getLength());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        requestCarType();
    }

    /**
     * 获取车型列表
     */
    private void requestCarType() {
        showLoading();
        httpTool.post(new BaseRequestObject(), Apis.CAR_TYPE_LIST, new HttpTool.HttpCallBack<CarTypeResponseObject>() {
            @Override
            public void onSuccess(CarTypeResponseObject object) {
                hideLoading();
                // Clearing first keeps a repeated request from duplicating rows; a null record
                // list leaves the list empty.
                carList.clear();
                if (object.getRecordList() != null) {
                    carList.addAll(object.getRecordList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                // On error the list keeps its previous rows and the server's message is shown.
                showToast(msg);
            }
        });
    }
}
