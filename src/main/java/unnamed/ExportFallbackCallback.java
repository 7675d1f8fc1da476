/*
 * Turns an ExportSource into a request through TextInputUtils.buildImageRequest, choosing the
 * variant by the kind byte given at construction. Kind 0 is the retry path after a failed fast
 * export: it logs a warning, sets the worker's reencoding flag and, for a trimming recipe,
 * switches the notification text to the transcoding string before building a request with value
 * 32. Kinds 1 to 3 pass the worker's playback info and clip items with 36. Any other kind passes
 * nulls with 28.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.torvino.VidTrim.R;
import com.torvino.media.Media3EditingWorker;

public final class ExportFallbackCallback implements ValueFunction {

    @Override
    public final Object invoke(final Object value) {
        ExportSource it = (ExportSource) value;
        switch (this.kind) {
            case 0:
                // The getClass calls on it and context act as null checks, throwing
                // NullPointerException before the worker is used.
                it.getClass();
                Log.w("Media3EditingWorker", "Fast export failed; trying again in case the source needs re-encoding");
                // The flag is set before the recipe check, so it stays true even if a later step
                // throws.
                this.worker.reencoding = true;
                EditRecipe recipe = this.worker.recipe;
                // A missing recipe is reported by its field name, and if missingField returns,
                // throw null raises a NullPointerException.
                if (recipe == null) {
                    ObjectUtils.missingField("recipe");
                    throw null;
                }

                int titleRes = recipe.titleRes;
                // Only a recipe titled with the trimming string changes the notification text;
                // other titles keep theirs.
                if (titleRes == R.string.trimming) {
                    ProgressNotification notification = this.worker.notificationBuilder;
                    if (notification == null) {
                        ObjectUtils.missingField("notificationBuilder");
                        throw null;
                    }

                    notification.text = ProgressNotification.textOf(this.worker.getApplicationContext().getString(R.string.transcoding));
                }

                Context context = this.worker.getApplicationContext();
                context.getClass();
                return TextInputUtils.buildImageRequest(context, it, this.worker.buildPlaybackInfo(), this.worker.getClipItems(), 32);
            case 1:
                it.getClass();
                context = this.worker.getApplicationContext();
                context.getClass();
                return TextInputUtils.buildImageRequest(context, it, this.worker.buildPlaybackInfo(), this.worker.getClipItems(), 36);
            case 2:
                it.getClass();
                context = this.worker.getApplicationContext();
                context.getClass();
                return TextInputUtils.buildImageRequest(context, it, this.worker.buildPlaybackInfo(), this.worker.getClipItems(), 36);
            case 3:
                it.getClass();
                context = this.worker.getApplicationContext();
                context.getClass();
                return TextInputUtils.buildImageRequest(context, it, this.worker.buildPlaybackInfo(), this.worker.getClipItems(), 36);
            default:
                it.getClass();
                context = this.worker.getApplicationContext();
                context.getClass();
                // This branch omits both the playback info and the clip items.
                return TextInputUtils.buildImageRequest(context, it, null, null, 28);
        }
    }

    public final Media3EditingWorker worker;

    public final byte kind;

    /**
     * kind selects the branch in invoke; values 1, 2 and 3 take identical branches.
     */
    public ExportFallbackCallback(final Media3EditingWorker worker, final byte kind) {
        this.kind = kind;
        this.worker = worker;
    }
}
