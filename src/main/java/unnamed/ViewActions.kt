/*
 * Dispatches each collected value on [kind] to update the object held in [target]. Kind 2 and
 * every unlisted kind rewrite a SyncSnapshot state, kind 4 updates adjustments, kind 6 keeps a
 * counter of interactions and kind 7 stores a session result. Both [target] and [value] are cast
 * per kind, so a mismatched pair throws ClassCastException.
 */
package unnamed

import android.os.Build
import android.view.View
import com.torvino.VidTrim.VideoChooser
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Flow collector whose handling of each value depends on [kind]. */
class ViewActions(@JvmField val target: Any?, @JvmField val kind: Byte) : kx1 {
    override suspend fun g(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val input = target as ci2
                // Handwriting is started only on API level 34 and above. Below that, the value is
                // ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    input.M().startStylusHandwriting(input.B as View)
                }
            }
            1 -> {
                val event = value as gx
                val consumer = target as hg
                val progress = event.c
                val eased = px.a.b(progress)
                // The consumer takes the continuation as its first argument.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> consumer.f(continuation as zp0, eased) }
            }
            2 -> {
                val list = value as List<*>
                val state = (target as ChooserViewModel).state
                // This loops until i accepts the pair of the snapshot just read and its copy. If
                // the state changes in between, it rereads and retries. The copy records the list
                // size and tf0.Q0 of the list.
                do {
                    val current = state.value
                } while (!state.i(current, SyncSnapshot.copyWith(current as SyncSnapshot, null, false, false, null, null, null, null,
                        false, 0, tf0.Q0(list, 10), list.size, null, null, null, null, null, null, false, null, false, null, null,
                        8385535)))
            }
            3 -> refreshIfNeeded()
            4 -> {
                val intValue = (value as Number).toInt()
                val viewModel = target as EditorViewModel
                val adjustments = viewModel.adjustments
                adjustments.k(null, AdjustValues.copy(adjustments.value as AdjustValues, null, null, null, null, intValue, 15))
                // The removal request is made only after the adjustments have been replaced.
                viewModel.requestRemoval(EditTransform(22))
            }
            5 -> {
                val floatValue = (value as Number).toFloat()
                (target as SliderState).position.i(floatValue)
            }
            6 -> {
                val interaction = value as tj2
                val count = target as t35
                // s34 and iz1 add one, while t34, jz1 and r34 subtract one. Other types leave the
                // count as it is, so an s34 followed by a t34 restores the original count.
                if (interaction is s34 || interaction is iz1) {
                    count.i(count.h() + 1)
                } else if (interaction is t34 || interaction is jz1 || interaction is r34) {
                    count.i(count.h() - 1)
                }
            }
            7 -> {
                val result = value as SessionResult
                val handler = target as SelectionHandler
                handler.result = result
                // The pending reset runs once, before the new result is handled. The flag is
                // cleared so it does not repeat on later values.
                if (handler.resetPending) {
                    handler.resetPending = false
                    handler.reset()
                }
                handler.handle(result.payload.value, Kind.GENERAL)
            }
            else -> {
                val list = value as List<*>
                val chooser = target as VideoChooser
                val state = chooser.getChooserViewModel().state
                // This uses the same retrying update with a different copy mask, and it completes
                // before the conversion task is launched.
                do {
                    val current = state.value
                } while (!state.i(current, SyncSnapshot.copyWith(current as SyncSnapshot, null, false, false, null, null, null, null,
                        false, 0, null, 0, null, null, null, null, null, null, false, null, false, null, null, 6291455)))
                val conversionTask = UriConversionTask(chooser, list, 1)
                val applicationContext = chooser.applicationContext
                is7.F(lj6.q(chooser), null, null, ChooserTaskBlock(chooser, applicationContext, conversionTask, null, 4), 3)
            }
        }
    }

    suspend fun refreshIfNeeded() {
        val owner = target as az0
        // f(true) is called only when owner.h's current value is not an xu1.
        if (owner.h.k() !is xu1) {
            owner.f(true)
        }
    }
}
