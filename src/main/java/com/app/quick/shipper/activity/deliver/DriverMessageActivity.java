/*
 * Shows one driver's profile and rating summary for the driver id passed in the extras.
 * initViewsAndEvents starts the detail request and then builds a three-column label grid over
 * infoList. The success callback fills the header texts, the rating counts, the percentage text
 * and the bars. It also appends the labels to infoList so the grid picks them up. Errors only hide
 * the loader and show the server message.
 */
package com.app.quick.shipper.activity.deliver;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.request.DriverDetailRequestObject;
import com.app.quick.joggle.object.response.DriverDetailResponseObject;
import com.app.quick.joggle.param.request.DriverDetailRequestParam;
import com.app.quick.joggle.param.response.LabelMapContent;
import com.app.quick.utils.image.GlideUtils;
import com.app.quick.utils.image.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DriverMessageActivity extends BaseActivity{

    @Bind(R.id.progress_good)
    ProgressBar goodBar;
    @Bind(R.id.progress_commonly)
    ProgressBar commonlyBar;
    @Bind(R.id.progress_bad)
    ProgressBar badBar;
    @Bind(R.id.deal_list)
    RecyclerView dealList;
    @Bind(R.id.man_head)
    ImageView manHead;
    @Bind(R.id.man_name)
    TextView manName;
    @Bind(R.id.man_car)
    TextView manCar;
    @Bind(R.id.man_height)
    TextView manHeight;
    @Bind(R.id.send_number)
    TextView sendNumber;
    @Bind(R.id.deal_number)
    TextView dealNumber;
    @Bind(R.id.number_good)
    TextView numberGood;
    @Bind(R.id.number_bad)
    TextView numberBad;
    @Bind(R.id.number_commonly)
    TextView numberCommonly;
    @Bind(R.id.number_sum)
    TextView numberSum;
    @Bind(R.id.evaluate)
    TextView evaluate;
    private String driverId;
    /**
     * Shared with the adapter, which reads this list directly, so it is filled with addAll
     * followed by notifyDataSetChanged and never replaced.
     */
    private List<LabelMapContent> infoList = new ArrayList<>();
    private BaseQuickAdapter<LabelMapContent, com.chad.library.adapter.base.BaseViewHolder> adapter;
    /**
     * Rating counts from the last response; sumNum is their total and the divisor for every bar.
     */
    private int goodNum;
    private int middleNum;
    private int sumNum;
    private int badNum;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_driver_message;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "driverId" key leaves driverId null, and that null is sent as the request's
        // driver id.
        driverId = extras.getString("driverId");
    }

    @Override
    protected void initViewsAndEvents() {
        // The success callback notifies adapter, which initDeal assigns, so that callback must not
        // run before initDeal has returned.
        driverDetail();
        initDeal();
    }

    private void initDeal(){
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        dealList.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<LabelMapContent, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_deal, infoList) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, LabelMapContent item) {
                // Each cell shows the label text immediately followed by its count, with no
                // separator.
                helper.setText(R.id.text_label, item.getInfo() + item.getLabelNum());
            }
        };
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        dealList.setAdapter(adapter);
    }

    private void driverDetail() {
        showLoading();
        DriverDetailRequestParam param = new DriverDetailRequestParam();
        param.setDriverId(driverId);
        DriverDetailRequestObject requestObject = new DriverDetailRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, "http://203.0.113.10:80/freight_driver_interface/do?c=1060",
                new HttpTool.HttpCallBack<DriverDetailResponseObject>() {
            @Override
            public void onSuccess(DriverDetailResponseObject responseObject) {
                hideLoading();
                // An empty image url shows only the built-in drawable; otherwise the url is passed
                // together with that same drawable.
                if(StringUtils.isEmpty(responseObject.getRecord().getImgurl())){
                    GlideUtils.concerImg(manHead,R.mipmap.huo);
                }else{
                    GlideUtils.concerImg(manHead,R.mipmap.huo,responseObject.getRecord().getImgurl());
                }
                manName.setText(responseObject.getRecord().getName());
                manCar.setText(responseObject.getRecord().getCarId()+"|");
                manHeight.setText(responseObject.getRecord().getCarLongType());
                sendNumber.setText(responseObject.getRecord().getSendCount());
                dealNumber.setText(responseObject.getRecord().getTradingNum());
                goodNum = responseObject.getRecord().getGoodNum();
                numberGood.setText(""+goodNum);
                middleNum = responseObject.getRecord().getMiddleNum();
                numberCommonly.setText(""+middleNum);
                badNum = responseObject.getRecord().getBadNum();
                numberBad.setText(""+badNum);
                // The total is computed locally from the three counts; for example, 8 good, 1
                // middle and 1 bad give 10.
                sumNum = goodNum + middleNum + badNum;
                numberSum.setText(sumNum+"条评价");
                // The rate is truncated to int only for this test, so any rate below 1, such as
                // 0.5, is shown as "100%". Other rates are printed as-is with a percent sign.
                if((int)responseObject.getRecord().getRate() == 0){
                    evaluate.setText("100%");
                }else{
                    evaluate.setText(responseObject.getRecord().getRate()+"%");
                }
                if(responseObject.getRecord().getLabelMap() != null &&
                        responseObject.getRecord().getLabelMap().size() > 0){
                    infoList.addAll(responseObject.getRecord().getLabelMap());
                    adapter.notifyDataSetChanged();
                }

                // share of each rating in percent
                float good = (float) goodNum / sumNum * 100;
                // Each share is computed in float and truncated. Counts of 8, 1 and 1 give bars of
                // 80, 10 and 10, while counts of 2, 1 and 0 give a good bar of 66, since 66.67 is
                // cut down. When sumNum is 0 the division yields NaN, which the int cast turns
                // into 0 for all three bars.
                goodBar.setProgress((int)good);
                float middle = (float) middleNum / sumNum * 100;
                commonlyBar.setProgress((int)middle);
                float bad = (float) badNum / sumNum * 100;
                badBar.setProgress((int)bad);
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }
}
