/*
 * Three bottom-sheet coroutines share one suspend lambda class, and kind picks which one runs.
 * invoke gets a fresh copy from create with the same owner and kind, then runs that copy's
 * invokeSuspend. invokeSuspend is a resumable state machine: label records which suspending call
 * was started, and a resume rethrows any failure in the result before it carries on. Kind 0 waits
 * for a flow match, then either opens a closed sheet to SHORT or fades alpha to 1. Kind 1 settles
 * the sheet and then calls onSettled, and kind 2 moves the sheet to FULL.
 */
package unnamed

class BottomSheetAnimationLambda(
    val owner: BottomSheetState,
    completion: CoroutineContinuation?,
    val kind: Byte,
) : CoroutineLambda(2, completion), TwoArgFunction {

    /**
     * Resume point of invokeSuspend. It is 0 before the first run, then holds the number set just
     * before each suspending call, and a value that a kind never sets throws.
     */
    var label: Byte = 0

    /**
     * Each call runs a new instance, so this object's label is never advanced and the lambda can
     * be invoked again.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val currentKind = kind
        val unit = UnitResult.INSTANCE
        val scope = value as CoroutineScopeHandle
        val continuation = completion as CoroutineContinuation
        return when (currentKind.toInt()) {
            0 -> (create(continuation, scope) as BottomSheetAnimationLambda).invokeSuspend(unit)
            1 -> (create(continuation, scope) as BottomSheetAnimationLambda).invokeSuspend(unit)
            else -> (create(continuation, scope) as BottomSheetAnimationLambda).invokeSuspend(unit)
        }
    }

    /**
     * Only owner and kind are copied, and the scope value is not kept.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val currentKind = kind
        val sheet = owner
        return when (currentKind.toInt()) {
            0 -> BottomSheetAnimationLambda(sheet, completion, 0)
            1 -> BottomSheetAnimationLambda(sheet, completion, 1)
            else -> BottomSheetAnimationLambda(sheet, completion, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val currentKind = kind
        var unit: Any? = UnitResult.INSTANCE
        val sheet = owner
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (currentKind.toInt()) {
            0 -> {
                // State 0 starts the body, and state 1 resumes after the flow wait and goes on to
                // pick an animation. States 2 and 3 resume after that animation and just finish.
                val state = label.toInt()
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2 && state != 3) {
                            ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultSupport.throwOnFailure(result)
                        return unit
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val flow = androidx.compose.runtime.e.j(SheetStateSnapshot(sheet, 3))
                    val matcher = FlowMatcher(2, null, 2)
                    label = 1
                    if (FlowOperators.firstMatching(flow, matcher, this) == suspended) {
                        return suspended
                    }
                }
                // Example: if the anchored value is CLOSED, the sheet animates to SHORT under
                // label 2. In any other mode, such as SHORT or FULL, alpha animates to 1.0 under
                // label 3.
                if ((sheet.anchoredState.currentValue as SnapshotValue).value == ControllerMode.CLOSED) {
                    // Closed sheet: move it to the short anchor
                    val anchoredState = sheet.anchoredState
                    val spec = SheetDefaults.animationSpec
                    label = 2
                    if (AnchoredAnimations.animateTo(anchoredState, ControllerMode.SHORT, spec, this) != suspended) {
                        return unit
                    }
                } else {
                    val alpha = sheet.alpha
                    val spec = SheetDefaults.animationSpec
                    label = 3
                    if (ValueAnimatable.animateToDefault(alpha, 1.0f, spec, null, this, 12) != suspended) {
                        return unit
                    }
                }
                // Reached only when the chosen animation suspended, so the caller waits for the
                // resume.
                return suspended
            }

            1 -> {
                val state = label.toInt()
                if (state == 0) {
                    ResultSupport.throwOnFailure(result)
                    // An enabled sheet settles through a block run with MotionScale.DEFAULT as
                    // context (label 1). Otherwise a SuspendBlock runs in a coroutineScope (label
                    // 2), and both paths meet at onSettled.
                    if (sheet.enabled) {
                        val context = MotionScale.DEFAULT
                        val block = SheetSettleBlock(sheet, null, 1)
                        label = 1
                        if (CoroutineBuilders.withContext(context, block, this) == suspended) {
                            return suspended
                        }
                    } else {
                        val block = SuspendBlock(sheet, null, 13)
                        label = 2
                        if (ScopeBuilders.coroutineScope(block, this) == suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (state != 1 && state != 2) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                }
                // onSettled runs only once the chosen call finished without failure, because
                // throwOnFailure rethrows before this line.
                sheet.onSettled.invoke()
                return unit
            }

            else -> {
                val state = label.toInt()
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    } else {
                        ResultSupport.throwOnFailure(result)
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val enabled = sheet.enabled
                    val full = ControllerMode.FULL
                    // An enabled sheet goes to FULL through settleTo (label 1), and any other
                    // sheet through animateTo with the default spec (label 2). Resuming from
                    // either state only returns unit.
                    if (enabled) {
                        label = 1
                        if (sheet.settleTo(full, this) != suspended) {
                            return unit
                        }
                    } else {
                        val anchoredState = sheet.anchoredState
                        val spec = SheetDefaults.animationSpec
                        label = 2
                        if (AnchoredAnimations.animateTo(anchoredState, full, spec, this) != suspended) {
                            return unit
                        }
                    }
                    // unit is replaced by the suspension marker only when the call suspended, so
                    // the return value tells the caller to wait.
                    unit = suspended
                }
                return unit
            }
        }
    }
}
