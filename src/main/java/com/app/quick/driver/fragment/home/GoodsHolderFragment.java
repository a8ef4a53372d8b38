/*
 * Shows a profile screen for one user, identified by the "userId" argument. initViewsAndEvents
 * sets fixed title and count text, builds a three-column label grid and posts a request. The
 * success callback stores the response record and, if the view still exists, initUI writes the
 * name, avatar, dates, company, counts, labels and rating breakdown into the bound views. Bound
 * views are usable only between ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.app.quick.driver.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.UserInfoRequestObject;
import com.app.quick.joggle.driver.request.UserInfoRequestParam;
import com.app.quick.joggle.driver.response.GoodsHolderResponseObject;
import com.app.quick.joggle.driver.response.GoodsHolderResponseParam;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.param.response.LabelMapContent;
import com.app.quick.utils.SpanUtil;
import com.app.quick.utils.image.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsHolderFragment extends BaseFragment {
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fsm_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.fgh_address_tv)
    TextView fghAddressTv;
    @Bind(R.id.fgh_address2_tv)
    TextView fghAddress2Tv;
    @Bind(R.id.fgh_address3_tv)
    TextView fghAddress3Tv;
    @Bind(R.id.fgh_head_iv)
    ImageView fghHeadIv;
    @Bind(R.id.fgh_name_tv)
    TextView fghNameTv;
    @Bind(R.id.fgh_time_tv)
    TextView fghTimeTv;
    @Bind(R.id.fgh_rz1_tv)
    TextView fghRz1Tv;
    @Bind(R.id.fgh_rz2_tv)
    TextView fghRz2Tv;
    @Bind(R.id.fgh_rz3_tv)
    TextView fghRz3Tv;
    @Bind(R.id.fgh_company_tv)
    TextView fghCompanyTv;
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
    @Bind(R.id.progress_good)
    ProgressBar goodBar;
    @Bind(R.id.progress_commonly)
    ProgressBar commonlyBar;
    @Bind(R.id.progress_bad)
    ProgressBar badBar;


    /**
     * Rating counts copied from the latest record; sumNum is their total and the divisor for all
     * three bar percentages.
     */
    private int goodNum,badNum,middleNum,sumNum;

    private String userId;
    /**
     * Backing list handed to mAdapter at construction, so it is changed in place and the adapter
     * notified rather than being replaced.
     */
    private List<LabelMapContent> members;
    /**
     * Set only by the success callback, and initUI reads every value from it, so initUI must not
     * run before a response arrives.
     */
    private GoodsHolderResponseParam record;

    private PaginationBaseObject page;
    private BaseQuickAdapter<LabelMapContent, BaseViewHolder> mAdapter;

    /**
     * No arguments Bundle is attached here, so userId stays null unless the caller sets arguments
     * before the fragment starts.
     */
    public static GoodsHolderFragment newInstance() {
        GoodsHolderFragment fragment = new GoodsHolderFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from root through the generated binder; initViewsAndEvents
        // dereferences these fields, so it relies on this having run.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null, which is why the request callback checks getView
        // before touching views.
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("userId");
        }
        titleTvMessage.setText("货主信息");
        // These two labels start with fixed literal numbers; initUI overwrites both with the
        // record's delivery and trading counts.
        SpanUtil.create()
                .addForeColorSection("8932", Color.BLACK)
                .setAbsSize(70)
                .addSection("\n"+"发货数")
                .showIn(fghAddress2Tv);
        SpanUtil.create()
                .addForeColorSection("9032", Color.BLACK)
                .setAbsSize(70)
                .addSection("\n"+"交易数")
                .showIn(fghAddress3Tv);
        // initMember must run before the request so that members and mAdapter exist when the
        // success path adds labels.
        initMember();
        requestGoodsHolder();

    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_goodsholder_home;
    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                goBackFragment();
                break;
            default:
                break;
        }
    }

    private void initMember(){
        members = new ArrayList<>();
        // Three columns laid out top to bottom; auto-measure lets the list take its height from
        // its items.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<LabelMapContent, BaseViewHolder>(R.layout.item_goods_holder, members) {
            @Override
            protected void convert(BaseViewHolder helper, LabelMapContent item) {
                // Each cell shows the label text and its count separated by a space, for example
                // info "A" with count 3 gives "A 3".
                helper.setText(R.id.title,item.getInfo()+" "+item.getLabelNum());
            }
        };
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(mAdapter);
    }

    private void initUI(){
        fghNameTv.setText(record.getName());
        GlideUtils.concerImg(fghHeadIv,record.getImgurl());
        fghTimeTv.setText(record.getCreatedate());
        fghCompanyTv.setText(record.getCompanyName());
        fghAddressTv.setText(record.getCompanyAddrDetail());
        SpanUtil.create()
                .addForeColorSection(record.getDeliveryNum()+"", Color.BLACK)
                .setAbsSize(70)
                .addSection("\n"+"发货数")
                .showIn(fghAddress2Tv);
        SpanUtil.create()
                .addForeColorSection(record.getTradingNum()+"", Color.BLACK)
                .setAbsSize(70)
                .addSection("\n"+"交易数")
                .showIn(fghAddress3Tv);

        // A null or empty label map leaves the previously shown labels in place; otherwise the old
        // entries are cleared and replaced by the new ones.
        if (record.getLabelMap() != null && record.getLabelMap().size() > 0){
            if (members.size()>0){
                members.clear();
                mAdapter.notifyDataSetChanged();
            }
            members.addAll(record.getLabelMap());
            mAdapter.notifyDataSetChanged();
        }

        goodNum = record.getGoodNum();
        numberGood.setText(goodNum+"");
        middleNum = record.getMiddleNum();
        numberCommonly.setText(middleNum+"");
        badNum = record.getBadNum();
        numberBad.setText(badNum+"");

        sumNum = goodNum + middleNum + badNum;
        numberSum.setText(sumNum + "条评价");

        // The check truncates the rate, so any value from 0 up to just under 1 (0, 0.7) displays
        // "100%"; other values are shown as received.
        if ((int)record.getRate() == 0){
            evaluate.setText("100%");
        }else {
            evaluate.setText(record.getRate()+"%");
        }

        float good = goodNum;
        float goodTotal = sumNum;
        // With good 2, middle 1, bad 0 the total is 3, giving 66.67 and 33.33, which the int casts
        // truncate to 66 and 33. When all counts are 0 the float division gives NaN, and casting
        // NaN to int yields 0, so every bar shows 0.
        float goodPercent = (good/goodTotal)*100;
        goodBar.setProgress((int) goodPercent);

        float middle = middleNum;
        float middleTotal = sumNum;
        float middlePercent = (middle/middleTotal)*100;
        commonlyBar.setProgress((int) middlePercent);

        float bad = badNum;
        float badTotal = sumNum;
        float badPercent = (bad/badTotal)*100;
        badBar.setProgress((int) badPercent);
    }

    protected void requestGoodsHolder() {
        UserInfoRequestObject requestObject = new UserInfoRequestObject();
        requestObject.setParam(new UserInfoRequestParam(userId));
        showLoading();
        // showLoading is paired with hideLoading on both the success and the error path, so the
        // spinner is cleared either way.
        httpTool.post(requestObject, "http://203.0.113.10:80/app_driver_interface/do?c=1035", new HttpTool.HttpCallBack<GoodsHolderResponseObject>() {
            @Override
            public void onSuccess(GoodsHolderResponseObject result) {
                hideLoading();
                record = result.getRecord();
                // The response can arrive after onDestroyView has nulled the bound fields;
                // skipping initUI then avoids a NullPointerException, while record is still kept.
                if (getView() != null) {
                    initUI();
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                // Failures only show the server message as a toast, leaving the fixed initial text
                // on screen.
                showToast(message);
            }
        });
    }
}
