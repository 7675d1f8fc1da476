/*
 * Duplicates a project under a new name in one repository transaction, once the repository is
 * ready.
 */
package unnamed

suspend fun duplicateProject(
    repository: ProjectRepository,
    project: Project,
    listener: FailureListener,
    newName: String,
    copyFiles: Boolean
) {
    repository.awaitReady()
    var newId: Long? = null
    repository.runTransaction("duplicate project " + project.id) {
        newId = repository.insertCopy(project, newName, copyFiles)
    }
    // Read into a val because the var captured by the lambda cannot be smart-cast.
    val id = newId
    // -1 means the copy could not be stored
    if (id != null && id == -1L) {
        listener.onFailure()
    }
}
