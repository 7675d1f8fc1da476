/*
 * Returns one of four objects built from the stored context, chosen by the kind byte fixed at
 * construction. Kinds 0 and 1 resolve two different data-store files under the firebaseSessions
 * directory. Kind 2 builds a Jobs instance from the context. Any other value goes to
 * BorderKt.create.
 */
package unnamed;

import android.content.Context;

import com.torvino.VidTrim.VideoTrimmer;

import java.io.File;

public final class DataStoreProvider implements Action2 {
    public final byte kind;
    public final Context context;

    public DataStoreProvider(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }


    @Override
    public final Object get() {
        // Only 0, 1 and 2 have their own branches; every other kind, negative ones included, falls
        // to the default branch instead of throwing.
        switch (this.kind) {
            case 0:
                File file = MathUtils.resolveFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                ComposeNodeFactories.checkNotNull(file);
                return file;
            case 1:
                File file2 = MathUtils.resolveFile(this.context, "firebaseSessions/sessionDataStore.data");
                ComposeNodeFactories.checkNotNull(file2);
                return file2;
            case 2:
                int i = VideoTrimmer.DEFAULT_FLAGS;
                Context context = this.context;
                Jobs defaults = JobsHolder.DEFAULT;
                return Jobs.from(context).build();
            default:
                int i2 = VideoTrimmer.DEFAULT_FLAGS;
                Context context2 = this.context;
                return BorderKt.create(context2);
        }
    }
}
