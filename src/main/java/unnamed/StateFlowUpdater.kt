/*
 * Picks one of four spring animatables by kind: 0 uses scale X, 1 scale Y, 2 the size spring fed
 * from the offset through sk0, and any other value the transform origin through bn6. It then calls
 * a on that animatable with the value.
 */
package unnamed

suspend fun StateFlowUpdater(kind: Byte, animator: TransformAnimator) {
    val animatable: AnimatableFloat
    when (kind.toInt()) {
        0 -> {
            animatable = animator.scaleXSpring.value as AnimatableFloat
            animatable.a(animator.animatedScaleX)
        }
        1 -> {
            animatable = animator.scaleYSpring.value as AnimatableFloat
            animatable.a(animator.animatedScaleY)
        }
        2 -> {
            animatable = animator.sizeSpring.value as AnimatableFloat
            animatable.a(sk0(animator.animatedOffset))
        }
        else -> {
            animatable = animator.transformOriginSpring.value as AnimatableFloat
            animatable.a(bn6(animator.animatedTransformOrigin))
        }
    }
    return Unit
}
