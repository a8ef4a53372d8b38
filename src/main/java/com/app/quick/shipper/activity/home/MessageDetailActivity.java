/*
 * Shows a paged list of notices of one type in a RecyclerView and lets the user delete one notice
 * or clear them all after confirming in a dialog. getBundleExtras supplies the title and type,
 * initViewsAndEvents builds the adapter and starts the first load, and noticeList fetches pages
 * into infoList while advancing the shared page object. Pull-to-refresh and a successful delete
 * both go through newNotice, which resets paging and the list before loading again. The objId and
 * noticeType fields are set by the click handlers and read later by noticeClear, when a confirm
 * button is pressed.
 */
package com.app.quick.shipper.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.quick.R;
import com.app.quick.activity.notice.NoticeMessageDetailActivity;
import com.app.quick.base.BaseActivity;
import com.app.quick.http.HttpTool;
import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.joggle.object.PaginationBaseObject;
import com.app.quick.joggle.object.request.NoticeClearRequestObject;
import com.app.quick.joggle.object.request.NoticeRequestObject;
import com.app.quick.joggle.object.response.NoticeResponseObject;
import com.app.quick.joggle.param.request.NoticeClearRequestParam;
import com.app.quick.joggle.param.request.NoticeRequestParam;
import com.app.quick.joggle.param.response.NoticeResponeParam;
import com.app.quick.utils.image.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity {


    @Bind(R.id.message_list)
    RecyclerView messageList;
    @Bind(R.id.title_tv_message)
    TextView titleMessage;
    @Bind(R.id.title_right)
    TextView title_right;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Sent as the notice type in every list request; the value "3" also makes item clicks open a
     * detail screen instead of deleting.
     */
    private String type;
    /**
     * Shown in the title bar and also matched in convert to choose each row's icon and label.
     */
    private String title;

    /**
     * Backing list shared with the adapter, so changes here must be followed by a notify call.
     */
    private List<NoticeResponeParam> infoList = new ArrayList<>();
    private BaseQuickAdapter<NoticeResponeParam, BaseViewHolder> adapter;
    /**
     * Both confirm dialogs are built on first use and then reused for later clicks.
     */
    private Dialog delete,dialog;
    /**
     * Holds the next page number and the first-query time between requests, so consecutive loads
     * continue from where the last one stopped.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    /**
     * Starts empty and keeps the last clicked record's id until another item is clicked.
     */
    private String objId = "";
    private String noticeType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        title = extras.getString("title");
        type = extras.getString("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViewsAndEvents() {

        titleMessage.setText(title);
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("清空");
        messageList.setLayoutManager(new LinearLayoutManager(this));
        // Every row uses the same icon and label, chosen from the screen title rather than from
        // the row's own data.
        adapter = new BaseQuickAdapter<NoticeResponeParam, BaseViewHolder>(R.layout.item_message, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeResponeParam item) {

                ImageView image = helper.getView(R.id.message_image);
                TextView messageType = helper.getView(R.id.message_type);
                switch (title) {
                    case "系统消息":
                        GlideUtils.concerImg(image, R.drawable.xtxx);
                        messageType.setText("系统消息");
                        break;
                    case "举报消息":
                        GlideUtils.concerImg(image, R.drawable.icon_report);
                        messageType.setText("举报消息");
                        break;
                    case "收到定金":
                        GlideUtils.concerImg(image, R.drawable.icon_recdeposit);
                        messageType.setText("收到定金");
                        break;
                    case "通知消息":
                        GlideUtils.concerImg(image, R.drawable.sales);
                        messageType.setText("通知消息");
                        break;
                    // For any other title the icon and label are not set, so a recycled row keeps
                    // whatever an earlier bind put there.
                    default:

                        break;
                }
                TextView content = helper.getView(R.id.message_content);
                content.setText(item.getContent());
                TextView time = helper.getView(R.id.text_time);
                time.setText(item.getCreatedate());

            }
        };

        messageList.setAdapter(adapter);
        // Inflated with a null parent; the adapter shows this view while infoList is empty.
        View nodataEmpty = getLayoutInflater().inflate(R.layout.rv_nodata_empty, null);
        adapter.setEmptyView(nodataEmpty);

        // position indexes infoList directly, which works because the adapter displays that same
        // list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (type.equals("3")){
                Bundle bundle = new Bundle();
                bundle.putSerializable("infos",infoList.get(position));
                go(NoticeMessageDetailActivity.class, bundle);
            }else {
               // noticeType "0" with this record id makes noticeClear remove just this one notice
               // once it is confirmed.
               objId =  infoList.get(position).getRecordId();
               noticeType = "0";
                deleteMessage();
            }
        });

        // First page load; the same method also serves load-more, because the page object advances
        // after each non-empty result.
        noticeList();

        refreshLayout.setOnRefreshListener(() -> newNotice());
        // Scrolling to the end asks for the next page.
        adapter.setOnLoadMoreListener(() -> noticeList(), messageList);
    }

    /**
     * Resets the page to 1 and clears the first-query time, so the next request starts a new
     * listing instead of continuing the old one.
     */
    private void newNotice() {
        page.setFirstQueryTime(null);
        page.setPage(1);
        infoList.clear();
        // The empty list is shown before the reload finishes, so old rows do not stay visible
        // during the request.
        adapter.notifyDataSetChanged();
        noticeList();
    }

    private void noticeList() {
        // Builds the request from the current type and the shared page object, so the page sent is
        // whatever the last success left there.
        showLoading();
        NoticeRequestParam noticeRequestParam = new NoticeRequestParam();
        noticeRequestParam.setType(type);
        NoticeRequestObject noticeRequestObject = new NoticeRequestObject();
        noticeRequestObject.setParam(noticeRequestParam);
        noticeRequestObject.setPagination(page);
        httpTool.post(noticeRequestObject, "http://203.0.113.10:80/app_interface/do?c=1006", new HttpTool.HttpCallBack<NoticeResponseObject>() {
            @Override
            public void onSuccess(NoticeResponseObject data) {
                hideLoading();
                // Stops the pull-to-refresh spinner whether this load came from a refresh, the
                // first load or a load-more.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // A null or empty result adds nothing and leaves the page number unchanged, so the
                // next load-more asks for the same page again.
                if (data.getRecordList() != null&&data.getRecordList().size()>0){

                    infoList.addAll(data.getRecordList());
                    // After a first page of 10 records, the page number moves from 1 to 2 and the
                    // server's first-query time is kept for the requests that follow.
                    page.setPage(page.getPage()+1);
                    page.setFirstQueryTime(data.getFirstQueryTime());
                    adapter.notifyDataSetChanged();
                }
                // Ends load-more once the loaded count reaches the server total; for example, 20
                // of 25 loaded calls loadMoreComplete, and 25 of 25 calls loadMoreEnd.
                if (infoList.size()>=data.getTotalCount()){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }

            }

            @Override
            public void onError(String errMsg, String returnCode) {
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Marks the load-more as failed, so the adapter can let the user try that page
                // again.
                adapter.loadMoreFail();
                showToast(errMsg);
            }
        });
    }

    @OnClick(R.id.title_right)
    void onClick() {
       // noticeType "1" asks the server to clear every notice; objId still holds whatever the last
       // item click set.
       noticeType = "1";
        deleteAll();
    }

    private void deleteAll() {
        if (delete == null) {

            delete = new Dialog(this, R.style.NoTitleDialogStyle);
            delete.setContentView(R.layout.dialog_delete_driver);
            delete.setCanceledOnTouchOutside(false);
            TextView cancelTv = (TextView) delete.findViewById(R.id.cancel_tv);
            TextView sendTv = (TextView) delete.findViewById(R.id.send_tv);
            TextView content_tv = (TextView) delete.findViewById(R.id.content_tv);
            content_tv.setText("是否清空");
            sendTv.setText("清空");
            cancelTv.setOnClickListener(v -> delete.dismiss());
            // Confirming sends the clear request; cancel only closes the dialog.
            sendTv.setOnClickListener(v -> {
                delete.dismiss();
                noticeClear();
            });

        }
        delete.show();

    }

    private void deleteMessage() {

        // This dialog is built once, but noticeClear reads objId when the button is pressed, so a
        // reused dialog deletes the item clicked most recently.
        if (dialog == null) {

            dialog = new Dialog(this, R.style.NoTitleDialogStyle);
            dialog.setContentView(R.layout.dialog_delete_driver);
            dialog.setCanceledOnTouchOutside(false);
            TextView cancelTv = (TextView) dialog.findViewById(R.id.cancel_tv);
            TextView sendTv = (TextView) dialog.findViewById(R.id.send_tv);
            TextView content_tv = (TextView) dialog.findViewById(R.id.content_tv);
            content_tv.setText("是否删除");
            sendTv.setText("删除");
            cancelTv.setOnClickListener(v -> dialog.dismiss());
            sendTv.setOnClickListener(v -> {
                dialog.dismiss();
                noticeClear();
            });

        }
        dialog.show();
    }

    /**
     * Sends the current objId and noticeType. On success the list is reloaded from page 1; on
     * failure the list stays as it was and only the error text is shown.
     */
    private void noticeClear() {
        showLoading();
        NoticeClearRequestParam clearRequestParam = new NoticeClearRequestParam();
        clearRequestParam.setObjId(objId);
        clearRequestParam.setType(noticeType);
        NoticeClearRequestObject clearRequestObject = new NoticeClearRequestObject();
        clearRequestObject.setParam(clearRequestParam);
        httpTool.post(clearRequestObject, "http://203.0.113.10:80/app_interface/do?c=1029", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject data) {
                hideLoading();
                showToast("删除成功");
                // Reloading through newNotice replaces the whole list, so deleted rows disappear
                // without being removed one by one.
                newNotice();
            }

            @Override
            public void onError(String errMsg, String returnCode) {
                hideLoading();
                showToast(errMsg);
            }
        });
    }
}
