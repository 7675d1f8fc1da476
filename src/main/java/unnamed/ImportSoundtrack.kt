/*
 * Imports a picked audio URI as the edit screen's soundtrack. After clearing the app cache, it
 * keys a local URI by itself and anything else by a copied path, then reads duration and display
 * name on the IO dispatcher. A closing activity, a null key or an unreadable duration ends it
 * early; otherwise the view model gets key, URI and name.
 */
package unnamed

import android.net.Uri
import android.widget.Toast
import com.torvino.VidTrim.EditActivity
import com.torvino.VidTrim.R
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importSoundtrack(
    mediaUri: Uri,
    editActivity: EditActivity,
    known: LinkedHashSet<*>
) {
    withContext(Dispatchers.IO) { clearAppCacheCoroutine(editActivity, known) }
    val isLocalFile = withContext(Dispatchers.IO) { isLocalUri(editActivity, mediaUri) }
    // Local files are used in place, anything else is copied first
    val soundtrackKey = if (isLocalFile) mediaUri.toString() else getPath(editActivity, mediaUri)
    // The suspending IO calls may outlast the activity, so the resolved key is released rather
    // than applied to a finished screen.
    if (editActivity.isFinishing || editActivity.isDestroyed) {
        discardSoundtrack(editActivity, soundtrackKey)
        return
    }
    if (soundtrackKey == null) {
        Toast.makeText(editActivity, R.string.cant_open_file, Toast.LENGTH_SHORT).show()
        return
    }
    val duration = withContext(Dispatchers.IO) { readDuration(editActivity, soundtrackKey) }
    val displayName = withContext(Dispatchers.IO) { queryDisplayName(editActivity, mediaUri) }
    if (duration == null) {
        discardSoundtrack(editActivity, soundtrackKey)
        Toast.makeText(editActivity, R.string.cant_open_file, Toast.LENGTH_SHORT).show()
        return
    }
    editActivity.let {
        it.prepareForSoundtrack()
        if (!isLocalFile) {
            it.getViewModel().registerCopiedFile(soundtrackKey)
        }
        it.getViewModel().setSoundtrack(soundtrackKey, mediaUri.toString())
        it.getViewModel().savedState.put(
            "soundtrackName",
            if (displayName != null) parseFileName(displayName).baseName else null
        )
        val viewModel = it.getViewModel()
        EditViewModel.updateState(viewModel, Callback(soundtrackKey, duration, 1), 3)
        // The lane opens at once only when the audio tab is already selected.
        if (viewModel.state.value.selectedTab == EditTab.AUDIO) {
            viewModel.openLane(AudioLane(AudioTrack.SOUNDTRACK, 0))
        }
    }
}
