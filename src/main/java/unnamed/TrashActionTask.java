/*
 * A callback run through CancelCheck.invoke that handles one stored path. It first sets the shared
 * boolean state to false. Mode 0 then asks TrashRequests to restore the path, and any other mode
 * asks for it to be deleted. The request is sent only on Android 11 and later, and the method
 * always returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Build;

import com.torvino.VidTrim.TrashActivity;

import java.util.List;

public final class TrashActionTask implements CancelCheck {
    public final byte mode;
    public final TrashActivityHolder host;
    public final String paths;
    public final StateHolder2 state;

    public TrashActionTask(
            TrashActivityHolder trashActivityHolder,
            String uri,
            StateHolder2 stateHolder,
            byte mode
    ) {
        this.mode = mode;
        host = trashActivityHolder;
        paths = uri;
        state = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The state is cleared before the version check, so it changes even on older
                // devices where no request is sent.
                state.setValue(Boolean.FALSE);

                // applyTrashAction takes a list, so the single path is wrapped in a one-element
                // list.
                List uriList = UiHelpers.singletonListOf(paths);

                BaseActivity activity = host.activity;
                int requestCode = TrashActivity.requestCode;
                // trash and delete requests exist from Android 11 on
                if (Build.VERSION.SDK_INT >= 30) {
                    TrashRequests.applyTrashAction(
                            activity.getContext(),
                            TaskType.RESTORE,
                            uriList
                    );
                }
                return Unit.INSTANCE;
            }
            // Every mode other than 0, for example 1 or 7, deletes the path.
            default: {
                state.setValue(Boolean.FALSE);

                List uriList = UiHelpers.singletonListOf(paths);

                BaseActivity activity = host.activity;
                int requestCode = TrashActivity.requestCode;
                if (Build.VERSION.SDK_INT >= 30) {
                    TrashRequests.applyTrashAction(
                            activity.getContext(),
                            TaskType.DELETE,
                            uriList
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
