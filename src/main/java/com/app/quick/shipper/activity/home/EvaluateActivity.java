/*
 * Collects a star count, a set of labels picked from a server-loaded list and free text, then
 * posts them as one rating tied to the driverId and goodsId extras. initViewsAndEvents wires the
 * star bar into startNum and builds a three-column grid adapter over infoList. It then fetches the
 * labels. Each row's checkbox writes its state back into its item, so onClick reads the choices
 * from infoList through chooseLabel. It sends the ids and closes the screen on success.
 */
package com.app.quick.shipper.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.request.AddEvaluateRequestObject;
import com.app.quick.joggle.object.request.EvaluateLabelRequestObject;
import com.app.quick.joggle.object.response.EvaluateLabelResponseObject;
import com.app.quick.joggle.param.request.AddEvaluateRequestParam;
import com.app.quick.joggle.param.request.EvaluateLabelRequestParam;
import com.app.quick.joggle.param.response.EvaluateLabelResponseParam;
import com.app.quick.utils.StartBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {

    @Bind(R.id.evaluate_list)
    RecyclerView evaluate;
    @Bind(R.id.start_bar)
    StartBarView startBarView;
    @Bind(R.id.edit_evaluate)
    EditText edit_evaluate;
    private BaseQuickAdapter<EvaluateLabelResponseParam, com.chad.library.adapter.base.BaseViewHolder> adapter;
    /**
     * Shared by the adapter and chooseLabel; only evaluateLabel adds to it.
     */
    private List<EvaluateLabelResponseParam> infoList = new ArrayList<>();
    private String driverId, goodsId;
    /**
     * Zero means no star picked yet, which onClick rejects.
     */
    private int startNum = 0;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        driverId = bundle.getString("driverId");
        goodsId = bundle.getString("goodsId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initViewsAndEvents() {
        initStart();
        evaluate.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseQuickAdapter<EvaluateLabelResponseParam, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_evaluate, infoList) {

            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, EvaluateLabelResponseParam item) {
                CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
                checkBox.setText(item.getName());
                // Writes each tick into the item, so chooseLabel reads the choices from infoList
                // rather than from the views. A reused row first shows its own item's tick, with
                // the old item's listener taken off.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.isChoose());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.setChoose(isChecked);
                    }
                });
            }
        };
        evaluate.setAdapter(adapter);
        // Runs after the adapter exists, because the success callback calls notifyDataSetChanged
        // and loadMore methods on it.
        evaluateLabel();
    }

    @OnClick(R.id.add_evaluate)
    void onClick() {
        List<EvaluateLabelResponseParam> paramList = chooseLabel();
        // Stars are checked before labels: with 0 stars and no labels only the star toast shows.
        if (startNum == 0) {
            showToast("请选择评论级别");
        } else if (paramList.size() <= 0) {
            showToast("请选择评论标签");
        } else {
            // Only the label ids go to the server, in infoList order.
            List<String> idList=new ArrayList<>();
            for (EvaluateLabelResponseParam object:paramList) {
                idList.add(object.getId());
            }
            // Both callbacks hide the loading indicator again.
            showLoading();
            AddEvaluateRequestParam evaluateRequestParam = new AddEvaluateRequestParam();
            evaluateRequestParam.setGoodsId(goodsId);
            evaluateRequestParam.setCommentLabelsList(idList);
            evaluateRequestParam.setObjid(driverId);
            evaluateRequestParam.setStarLevel(startNum);
            // The text is not checked, so an empty comment is sent as an empty string.
            evaluateRequestParam.setInfo(edit_evaluate.getText().toString());
            evaluateRequestParam.setType("1");
            AddEvaluateRequestObject evaluateRequestObject = new AddEvaluateRequestObject();
            evaluateRequestObject.setParam(evaluateRequestParam);
            httpTool.post(evaluateRequestObject, "http://203.0.113.10:80/api/do?c=1031", new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject object) {
                    hideLoading();
                    showToast("评论成功");
                    // Closes the screen only on success; on error the user stays with the entries
                    // intact.
                    finish();
                }

                @Override
                public void onError(String message, String code) {
                    hideLoading();
                    showToast(message);

                }
            });
        }
    }

    /**
     * Builds a new list of the ticked items in infoList order; it is empty when nothing is ticked
     * or no labels loaded.
     */
    private List<EvaluateLabelResponseParam> chooseLabel() {
        List<EvaluateLabelResponseParam> userParams = new ArrayList<>();
        for (EvaluateLabelResponseParam object : infoList) {
            if (object.isChoose()) {
                userParams.add(object);
            }
        }
        return userParams;

    }

    private void initStart() {
        startBarView.setIntegerMark(true);
        startBarView.setOnStarChangeListener(new StartBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(float count) {
                // The cast drops any fraction, e.g. 3.5 becomes 3.
                startNum = (int) count;
            }
        });
    }

    private void evaluateLabel() {
        showLoading();
        // The request param is sent with no fields set.
        EvaluateLabelRequestParam evaluateRequestParam = new EvaluateLabelRequestParam();
        EvaluateLabelRequestObject evaluateRequestObject = new EvaluateLabelRequestObject();
        evaluateRequestObject.setParam(evaluateRequestParam);
        httpTool.post(evaluateRequestObject, "http://203.0.113.10:80/api/do?c=1026", new HttpTool.HttpCallBack<EvaluateLabelResponseObject>() {
            @Override
            public void onSuccess(EvaluateLabelResponseObject object) {
                hideLoading();
                // A null or empty record list leaves infoList and the grid unchanged.
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    infoList.addAll(object.getRecordList());
                    adapter.notifyDataSetChanged();
                }
                // Compares loaded labels with the server total: 6 of 6 ends loading, 6 of 10 marks
                // this load complete.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message, String code) {
                // After a failed load infoList stays empty, so onClick keeps asking for a label.
                hideLoading();
                showToast(message);

            }
        });
    }
}
