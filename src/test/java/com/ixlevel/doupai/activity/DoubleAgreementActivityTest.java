package com.ixlevel.doupai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlevel.doupai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoubleAgreementActivityTest {

    /** The agreement's second link shows the user agreement from the assets with the app's values filled in. */
    @Test
    public void userAgreementLinkShowsTheFilledInAgreement() {
        DoubleAgreementActivity agreement = Robolectric.buildActivity(DoubleAgreementActivity.class).setup().get();
        TextView link = agreement.findViewById(R.id.tv_link);
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[1].onClick(link);

        Intent intent = shadowOf(agreement).getNextStartedActivity();
        assertEquals(XyActivity.class.getName(), intent.getComponent().getClassName());
        XyActivity page = Robolectric.buildActivity(XyActivity.class, intent).setup().get();
        FrameLayout parent = page.findViewById(R.id.webView);
        String html = shadowOf((android.webkit.WebView) parent.getChildAt(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(page.getString(R.string.app_name) + " 用户协议"));
        assertFalse(html.contains("${"));
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tvTitleCenter)).getText().toString());
    }
}
