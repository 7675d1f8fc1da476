/*
 * Routes lifecycle events to one of four kinds of target, chosen by the tag byte: a sheet
 * observer, a media source state, an ad request or a releasable object. The target is held as an
 * untyped reference and cast in the branch that matches the tag. If the tag and the reference type
 * do not match, the cast throws. Create restores saved bundle values, start and stop toggle a
 * flag, resume runs a pending callback once, and destroy releases the target.
 */
package unnamed;

import android.net.Uri;
import android.os.BaseBundle;

import java.util.Objects;

public final class LifecycleDispatcher implements tf3 {
    /**
     * Selects the branch in e; any value other than 0, 1 and 2 falls to the release branch.
     */
    public final byte what;
    public final Object ref;

    public LifecycleDispatcher(final Object ref,final byte what){
        this.what = what;
        this.ref = ref;
    }
    @Override
    public final void e(final wf3 lifecycleowner,final mf3 event){

        final byte what = this.what;
        final Object ref = this.ref;
        switch(what){
            case 0:
                final SheetObserver sheetobserver;
                final BaseBundle bundle;
                sheetobserver = (SheetObserver)ref;
                if(event == mf3.ON_CREATE){
                    // A missing bundle is read as false, so the sheet starts in its default state
                    // when nothing was saved.
                    bundle = ((b65)sheetobserver.host.state.store).b("libraryAccessSettingsSheet");
                    sheetobserver.apply(bundle != null ? bundle.getBoolean("libraryAccessSettingsSheet") : false);
                }
                // The shown flag is cleared before the callback runs, so a later resume runs it
                // again only if shown is set anew.
                if(event == mf3.ON_RESUME && sheetobserver.shown){
                    sheetobserver.shown = false;
                    sheetobserver.callback.run();
                }
                break;
            case 1:
                final MediaSourceState mediasourcestate;
                final BaseBundle bundle1;
                mediasourcestate = (MediaSourceState)ref;
                if(event == mf3.ON_CREATE){
                    bundle1 = ((b65)mediasourcestate.host.state.store).b("com.torvino.VidTrim.rename");
                    if(bundle1 != null){
                        final String asking = bundle1.getString("asking");
                        // A pending outcome is rebuilt only when both asking and askingTo were
                        // saved; if either is missing, pending is left untouched.
                        if(asking != null){
                            final String askingTo = bundle1.getString("askingTo");
                            if(askingTo != null)
                                mediasourcestate.pending = new Outcome(Objects.requireNonNull(Uri.parse(asking)), askingTo, bundle1.getBoolean("askingUndo"));
                        }
                        // The opened entry is restored whether or not the asking entries were
                        // present.
                        final String opened = bundle1.getString("opened");
                        if(opened != null)
                            mediasourcestate.open(bundle1.getBoolean("openedShared"), Uri.parse(opened));
                    }
                }
                break;
            case 2:
                final AdRequest2 adrequest2;
                adrequest2 = (AdRequest2)ref;
                if(event == mf3.ON_START)
                    adrequest2.started = true;
                else if(event == mf3.ON_STOP)
                    adrequest2.started = false;
                break;
            default:
                final Releasable releasable;
                releasable = (Releasable)ref;
                // Only destroy releases; every other event is ignored for this kind.
                if(event == mf3.ON_DESTROY)
                    releasable.release();
                break;
        }
        return;
    }
}
