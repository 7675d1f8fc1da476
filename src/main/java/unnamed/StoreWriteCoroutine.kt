/*
 * Fetches a thumbnail for the referenced project file and page from the projects store and writes
 * it into resultHolder.
 */
package unnamed

class StoreWriteCoroutine(private val resultHolder: CodecHolder, private val projects: ProjectsViewModel, private val metadata: ProjectRef, private val pageIndex: String, private val oorNow: Boolean)
{
    suspend fun run()
    {
        val import = projects.store.getThumbnail(metadata.file, pageIndex, oorNow)
        resultHolder.value = import
    }
}
