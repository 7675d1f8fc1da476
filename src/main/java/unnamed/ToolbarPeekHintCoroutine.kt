/*
 * Shows a toolbar peek hint at most a limited number of times: it checks peekState, waits up to
 * one second for a nonzero peek distance, and reads persisted open and shown counters to decide
 * whether to go on. After a 600 ms pause it waits until the host is anchored to anchor, re-checks
 * the counters from loadToolbarPeekState, saves the updated counts and may show the tip. Unless
 * the limit is reached or ContextFlagChecker.isSet holds, it scrolls the target open by up to
 * peekLimit and then back to offset 0.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.min

suspend fun CoroutineScope.runToolbarPeekHint(
    host: PeekHost,
    appContext: Context,
    peekLimit: Int,
    peekState: MutableState<PeekState>,
    tipState: MutableState<() -> Boolean>,
    anchor: PeekAnchor,
) {
    val peekBlocked = host.peekBlocked
    val peekTarget = host.peekTarget

    // Ordinal 0 starts a new run; ordinal 1 ends it and scrolls by the negated offset (offset 40
    // scrolls by -40) to close the toolbar; ordinal 2 returns at once.
    when (peekState.value.ordinal) {
        0 -> Unit
        1 -> {
            peekState.value = PeekState.DONE
            if (tipState.value() && !peekBlocked.value) {
                peekTarget.scrollPeekBy(0 - peekTarget.offset.intValue)
            }
            return
        }
        2 -> return
        else -> throw NoWhenBranchMatchedException()
    }

    // This is set before any suspension, so every early return below leaves the state DONE.
    peekState.value = PeekState.DONE

    if (!tipState.value()) return
    val distance = withTimeoutOrNull(1_000L) { host.awaitPeekDistance() } ?: return
    if (distance == 0) return

    val prefs = appContext.getSharedPreferences("edit_hints", Context.MODE_PRIVATE)
    var opens   = prefs.getInt("toolbar_peek_opens", 0)
    val shown   = prefs.getBoolean("toolbar_peek_tip_shown", false)
    val stopped = prefs.getBoolean("toolbar_peek_stopped", false)

    if (ContextFlagChecker.isSet(appContext)) {
        if (stopped || shown) return
    } else {
        // Without the flag, the run stops only once opens has reached 3 and the tip has been
        // shown; with it, one showing is enough.
        if (stopped || (opens >= 3 && shown)) return
    }

    delay(600L)
    snapshotFlow { host.isAnchoredTo(anchor) }.first { it }

    if (!tipState.value() || peekBlocked.value || peekTarget.offset.intValue != 0) return

    // The counters are read again because they may have changed during the delay and the anchor
    // wait.
    val dataStore = loadToolbarPeekState(appContext)
    opens   = dataStore.opens
    val nativeAd  = ContextFlagChecker.isSet(appContext)
    val dialogShown = dataStore.shown
    val stopState   = dataStore.stopped
    if (nativeAd) {
        if (stopState || dialogShown) return
    } else {
        if (stopState || (opens >= 3 && dialogShown)) return
    }

    // stopState is false here, so newShown is always true; opens goes from 2 to 3, and stays at 3
    // once there.
    val newOpens = if (!stopState && opens < 3 && !nativeAd) opens + 1 else opens
    val newShown = dialogShown || (!stopState && !dialogShown)
    saveToolbarPeekState(
        appContext,
        dataStore.copy(opens = newOpens, shown = newShown),
    )

    if (!stopState && !dialogShown) host.tipVisible.value = true

    // This uses opens from before the increment, so the run that saves opens = 3 still peeks.
    if (opens >= 3 || nativeAd) return

    val ac: () -> Boolean = { tipState.value() }
    peekState.value = PeekState.PEEKING

    try {
        if (host.peekSuspend(min(peekLimit, distance), ac)) {
            // 펼쳐진 위치에서 잠깐 멈춤 — collapse 직전 reveal 사이 간격
            delay(700L)
        }

        // Each pass waits for the host to settle and one frame to pass, then retries the collapse,
        // and quits if the tip predicate turns false.
        while (peekTarget.offset.intValue != 0) {
            snapshotFlow { host.isSettled() }.first { it }
            withFrameNanos { }
            if (!ac()) break
            host.peekSuspend(0, ac)
        }
    } finally {
        peekState.value = PeekState.DONE
    }
}
