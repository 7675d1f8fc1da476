/*
 * Shows the what's-new pages chosen by an intent extra and records them as seen once the user
 * leaves. onCreate turns the extra, a constant name, into WhatsNewPages, falls back to ALL_PAGES
 * when it is absent, and applies insets to the content root. onPause then merges the page keys
 * into the stored seen set.
 */
package com.torvino.VidTrim;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.Set;

import unnamed.EmptySetHolder;
import unnamed.ComposableLambda;
import unnamed.PrefsHelper;
import unnamed.WhatsNewContent;
import unnamed.BaseActivity;
import unnamed.WhatsNewPages;
import unnamed.Named;
import unnamed.SetUtils;
import unnamed.ComposeBridge;
import unnamed.BackgroundModifiers;

public final class WhatsNewActivity extends BaseActivity implements Named {
    public final String screenName = "whats_new";

    @Override
    public final String getName() { return screenName; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String openingExtra = getIntent().getStringExtra("com.torvino.VidTrim.extra.WHATS_NEW_OPENING");
        WhatsNewPages pages;
        if (openingExtra != null) {
            pages = WhatsNewPages.valueOf(openingExtra);
        } else {
            pages = null;
        }
        if (pages == null) {
            pages = WhatsNewPages.ALL_PAGES;
        }
        WhatsNewContent content = new WhatsNewContent(pages, this, (byte) 0);
        ComposeBridge.setContent(this, new ComposableLambda(81187015, true, content));

        View root = findViewById(android.R.id.content);
        BackgroundModifiers.applyInsets(this, root);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Only a finishing activity records pages, so a pause from rotation or switching apps does
        // not mark them seen.
        if (isFinishing()) {
            // Add the current page keys to the stored set of seen pages.
            SharedPreferences preferences = PrefsHelper.preferences(this);
            SharedPreferences.Editor editor = preferences.edit();
            // A missing stored set counts as empty; the merged set is written back, so repeated
            // visits add no duplicate keys.
            Set<String> stringSet = preferences.getStringSet("ui.whats_new.seen_done", null);
            editor.putStringSet("ui.whats_new.seen_done",
                    SetUtils.plus(stringSet == null ? EmptySetHolder.EMPTY : stringSet, (Iterable) PrefsHelper.pageKeys()));
            editor.apply();
        }
    }
}
