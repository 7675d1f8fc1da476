/*
 * Handles activity results for a VideoChooser, with kind choosing how. Kind 0 imports the picked
 * URIs through a coroutine on the chooser view model's scope. Kind 1 merges the picked URIs into
 * the current list and refreshes. Any other kind maps the result's A value to a LicenseStatus,
 * updates shared preferences and logs an analytics event. applyDeleteResult separately stores
 * delete totals from a Bundle into the view model's UI state.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoChooser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class VideoChooserResultHandler implements ActivityResultHandler {
    public final byte kind;
    public final VideoChooser videoChooser;

    public VideoChooserResultHandler(VideoChooser videoChooser, byte b) {
        this.kind = b;
        this.videoChooser = videoChooser;
    }

    public final void applyDeleteResult(Bundle bundle) {
        int i = VideoChooser.DEFAULT_ZERO;
        StateHolder3 chooserViewModel = this.videoChooser.getChooserViewModel();
        // Missing bundle keys read as false, 0 or 0L, which are the Bundle defaults.
        DeleteResult deleteResult = new DeleteResult(bundle.getBoolean("deleted"), bundle.getBoolean("trashed"), bundle.getInt("deleteVideos"),
                bundle.getInt("deletePhotos"), bundle.getLong("deleteBytes"));
        MutableValueFlow uiState = chooserViewModel.uiState;
        Object value;
        // Compare-and-set loop: if another writer replaces the snapshot between the read and the
        // write, the copy is rebuilt from the fresh value, so no concurrent update is overwritten.
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value,
                SyncSnapshot.copy((SyncSnapshot) value, null, false, false, null, null, null, null, false, 0, null, 0, null, null, null,
                null, null, null, false, deleteResult, false, null, null, 7864319)));
    }

    @Override
    public final void onActivityResult(Object obj) {
        byte b = this.kind;
        VideoChooser videoChooser = this.videoChooser;
        ActivityResult result = (ActivityResult) obj;
        switch (b) {
            case 0:
                int i = VideoChooser.DEFAULT_ZERO;
                result.getClass();
                // The handler proceeds only when A equals -1; any other value leaves the chooser
                // untouched.
                if (result.A == -1) {
                    Pair2 pairCollectIntentUris = videoChooser.collectIntentUris(result.B);
                    List list = (List) pairCollectIntentUris.first;
                    ImportJob job = (ImportJob) pairCollectIntentUris.second;
                    // An empty selection shows the cant_open_file toast with duration 0 instead of
                    // starting work.
                    if (list.isEmpty()) {
                        Toast.makeText(videoChooser, R.string.cant_open_file, 0).show();
                    } else {
                        StateHolder3 chooserViewModel = videoChooser.getChooserViewModel();
                        // The URIs are turned into their string form before they are handed to the
                        // coroutine together with the job.
                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((Uri) it.next()).toString());
                        }
                        job.getClass();
                        ClampMath.launch(AnimateRunner.scopeOf(chooserViewModel), null, null, new VideoTrimCoroutine(arrayList, chooserViewModel, job, null, (byte) 2), 3);
                    }
                }
                break;
            case 1:
                int i2 = VideoChooser.DEFAULT_ZERO;
                result.getClass();
                if (result.A == -1) {
                    StateHolder3 chooserViewModel2 = videoChooser.getChooserViewModel();
                    Iterable iterable = (Iterable) videoChooser.collectIntentUris(result.B).first;
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((Uri) it2.next()).toString());
                    }
                    // An empty pick changes nothing. Otherwise the current uris, or an empty list
                    // when they are null, are joined with the new ones, passed through distinct
                    // and stored, and then refresh is called.
                    if (!arrayList2.isEmpty()) {
                        List list2 = ((SyncSnapshot) chooserViewModel2.uiState.getValue()).uris;
                        if (list2 == null) {
                            list2 = EmptyList.INSTANCE;
                        }
                        StateHolder3.setUris(chooserViewModel2, ArrayUtils2.distinct(ArrayUtils2.plus(list2, arrayList2)));
                        chooserViewModel2.refresh();
                    }
                }
                break;
            default:
                int i3 = VideoChooser.DEFAULT_ZERO;
                result.getClass();
                int i4 = result.A;
                // An A of -1 gives LICENSED, 1 gives NOT_LICENSED, and any other value, such as 0,
                // gives RETRY.
                LicenseStatus status = -1 != i4 ? 1 != i4 ? LicenseStatus.RETRY : LicenseStatus.NOT_LICENSED : LicenseStatus.LICENSED;
                LicenseStatus licensed = LicenseStatus.LICENSED;
                DefaultAlignment companion = PurchaseStore.Companion;
                PurchaseStore purchaseStoreO = DefaultAlignment.from(videoChooser);
                SharedPreferences sharedPreferences = purchaseStoreO.prefs;
                boolean z = sharedPreferences.getBoolean("not_licensed_notice_shown", false);
                LicenseStatus notLicensed = LicenseStatus.NOT_LICENSED;
                // The notice-due flag is set only for NOT_LICENSED when the notice has not yet
                // been shown, and commit writes it synchronously.
                if (status == notLicensed && !z) {
                    sharedPreferences.edit().putBoolean("not_licensed_notice_due", true).commit();
                }
                // For LICENSED when not yet transferred, the transfer flags are saved, and a false
                // return from setFlags reports save_failed. In every other case the outcome is the
                // lowercase status name, for example retry.
                String lowerCase = (status == licensed && !purchaseStoreO.isTransferred() ? purchaseStoreO.setFlags(true, "transferred", "uninstall_prompt_due") : true) ? status.name().toLowerCase(Locale.ROOT) : "save_failed";
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(videoChooser);
                Bundle bundle = new Bundle();
                bundle.putString("outcome", lowerCase);
                firebaseAnalytics.a("vidtrim_pro_transfer", bundle);
                break;
        }
    }
}
