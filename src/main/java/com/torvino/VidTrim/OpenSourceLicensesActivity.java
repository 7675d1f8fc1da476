/*
 * Shows the open-source licenses screen with Compose content inside a layout view and remembers
 * which license kind is open across recreation. The holder built from the saved bundle in onSetup
 * feeds the LicenseHolder content, and onSaveInstanceState writes its open state back.
 */
package com.torvino.VidTrim;

import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import unnamed.FragmentHost;
import unnamed.ComposableLambda;
import unnamed.LicenseKind;
import unnamed.LicenseHolder;
import unnamed.Named;
import unnamed.AdListener3;
import unnamed.StateHolder2;
import unnamed.MutableStateImpl;
import unnamed.BackgroundModifiers;

public final class OpenSourceLicensesActivity extends FragmentHost implements Named {
    public static final int DEFAULT_VALUE = 0;
    public AdListener3 licenseHolder;
    public final String screenName = "open_source_licenses";

    /**
     * Gives the field a holder with no saved state until onSetup replaces it.
     */
    public OpenSourceLicensesActivity() {
        this.licenseHolder = new AdListener3((Bundle) null);
    }

    @Override
    public final String getName() {
        return this.screenName;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AdListener3 adListener3 = this.licenseHolder;
        LicenseKind value = (LicenseKind) ((MutableStateImpl) ((StateHolder2) adListener3.openState)).getValue();
        // Stores the open LicenseKind by enum name, or null when none is open.
        bundle.putString("openSourceLicenses.open", value != null ? value.name() : null);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onSetup(Bundle bundle) {
        // Built from the same bundle that onSaveInstanceState filled.
        this.licenseHolder = new AdListener3(bundle);
        setContentView(R.layout.open_source_licenses_activity);
        ((ComposeView) findViewById(R.id.licensesContent)).setContent(new ComposableLambda(-1271535671, true, new LicenseHolder(this, (byte) 0)));
        View root = findViewById(R.id.licensesRoot);
        BackgroundModifiers.applyInsets(this, root);
    }
}
