/*
 * Backs the settings screen: the screen's state is a single PreferencesState snapshot, held in a
 * Compose state holder and rebuilt from two SharedPreferences files. It is rebuilt on create, on
 * every resume and on any change to either file. onCreate must fill both preference fields and
 * register the listener before the first readUiState, because that method dereferences both
 * fields. onDestroy undoes both registrations. Two helpers open external pages with a VIEW intent,
 * one with a fallback address.
 */
package com.torvino.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.runtime.e;

import java.util.Objects;

import unnamed.ArrayFunctions;
import unnamed.BackgroundModifiers;
import unnamed.BaseActivity;
import unnamed.BillingHelper;
import unnamed.ComposeBridge;
import unnamed.DeviceFormat;
import unnamed.DeviceInfo;
import unnamed.MediaEditUtils;
import unnamed.MediaTimelineUtils;
import unnamed.MultiRoleFactory;
import unnamed.MutableStateImpl;
import unnamed.Named;
import unnamed.PreferencesComposable;
import unnamed.PreferencesState;
import unnamed.PurchaseStore;
import unnamed.RectFactory;
import unnamed.ResumableWork;
import unnamed.SettingsMenuAction;
import unnamed.SortField;
import unnamed.SortState;
import unnamed.StateHolder2;
import unnamed.ep0;

public class PreferencesActivity extends BaseActivity
       implements SharedPreferences.OnSharedPreferenceChangeListener,
                  Named {

  @Override
  public final String getName() {
    return preferencesName;
  }

  public static final int DEFAULT_SORT_MODE = 0;

  public PreferencesActivity() {
    this.preferencesName = "settings";
    // Placeholder state shown until onCreate replaces it with values read from preferences.
    this.uiState = e.h(new PreferencesState(new SortState(null, 3), true, true, false, false, false, false, null, 504));
    this.pendingState = e.h(null);
    this.billingHelper = new BillingHelper(this, new SettingsMenuAction(this, (byte) 6));
  }

  public final String preferencesName;

  /**
   * Null until onCreate; readUiState and onDestroy dereference it, so calling either earlier
   * throws NullPointerException.
   */
  public SharedPreferences preferences;

  /**
   * Separate entitlement file, also null before onCreate.
   */
  public SharedPreferences proPreferences;

  public final StateHolder2 uiState;

  public final StateHolder2 pendingState;

  public final BillingHelper billingHelper;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RectFactory.initialize(this);

    var preferences = RectFactory.getPreferences(this);
    this.preferences = preferences;
    preferences.registerOnSharedPreferenceChangeListener(this);
    // Mode 0 is private mode; the same listener watches this file, so purchase flags refresh the
    // screen as well.
    var proPreferences = getSharedPreferences("pro_entitlement", 0);
    this.proPreferences = proPreferences;
    proPreferences.registerOnSharedPreferenceChangeListener(this);

    // Read after both registrations, so a change landing after this read still triggers a rebuild.
    var state = readUiState();
    ((MutableStateImpl) this.uiState).setValue(state);

    var composable = new PreferencesComposable(this, (byte) 0);
    ComposeBridge.setContent(this, new ep0(180452024, true, composable));

    var view = findViewById(android.R.id.content);
    BackgroundModifiers.applyWindowInsets(this, view);
  }

  @Override
  public final void onDestroy() {
    var prefs = this.preferences;
    // Both registrations from onCreate are undone so no change callback reaches a destroyed
    // activity.
    prefs.unregisterOnSharedPreferenceChangeListener(this);

    prefs = this.proPreferences;
    prefs.unregisterOnSharedPreferenceChangeListener(this);

    super.onDestroy();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Re-reading on resume also picks up values that fire no preference callback, such as whether
    // the other package became launchable.
    var state = readUiState();
    ((MutableStateImpl) uiState).setValue(state);
    // The extra background work runs only when MediaEditUtils.current is set and the API level is
    // 30 or higher.
    if (MediaEditUtils.current != null && Build.VERSION.SDK_INT >= 30) {
      var scope = MediaTimelineUtils.getOrCreateScope(this);
      ArrayFunctions.launch(scope, null, null, new ResumableWork(this, null, (byte) 11), 3);
    }

  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // The key is ignored; any change in either file rebuilds the whole state.
    var state = readUiState();
    ((MutableStateImpl) uiState).setValue(state);
  }

  public final void openStoreListing() {
    // Builds the store details address from this app's package name; unlike openUrlOrFallback, a
    // missing handler throws ActivityNotFoundException to the caller.
    var _destEventType = Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
    var emulatedField = new Intent("android.intent.action.VIEW", _destEventType);
    startActivity(emulatedField);

  }

  public final void openUrlOrFallback(String url, String fallback) {
    // If no activity can handle url, the fallback is tried; a second failure propagates.
    try {
      var _destEventType = Objects.requireNonNull(Uri.parse(url));
      var emulatedField = new Intent("android.intent.action.VIEW", _destEventType);
      startActivity(emulatedField);

    }
    catch (ActivityNotFoundException _destEventType) {
      var _remaining = Objects.requireNonNull(Uri.parse(fallback));
      var emulatedField = new Intent("android.intent.action.VIEW", _remaining);
      startActivity(emulatedField);
    }

  }

  /**
   * Requires both preference fields set; crash reports and analytics default to on, purchase
   * pending to off.
   */
  public final PreferencesState readUiState() {
    Object defaults = PurchaseStore.DEFAULTS;
    PurchaseStore store = new PurchaseStore(proPreferences);

    SharedPreferences p = preferences;

    var sortOrder = p.getString("ui.sort.order", null);
    // A missing order string passes null to sortFieldOf.
    SortField order = MultiRoleFactory.sortFieldOf(sortOrder);
    boolean descending = p.getBoolean("ui.sort.descending", true);
    SortState sortState = new SortState(order, descending);

    DeviceInfo dress = DeviceFormat.of(this);

    boolean crashReportsEnabled = p.getBoolean("crashreports.enable", true);
    boolean analyticsEnabled = p.getBoolean("analytics.enable", true);
    boolean isPurchased = store.isPurchased();
    // Read straight from the store's preferences rather than through a store method.
    boolean isPurchasePending = store.preferences.getBoolean("purchase_pending", false);
    // True when the package manager has a launch intent for that package.
    boolean installed = getPackageManager().getLaunchIntentForPackage("com.torvino.videowallpaper") != null;
    // Eligible only when nothing is purchased and the remote config status equals 3.
    boolean transfer20To30Eligible = !store.isPurchased() && MediaTimelineUtils.getSharedRemoteConfig(this).getStatus() == 3;

    return new PreferencesState(sortState, crashReportsEnabled, analyticsEnabled, isPurchased, isPurchasePending, installed, transfer20To30Eligible, dress, 256);
  }
}
