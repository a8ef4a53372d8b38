/*
 * Replacement for the RichText library (com.zzhoujay.richtext) written for this app:
 * RichText.fromHtml(html).into(textView) shows the HTML through android.text.Html.fromHtml, with
 * links clickable; images are not loaded. A null text shows as empty.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
