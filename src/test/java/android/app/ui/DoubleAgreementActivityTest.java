package android.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoubleAgreementActivityTest {

    /** The SDK's agreement screen accepts only with its box checked. */
    @Test
    public void agreeNeedsTheBoxChecked() {
        DoubleAgreementActivity screen = Robolectric.buildActivity(DoubleAgreementActivity.class).setup().get();
        screen.findViewById(R.id.btn_agree).performClick();
        assertFalse(screen.isFinishing());
        assertFalse(AppUtils.hasAgreePrivacyPolicy());

        screen.findViewById(R.id.tv_confirm_tip).performClick();
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_confirm_tip)).isChecked());
        screen.findViewById(R.id.btn_agree).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(AppUtils.hasAgreePrivacyPolicy());
    }

    /** Its privacy link opens the asset page with the agreement keys filled in. */
    @Test
    public void privacyLinkShowsTheFilledInAssetPage() {
        DoubleAgreementActivity screen = Robolectric.buildActivity(DoubleAgreementActivity.class).setup().get();
        TextView link = screen.findViewById(R.id.tv_link);
        ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class)[0].onClick(link);

        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebHtmlUI.class.getName(), intent.getComponent().getClassName());
        WebHtmlUI page = Robolectric.buildActivity(WebHtmlUI.class, intent).setup().get();
        String html = shadowOf(page.mWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(page.getString(R.string.app_name) + " 隐私政策"));
        assertFalse(html.contains("${"));
        assertEquals(page.getString(R.string.privacy_policy_title), page.getTitle().toString());
    }
}
