/*
 * Loads a value chosen by variant and writes it into the given MutableState. Variants 0 and 1
 * fetch the pro price, 2 and 3 run ContextLoadCoroutine with 1 and 2 on IO, and any other byte
 * uses 3.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetValueCoroutine(private val appContext: Context, private val variant: Byte)
{
    suspend fun invoke(target: MutableState<Any?>)
    {
        when (variant) {
            0.toByte() -> ProBilling.fetchProPrice(appContext).also { target.value = it }
            1.toByte() -> ProBilling.fetchProPrice(appContext).also { target.value = it }
            2.toByte() -> withContext(Dispatchers.IO) { ContextLoadCoroutine(appContext, 1).invoke() }.also { target.value = it }
            3.toByte() -> withContext(Dispatchers.IO) { ContextLoadCoroutine(appContext, 2).invoke() }.also { target.value = it }
            else -> withContext(Dispatchers.IO) { ContextLoadCoroutine(appContext, 3).invoke() }.also { target.value = it }
        }
    }
}
