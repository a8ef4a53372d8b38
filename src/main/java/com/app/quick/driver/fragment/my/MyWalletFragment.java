/*
 * Shows the driver's wallet: the total balance at the top and a paged list of money records below,
 * with entries to withdrawal and account settings. initViewsAndEvents builds the adapter over the
 * members list, creates the pagination object and fires the first requestAccount. Each successful
 * response appends records to members, advances page and decides whether the adapter may load
 * more. The adapter's load-more callback calls requestAccount again, so every later page travels
 * through the same shared page and members state.
 */
package com.app.quick.driver.fragment.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.base.BaseFragment;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.driver.request.AccountInfoRequestObject;
import com.app.quick.joggle.driver.request.AccountInfoRequestParam;
import com.app.quick.joggle.driver.response.AccountInfoResponseObject;
import com.app.quick.joggle.driver.response.AccountInfoResponseParam;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 我的钱包
 **/
public class MyWalletFragment extends BaseFragment {


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.fmw_money_tv)
    TextView fmwMoneyTv;
    @Bind(R.id.fmw_crash_ll)
    LinearLayout fmwCrashLl;
    @Bind(R.id.fmw_recyclerview)
    RecyclerView recyclerView;

    /**
     * Renders rows straight from members, so any change to that list needs a notify call before it
     * shows.
     */
    private BaseQuickAdapter<AccountInfoResponseParam, com.chad.library.adapter.base.BaseViewHolder> mAdapter;

    /**
     * Pagination state sent with every request; a null firstQueryTime marks the first load, and
     * the page number advances after each non-empty response.
     */
    private PaginationBaseObject page;

    /**
     * The same list instance is handed to the adapter, so it must be mutated in place and never
     * reassigned.
     */
    private List<AccountInfoResponseParam> members;

    public static MyWalletFragment newInstance() {
        MyWalletFragment fragment = new MyWalletFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the views only exist once the base class
        // has inflated the layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("设置");
        titleTvMessage.setText("我的钱包");
        members = new ArrayList<>();
        setAdapter();
        // page is created before the first request; the load-more listener registered in
        // setAdapter also reads it, but it can only fire after this point.
        page = new PaginationBaseObject();
        requestAccount();
    }

    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<AccountInfoResponseParam, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_money_detail, members) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, AccountInfoResponseParam item) {
                // Type 0 is shown as income, any other type as an outgoing: a record of type 0
                // with money 50 reads "+50", and type 1 reads "-50".
                if (item.getType() == 0) {
                    helper.setText(R.id.item_money, "+" + item.getMoney());
                } else {
                    helper.setText(R.id.item_money, "-" + item.getMoney());
                }
                helper.setText(R.id.item_title, item.getInfo());
                helper.setText(R.id.item_time, item.getCreatedate());
            }
        };
        View emptyView = getLayoutInflater().inflate(
                R.layout.rv_nodata_empty, null);
        mAdapter.setEmptyView(emptyView);//没有数据显示空view
        // Registering a listener makes the empty view clickable, so taps on it are consumed and do
        // nothing.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Scrolling to the end of recyclerView asks for the next page through the same
        // requestAccount path used for the first load.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestAccount();
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Resets paging to page 1 with no first-query time and empties the list, so the next
     * requestAccount behaves like a first load.
     */
    private void refresh() {
        page.setPage(1);
        page.setFirstQueryTime(null);
        members.clear();
        mAdapter.notifyDataSetChanged();
    }

    protected void requestAccount() {
        AccountInfoRequestObject object = new AccountInfoRequestObject();
        AccountInfoRequestParam param = new AccountInfoRequestParam();
        object.setParam(param);
        // The request carries the shared page object, so the page it asks for is whatever the last
        // success left there.
        object.setPagination(page);
        showLoading();
        httpTool.post(object, "http://203.0.113.10:80/app_driver_interface/do?c=1014", new HttpTool.HttpCallBack<AccountInfoResponseObject>() {
            @Override
            public void onSuccess(AccountInfoResponseObject result) {
                hideLoading();
                // The balance is refreshed on every response, including load-more pages.
                fmwMoneyTv.setText("" + result.getAllMoney());
                if (result.getRecordList() != null && result.getRecordList().size() > 0) {
                    members.addAll(result.getRecordList());
                    mAdapter.notifyDataSetChanged();
                    // A page of fewer than 10 records is treated as the last one. On the first
                    // load it turns load-more off; on later pages it only completes the current
                    // load-more.
                    if (result.getRecordList().size() < 10) {
                        if (page.getFirstQueryTime() == null) {
                            //如果没数据,也就是第一次加载数据不够10条 就设置不能加载
                            mAdapter.setEnableLoadMore(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    } else {
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.loadMoreComplete();
                    }

                    // Storing the server's first query time makes later requests non-first; for
                    // example, the first full page sets it, and page then goes from its current
                    // value to the next.
                    page.setFirstQueryTime(result.getFirstQueryTime());
                    page.setPage(page.getPage() + 1);
                } else {
                    // A null or empty record list means there is nothing more to fetch.
                    mAdapter.setEnableLoadMore(false);
                }

            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                // Marks the pending load-more as failed so the footer stops waiting; members and
                // page stay unchanged.
                mAdapter.loadMoreFail();
                showToast(msg);
            }
        });
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_my_wallet;
    }

    @OnClick({R.id.actionbar_back, R.id.fmw_crash_ll, R.id.title_right})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views; the back button closes the whole activity,
        // and the other two push a new fragment on top of this one.
        switch (view.getId()) {
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.fmw_crash_ll:
                goFragment(MyWalletFragment.this, new CrashOutFragment(), "CrashOutFragment");
                break;
            case R.id.title_right:
                goFragment(MyWalletFragment.this, new MyAccountFragment(), "MyAccountFragment");
                break;
        }
    }

}
