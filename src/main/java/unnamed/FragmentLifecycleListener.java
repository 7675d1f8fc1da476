/*
 * Fragment lifecycle callbacks whose behavior is chosen by kind. Kind 1 treats host as
 * ExternalEntry and finishes it when a ConfigurationAware fragment is created outside a
 * configuration change. Kind 0 treats host as BaseAdActivity and hands DeferredCallback objects
 * for dialog-like fragments to onStateChange. Any other kind does nothing.
 */
package unnamed;

import com.torvino.VidTrim.ExternalEntry;

public final class FragmentLifecycleListener extends FragmentCallbacksBase {
    public final byte kind;
    public final FragmentHost host;

    public FragmentLifecycleListener(FragmentHost fragmentHost, byte kind) {
        this.kind = kind;
        this.host = fragmentHost;
    }

    @Override
    public final void onFragmentCreated(androidx.fragment.app.d manager, androidx.fragment.app.b fragment) {
        switch (this.kind) {
            case 1:
                // The cast relies on listeners of kind 1 being built with an ExternalEntry host;
                // any other host throws ClassCastException.
                ExternalEntry externalEntry = (ExternalEntry) this.host;
                if ((fragment instanceof ConfigurationAware) && !externalEntry.isChangingConfigurations()) {
                    externalEntry.finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFragmentStarted(androidx.fragment.app.d manager, androidx.fragment.app.b fragment) {
        switch (this.kind) {
            case 0:
                // On start only dialogs with dismissRequested set are reported, with callback mode
                // 0; on resume every DialogFragmentLike is reported, with mode 1.
                if ((fragment instanceof DialogFragmentLike) && ((DialogFragmentLike) fragment).dismissRequested) {
                    BaseAdActivity baseAdActivity = (BaseAdActivity) this.host;
                    baseAdActivity.onStateChange(new DeferredCallback(baseAdActivity, fragment, (byte) 0));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFragmentResumed(androidx.fragment.app.d manager, androidx.fragment.app.b fragment) {
        switch (this.kind) {
            case 0:
                if (fragment instanceof DialogFragmentLike) {
                    BaseAdActivity baseAdActivity = (BaseAdActivity) this.host;
                    baseAdActivity.onStateChange(new DeferredCallback(baseAdActivity, fragment, (byte) 1));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
