/*
 * Sends a feedback message and opens the help page from the feedback screen. An empty message is
 * refused with a toast and the form stays open, while a filled-in one closes the form after the
 * server answers. The help page is a WebActivity whose HTML must equal the server's HELP
 * dictionary content.
 */
package com.app.quick.shipper.activity.mine;

import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.app.quick.AppTest;
import com.app.quick.R;
import com.app.quick.shipper.activity.login.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTest {

	@Test
	public void shipperSendsFeedbackAndReadsTheHelp() throws Exception {
		signIn("0");
		FeedbackActivity feedback = open(FeedbackActivity.class, null);
		feedback.findViewById(R.id.feedback).performClick();
		AddFeedbackActivity add = next(feedback, AddFeedbackActivity.class);
		add.findViewById(R.id.send_feedback).performClick();
		assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		// Runs the pending main-thread work before the text is typed and the form is sent again.
		ShadowLooper.idleMainLooper();
		((EditText) add.findViewById(R.id.add_feedback)).setText("希望增加夜间配送");
		add.findViewById(R.id.send_feedback).performClick();
		// The form closes only after the server answers, so the test waits before reading the
		// success toast.
		waitFor(add::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

		feedback.findViewById(R.id.see_message).performClick();
		waitFor(() -> shadowOf(feedback).peekNextStartedActivity() != null);
		WebActivity help = next(feedback, WebActivity.class);
		String html = shadowOf((WebView) help.findViewById(R.id.aw_web)).getLastLoadDataWithBaseURL().data;
		assertEquals(call("1018", "requestType", new String[]{"HELP"}).getJSONArray("dataList").getJSONObject(0).getString("content"), html);
		assertEquals("常见问题", ((TextView) help.findViewById(R.id.title_tv_message)).getText().toString());
	}
}
