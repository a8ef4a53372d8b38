/*
 * Lets the user rate an order with stars, pick comment tags and add text, then submits the comment
 * to the server. Setup configures the rating bar, builds a three-column tag grid backed by the
 * tips list, and fetches the tags into that list. Tapping a tag flips its selected flag. The
 * submit handler requires a nonzero star level and at least one selected tag, collects the
 * selected ids into commentLabelsList and calls requestComment. A successful post broadcasts an
 * OrderEvent and closes the screen.
 */
package com.app.quick.driver.activity.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.CommentRequestObject;
import com.app.quick.joggle.driver.request.CommentRequestParam;
import com.app.quick.joggle.driver.response.CommentTipsListResponseObject;
import com.app.quick.joggle.driver.response.CommentTipsListResponseParam;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.model.OrderEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PingLunActivity extends BaseActivity {

    @Bind(R.id.fsm_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.af_content_et)
    EditText afContentEt;
    @Bind(R.id.rat_test)
    RatingBar mRatingBar;
    @Bind(R.id.af_sure_tv)
    TextView afSureTv;
    /**
     * The adapter renders the tips list itself, so changing tips and calling notifyDataSetChanged
     * is how the grid updates.
     */
    private BaseQuickAdapter<CommentTipsListResponseParam, BaseViewHolder> mAdapter;
    /**
     * orderId and objid come from the launch extras and are copied unchanged into the comment
     * request.
     */
    private String orderId;
    private String objid;
    /**
     * Rebuilt from tips on every submit attempt; holds the ids of the selected tags.
     */
    List<Integer> commentLabelsList;
    private List<CommentTipsListResponseParam> tips;
    /**
     * Last value reported by the rating bar's listener; it stays 0 until the user picks a star,
     * which the submit check depends on.
     */
    private float startLevel;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pinglun_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        orderId = extras.getString("orderId");
        objid = extras.getString("objid");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; onDestroy releases them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        mRatingBar = (RatingBar) findViewById(R.id.rat_test);
        mRatingBar.setmClickable(true);
        mRatingBar.setStarCount(5);//设置最大数量
        mRatingBar.setStarImageWidth(40f);//设置图片宽度
        mRatingBar.setStarImageHeight(40f);//设置图片高度
        mRatingBar.setImagePadding(5f);//设置图片间间隔
        mRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.hollow_star));//设置空心图片
        mRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.solid_star));//设置实心图片
        mRatingBar.setStarHalfDrawable(getResources().getDrawable(R.drawable.solid_star));//设置半实图片

        // Starts at zero stars so the display matches the initial startLevel of 0.
        mRatingBar.setStar(0.0f);//设置开始时的星数量
        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Stored exactly as reported; requestComment truncates it, so 4.5 would be sent as
                // "4".
                startLevel = ratingCount;
            }
        });
        // initMember must run before requestCommentTips, because the fetch callback writes into
        // tips and refreshes mAdapter, both created there.
        initMember();

        requestCommentTips();
    }

    private void initMember() {
        tips = new ArrayList<>();
        commentLabelsList = new ArrayList<>();
        // Three vertical columns, so tags fill rows of three; auto-measure lets the grid size
        // itself to its content.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<CommentTipsListResponseParam, BaseViewHolder>(R.layout.item_goods_holder, tips) {
            @Override
            protected void convert(BaseViewHolder helper, CommentTipsListResponseParam item) {
                // Both branches set colour and background, because recycled holders would
                // otherwise keep the previous item's styling.
                if (item.isSelected()) {
                    ((TextView) helper.getView(R.id.title)).setTextColor(getResources().getColor(R.color.colorMain));
                    ((TextView) helper.getView(R.id.title)).setBackgroundResource(R.drawable.shape_gridview_item_select);
                } else {
                    ((TextView) helper.getView(R.id.title)).setTextColor(getResources().getColor(R.color.color_666666));
                    ((TextView) helper.getView(R.id.title)).setBackgroundResource(R.drawable.shape_gridview_item);
                }
                helper.setText(R.id.title, item.getName());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the flag: tapping the same tag twice leaves it unselected. The whole
                // list is then redrawn.
                tips.get(position).setSelected(!tips.get(position).isSelected());
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(mAdapter);

    }
    /**
     * 评论的标签
     */
    protected void requestCommentTips() {
        CommentRequestObject requestObject = new CommentRequestObject();
        showLoading();
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1026", new HttpTool.HttpCallBack<CommentTipsListResponseObject>() {
            @Override
            public void onSuccess(CommentTipsListResponseObject responseObject) {
                hideLoading();
                // Clearing first means a repeated fetch replaces the tags instead of appending
                // duplicates.
                if (tips.size() > 0) {
                    tips.clear();
                    mAdapter.notifyDataSetChanged();
                }
                tips.addAll(responseObject.getRecordList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }
    /**
     * 发送评论
     */
    protected void requestComment() {
        CommentRequestObject requestObject = new CommentRequestObject();
        CommentRequestParam requestParam = new CommentRequestParam();
        requestParam.setGoodsId(orderId);
        requestParam.setObjid(objid);
        requestParam.setInfo(afContentEt.getText().toString().trim());
        // The cast truncates before the string is built: 3.5 becomes "3".
        requestParam.setStarLevel("" + (int) startLevel);
        // This is the list that onViewClicked filled just before calling this method.
        requestParam.setCommentLabelsList(commentLabelsList);
        requestParam.setType(0);

        requestObject.setParam(requestParam);
        showLoading();
        httpTool.post(requestObject, "http://203.0.113.10:80/driver_interface/do?c=1031", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject responseObject) {
                hideLoading();
                showToast("感谢您的评论！");
                // Posted before finish so that subscribers elsewhere learn the comment was
                // accepted.
                EventBus.getDefault().post(new OrderEvent(0));
                finish();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });

    }
    @OnClick(R.id.actionbar_back)
    public void onViewClicked(View view) {
        // Only actionbar_back is registered for this overload, so the switch has one case.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

    @OnClick(R.id.af_sure_tv)
    public void onViewClicked() {
        // A level of 0 means no star was chosen; the user gets a toast and nothing is sent.
        if (startLevel == 0) {
            showToast("请选择星级！");
            return;
        }
        // Cleared first so that repeated attempts, for example after a failed request, don't
        // repeat ids. If the tags at positions 0 and 2 are selected, the list ends up holding
        // their two ids in that order.
        commentLabelsList.clear();
        for (int i = 0; i < tips.size(); i++) {
            if (tips.get(i).isSelected()) {
                commentLabelsList.add(Integer.valueOf(tips.get(i).getId()));
            }
        }
        // At least one tag is required before the request is sent.
        if (commentLabelsList.size() == 0) {
            showToast("请选择标签！");
            return;
        }
        requestComment();
    }
}
