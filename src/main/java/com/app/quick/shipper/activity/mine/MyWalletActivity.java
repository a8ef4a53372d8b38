/*
 * Wallet screen showing the total balance and a paged list of transaction records. onResume and
 * pull-to-refresh both call newWalletList, which resets the pagination state and empties the list
 * before walletList fetches a page. walletList sends the shared page object with each request. On
 * a response with records it appends them, advances the page number and keeps the server's
 * firstQueryTime for the next request. The adapter's load-more state is then set by comparing rows
 * held with the reported total.
 */
package com.app.quick.shipper.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.object.request.WalletListRequestObject;
import com.app.quick.joggle.object.response.WalletListResponseObject;
import com.app.quick.joggle.param.request.WalletListRequestParam;
import com.app.quick.joggle.param.response.WalletListResponseParam;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @Bind(R.id.get_list)
    RecyclerView getList;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.title_right)
    TextView title_right;

    /**
     * Backs the adapter directly and is only changed in place, followed by notifyDataSetChanged.
     */
    private List<WalletListResponseParam> infoList = new ArrayList<>();
    /**
     * Pagination state sent with every request; it persists between calls until newWalletList
     * resets it.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    private BaseQuickAdapter<WalletListResponseParam, BaseViewHolder> adapter;


    @OnClick({R.id.get_money, R.id.title_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_money:
                go(WithdrawalActivity.class);
                break;
            case R.id.title_right:
                go(AccountActivity.class);
                break;
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViewsAndEvents() {
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("设置");
        getList.setLayoutManager(new LinearLayoutManager(this));
        getList.setNestedScrollingEnabled(false);
        adapter = new BaseQuickAdapter<WalletListResponseParam, BaseViewHolder>(R.layout.item_my_wallet, infoList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, WalletListResponseParam param) {
                helper.setText(R.id.iw_name_tv, param.getInfo());
                helper.setText(R.id.iw_time_tv, param.getCreatedate());
                TextView detailedTv = helper.getView(R.id.iw_detailed_tv);
                // Type "0" is shown with a plus sign and type "1" with a minus sign in front of
                // the amount. Other values set no text here.
                if (param.getType().equals("0")) {
                    detailedTv.setText("+" + param.getMoney());
                } else if (param.getType().equals("1")) {
                    detailedTv.setText("-" + param.getMoney());
                }
            }
        };
        getList.setAdapter(adapter);
        // Pull-to-refresh restarts from the first page instead of fetching the next one.
        refreshLayout.setOnRefreshListener(this::newWalletList);
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen comes to the foreground, including first start and return
        // from the screens it opens, so the balance and list are refetched.
        super.onResume();
        newWalletList();
    }

    private void newWalletList() {
        // Page 1 with a null firstQueryTime starts a fresh query rather than continuing the
        // previous one.
        page.setPage(1);
        page.setFirstQueryTime(null);
        infoList.clear();
        // Notifies right after clearing so the old rows disappear before the request completes.
        adapter.notifyDataSetChanged();
        walletList();
    }

    /**
     * 获取列表
     */
    private void walletList() {
        showLoading();
        // The request parameter is sent empty; paging comes only from the pagination object.
        WalletListRequestParam param = new WalletListRequestParam();

        WalletListRequestObject requestObject = new WalletListRequestObject();
        requestObject.setParam(param);
        requestObject.setPagination(page);
        httpTool.post(requestObject, "http://203.0.113.10:80/app_interface/do?c=1014",
                new HttpTool.HttpCallBack<WalletListResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(WalletListResponseObject object) {
                hideLoading();
                // Stops the refresh spinner in both callbacks, since walletList is also reached
                // from the refresh listener.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // The balance is updated on every successful response, even when no records come
                // back.
                textMoney.setText(object.getAllMoney() + "");
                if (object.getRecordList() != null && object.getRecordList().size() > 0) {
                    infoList.addAll(object.getRecordList());
                    // The page only advances when records arrive. For example, after page 1
                    // returns rows, page becomes 2, and an empty response leaves it unchanged.
                    page.setPage(page.getPage() + 1);
                    // Keeps the query time the server returns, which is sent with the next page
                    // request.
                    page.setFirstQueryTime(object.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                }
                // With totalCount 25, holding 25 rows ends loading more; holding 10 marks this
                // load complete so more can follow.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String error, String code) {
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                showToast(error);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handlers via the generated ViewBinder after the base
        // class's onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.set_money, R.id.tv_yhq})
    public void onViewClicked(View view) {
        // set_money opens SetMoneyActivity and tv_yhq opens CouponActivity; other ids are ignored.
        switch (view.getId()) {
            case R.id.set_money:
                go(SetMoneyActivity.class);
                break;
            case R.id.tv_yhq:
                go(CouponActivity.class);
                break;
        }
    }
}
