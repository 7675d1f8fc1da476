/*
 * Handles two follow-ups of an editing session: trimming a recorded audio part and keeping a
 * project's last edit. trimAudio can measure the file length on the IO dispatcher, then either
 * deletes the file or hands an AudioPart to the view model. keepLastEdit runs KeepLastEditTask in
 * a database transaction. Depending on the result code, it then opens the keep sheet or stores the
 * clips and emits an update. insertSteps only forwards to the repository.
 */
package unnamed

import android.app.Application
import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException

class LastEditTrimJob {
    
    suspend fun trimAudio(codec: PairedCodec, viewModel: EditorViewModel, timestamp: Long, measureLength: Boolean) {

        // When measureLength is false the length is 0, so the file is always deleted below.
        val longValue = if (!measureLength) 0L else {

            val task = LengthQueryTask(codec, null, 3)

            (ArrayFunctions.launchAndAwait(IoDispatcher.instance, task) as Number).toLong()
        }

        // Too short to keep: the file is dropped.
        if (longValue < 300L) {

            File(codec.path).delete()
            viewModel.applyEditAction(TrimResult(1), 3)

        } else {
            val part = AudioPart(codec.path, timestamp, longValue)
            viewModel.applyEditAction(TaggedDispatcher(part, 29), 3)
        }
    }

    suspend fun keepLastEdit(controller: ConsentController, timestamp: Long, project: ProjectSummary, keepCurrent: Boolean) {

        val result = try {

            val repository = ProjectRepository.getInstance(controller.context as Application)
            val projectId = project.id
            val database = repository.database
            val mode = if (keepCurrent) 0 else 3

            val dispatcher = database.dispatcher
            val outcome = ClipUiHelpers.runInTransactionSuspended(KeepLastEditTask(database, timestamp, projectId, mode, null), dispatcher)

            outcome as ExportResult
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, while other failures are
            // logged and end the call with no state change.
            throw e
        } catch (e: Exception) {
            Log.w("VidTrim.LastEditKeep", "Couldn't keep the Last edit", e)
            return
        }

        if (result.resultCode == -1L) {

            controller.setKeepSheetShown(true)

        } else if (result.resultCode != -3L) {

            val clips = result.clips

            if (clips != null) {

                controller.pendingKeep = ClipPair(clips, timestamp)

                val state = controller.pendingKeepState as StateFlowHolder

                val id = project.id
                val name = project.name

                state.emit(null, EditUpdate(name, id))

            }

        }

    }

    suspend fun insertSteps(repository: ProjectRepository, clips: ClipPair, timestamp: Long, replace: Boolean): Any? {

        return repository.insertSteps(clips, timestamp, replace)

    }

}
