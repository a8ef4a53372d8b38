/*
 * Covers the message categories as shipper and driver. category opens a fresh messages screen,
 * enters one category and waits for rows. rows lays the list out by hand at 480 by 1600 and
 * collects each row's text. confirm presses the dialog's action button and waits for the delete
 * toast and the end of the refresh. The three tests cover reading and deleting a message, pulling
 * a refresh and clearing a category, and loading a second page by scrolling.
 */
package com.app.quick.shipper.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.activity.notice.NoticeMessageDetailActivity;
import com.app.quick.user.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageTest extends AppTest {

	/** Opens one category from the messages screen and waits for its rows. */
	private static MessageDetailActivity category(int id) {
		MessageActivity messages = open(MessageActivity.class, null);
		messages.findViewById(id).performClick();
		MessageDetailActivity detail = next(messages, MessageDetailActivity.class);
		// Returns only once at least one row is bound, so callers can read rows at once.
		waitFor(() -> !rows(detail).isEmpty());
		return detail;
	}

	private static boolean refreshing(Activity a) {
		return ((SwipeRefreshLayout) a.findViewById(R.id.refresh_layout)).isRefreshing();
	}

	/** The message texts the list shows (laid out as on a screen). */
	private static List<String> rows(Activity a) {
		RecyclerView list = a.findViewById(R.id.message_list);
		// The list is measured and laid out here so that it creates child views for the rows to be
		// read.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 1600);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView content = list.getChildAt(i).findViewById(R.id.message_content);
			// Children without a content text are skipped, so only message rows are collected.
			if (content != null) {
				texts.add(content.getText().toString());
			}
		}
		return texts;
	}

	private static void confirm(Activity a, String button) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView send = dialog.findViewById(R.id.send_tv);
		assertEquals(button, send.getText().toString());
		send.performClick();
		// Both conditions are required so the list has reloaded after the delete before callers
		// read it.
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !refreshing(a));
	}

	@Test
	public void shipperReadsAnOrderNoticeAndDeletesAMessage() throws Exception {
		UserModel shipper = signIn("0");
		call("1053", "orgDetailName", "朝阳区", "desDetailName", "天河区", "type", "1");
		approvedDriver("李四", "1");
		// The driver takes the newest open goods listed by request 1041, which gives the shipper
		// an order-taken notice.
		call("1023", "supplygoodsId", call("1041", "type", "1").getJSONArray("recordList").getJSONObject(0).getString("goodsId"));
		// Switches back to the shipper so the screens below show the shipper's messages.
		use(shipper);

		MessageDetailActivity notices = category(R.id.notice_message);
		assertEquals("通知消息", ((TextView) notices.findViewById(R.id.title_tv_message)).getText().toString());
		assertEquals(1, rows(notices).size());
		String text = rows(notices).get(0);
		// The row text is passed as the failure message, so a mismatch shows what the list held.
		assertTrue(text, text.contains("已接单") && text.contains("朝阳区 → 天河区"));
		((RecyclerView) notices.findViewById(R.id.message_list)).getChildAt(0).performClick();
		NoticeMessageDetailActivity notice = next(notices, NoticeMessageDetailActivity.class);
		assertEquals(text, ((TextView) notice.findViewById(R.id.notice_content)).getText().toString());

		MessageDetailActivity system = category(R.id.xt_message);
		assertEquals(Collections.singletonList("欢迎注册，请先完善资料并提交认证。"), rows(system));
		((RecyclerView) system.findViewById(R.id.message_list)).getChildAt(0).performClick();
		confirm(system, "删除");
		assertTrue(rows(system).isEmpty());
		assertTrue(call("1006", "type", "0").getJSONArray("recordList").isEmpty());
		// The notice category (type 3) still holds its one record, so the delete only touched the
		// system category.
		assertEquals(1, call("1006", "type", "3").getJSONArray("recordList").size());
	}

	@Test
	public void driverRefreshesAndClearsACategory() throws Exception {
		UserModel shipper = signIn("0");
		// The second sign-in makes the driver the acting user, while the shipper's id is kept as
		// the target of the reports.
		signIn("1");
		call("1034", "objid", shipper.getUserId(), "info", "货物与描述不符");
		MessageDetailActivity reports = category(R.id.report_message);
		assertEquals(1, rows(reports).size());

		call("1034", "objid", shipper.getUserId(), "info", "迟迟不付运费");
		// The refresh listener is read from the private field by reflection and called directly,
		// in the place of a swipe gesture.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(reports.findViewById(R.id.refresh_layout))).onRefresh();
		waitFor(() -> rows(reports).size() == 2);

		reports.findViewById(R.id.title_right).performClick();
		confirm(reports, "清空");
		assertTrue(rows(reports).isEmpty());
		assertTrue(call("1006", "type", "1").getJSONArray("recordList").isEmpty());
		// Clearing the report category (type 1) must leave the welcome message in type 0.
		assertEquals("other categories stay", 1, call("1006", "type", "0").getJSONArray("recordList").size());
	}

	@Test
	public void theEndOfACategoryLoadsTheNextPage() throws Exception {
		UserModel shipper = signIn("0");
		signIn("1");
		// The waits below expect ten rows before the scroll and eleven after it, so the eleventh
		// report can only come from a second fetch.
		for (int i = 0; i < 11; i++) {
			call("1034", "objid", shipper.getUserId(), "info", "迟到" + i);
		}
		RecyclerView list = category(R.id.report_message).findViewById(R.id.message_list);
		waitFor(() -> rows(list) >= 10);
		list.scrollToPosition(10);
		waitFor(() -> rows(list) == 11);
	}
}
