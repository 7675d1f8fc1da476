/*
 * Holds the composable bodies for an ExternalEntry screen, picked by kind. Kind 0 wraps a kind 1
 * instance in AppTheme. Kind 1 shows the source sheet and, once media has been selected, the tool
 * sheet. Both take the composer and a flags int from m's two arguments and skip all work when
 * composer.X returns false. Values that must last across recompositions are kept in composer
 * slots: S reads a slot, and when it holds the iq0.a marker or the entry has changed, a new object
 * is built and stored with p0.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.torvino.VidTrim.ExternalEntry;
import com.torvino.VidTrim.VidTrimApplication;

public final class ExternalEntryComposable implements zi2 {
    public final byte kind;
    public final ExternalEntry entry;

    public ExternalEntryComposable(ExternalEntry entry, byte kind) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        jt6 unit = jt6.a;
        switch (this.kind) {
            case 0: {
                kk2 composer = (kk2) obj;
                // This line derives the flag bits from obj2; for example 2 passes (0, false) to X
                // and 3 passes (1, true).
                if (composer.X(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    int stable = ExternalEntry.stable;
                    ExternalEntry externalEntry = this.entry;
                    // The content lambda is a new kind 1 instance over the same entry, passed
                    // through h00.j0 with a fixed integer.
                    ThemeTokens.AppTheme(false, h00.j0(520511616, new ExternalEntryComposable(externalEntry, (byte) 1), composer), composer, 48, 1);
                } else {
                    composer.a0();
                }
                return unit;
            }
            default: {
                kk2 composer = (kk2) obj;
                if (composer.X(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    int stable = ExternalEntry.stable;
                    gq7 empty = iq0.a;
                    Object gateSlot = composer.S();
                    if (gateSlot == empty) {
                        // The RequestGate is built once and then reused from its slot, so the
                        // source sheet and the tool sheet content share one gate.
                        gateSlot = new RequestGate();
                        composer.p0(gateSlot);
                    }
                    RequestGate requestGate = (RequestGate) gateSlot;
                    ExternalEntry externalEntry = this.entry;
                    MediaSourceState mediaSourceState = externalEntry.sourceState;
                    boolean entryChanged = composer.i(externalEntry);
                    Object sourceCallback = composer.S();
                    // The callback is rebuilt when the composer reports that the entry changed, so
                    // it never holds an outdated entry.
                    if (entryChanged || sourceCallback == empty) {
                        sourceCallback = new MultiFunction(externalEntry, (byte) 18);
                        composer.p0(sourceCallback);
                    }
                    BottomSheets.sourceSheet(mediaSourceState, requestGate, (li2) sourceCallback, composer, 56, 0);
                    EntryMedia media = (EntryMedia) androidx.compose.runtime.e.b(externalEntry.getViewModel().selection, composer).getValue();
                    // No tool sheet appears until the view model's selection holds media. Each
                    // branch calls g0 with its own key and pairs it with r(false).
                    if (media == null) {
                        composer.g0(1729932780);
                        composer.r(false);
                    } else {
                        composer.g0(1729932781);
                        boolean loaded = externalEntry.getViewModel().status instanceof LoadedState;
                        ExternalEntryImageLoader imageLoader = externalEntry.imageLoader;
                        // The loader is built and started only once per entry, on a main-looper
                        // Handler; later passes reuse the loader stored on the entry.
                        if (imageLoader == null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            Application application = externalEntry.getApplication();
                            // getClass() throws a NullPointerException for a null application
                            // before the cast below.
                            application.getClass();
                            imageLoader = new ExternalEntryImageLoader(externalEntry, handler, ((VidTrimApplication) application).services);
                            externalEntry.imageLoader = imageLoader;
                            imageLoader.start();
                        }
                        Application application = externalEntry.getApplication();
                        application.getClass();
                        SheetOptions options = new SheetOptions(false, 0, ((VidTrimApplication) application).services, imageLoader, null, new TrimResult((byte) 20), new TrimResult((byte) 19), false, null, 896);
                        boolean finishChanged = composer.i(externalEntry);
                        Object finishSlot = composer.S();
                        // All three action callbacks follow the same slot pattern, so they are all
                        // rebuilt together when the entry changes.
                        if (finishChanged || finishSlot == empty) {
                            finishSlot = new EditActionRunnable(0, externalEntry, ExternalEntry.class, "finish", "finish()V", 0, (byte) 7);
                            composer.p0(finishSlot);
                        }
                        kj2 finishAction = (kj2) finishSlot;
                        boolean openToolChanged = composer.i(externalEntry);
                        Object openToolSlot = composer.S();
                        if (openToolChanged || openToolSlot == empty) {
                            openToolSlot = new ExportActionHandler(1, externalEntry, ExternalEntry.class, "openTool", "openTool(Lcom/torvino/VidTrim/GalleryTool;)V", 0, (byte) 1);
                            composer.p0(openToolSlot);
                        }
                        kj2 openToolAction = (kj2) openToolSlot;
                        boolean onActionChanged = composer.i(externalEntry);
                        Object onActionSlot = composer.S();
                        if (onActionChanged || onActionSlot == empty) {
                            onActionSlot = new ExportActionHandler(1, externalEntry, ExternalEntry.class, "onAction", "onAction(Lcom/torvino/VidTrim/SheetAction;)V", 0, (byte) 2);
                            composer.p0(onActionSlot);
                        }
                        kj2 sheetAction = (kj2) onActionSlot;
                        ji2 mediaAction = null;
                        // mediaAction stays null unless the status is a LoadedState. Its slot
                        // depends on both entry and media, so a new selection also gives a new
                        // callback.
                        if (loaded) {
                            composer.g0(-42102613);
                            boolean mediaChanged = composer.i(externalEntry) | composer.i(media);
                            Object mediaSlot = composer.S();
                            if (mediaChanged || mediaSlot == empty) {
                                mediaSlot = new DispatchAction(externalEntry, media, (byte) 13);
                                composer.p0(mediaSlot);
                            }
                            mediaAction = (ji2) mediaSlot;
                            composer.r(false);
                        } else {
                            composer.g0(-42059028);
                            composer.r(false);
                        }
                        // The loaded flag is passed along with mediaAction, and the sheet content
                        // reuses the shared requestGate.
                        SheetHelpers.toolSheet(media, options, false, (ji2) finishAction, (li2) openToolAction, (li2) sheetAction, true, loaded, false, mediaAction, h00.j0(900712839, new SheetContent(requestGate, (byte) 1), composer), composer, 0x180180 | (SheetOptions.stableFlags << 3), 256);
                        composer.r(false);
                    }
                } else {
                    composer.a0();
                }
                return unit;
            }
        }
    }
}
