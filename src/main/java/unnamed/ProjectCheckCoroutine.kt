/*
 * Starts a checked project run on the editor, with kind deciding how the two flags are passed to
 * runChecked and ProjectCheckAction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProjectCheckCoroutine(
    private val editor: EditorScope,
    private val force: Boolean,
    private val silent: Boolean,
    private val callback: ProjectCallback,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            // Only forced while the editor is not both loaded and synced.
            val forced = (!editor.isLoaded() || !editor.isSynced()) && force
            editor.runChecked(silent, ProjectCheckAction(forced, silent, editor, callback, 0))
        }
        else -> editor.runChecked(force, ProjectCheckAction(silent, force, editor, callback, 1))
    }
}
