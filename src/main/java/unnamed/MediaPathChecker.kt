package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Resolves the uri only when the file check on the IO dispatcher succeeds.
fun runCheck(context: Context): suspend (String, Boolean) -> String? = { uri, checkExistence ->
    withContext(Dispatchers.IO, FileCheckTask(context, uri = uri))
        .takeIf { it }?.let {
            // This runs back on the caller's dispatcher after the IO check has returned.
            resolveUri(context, uri = uri, checkExist = checkExistence)
        }
}
