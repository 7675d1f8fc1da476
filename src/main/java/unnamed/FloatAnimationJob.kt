/*
 * Animates the bottom sheet from its current anchor value to the offset the spring spec gives for
 * the requested mode, with a drag-step callback tied to the action source and spec.
 */
package unnamed

private class FloatAnimationJob(
    private val host: BottomSheetState,
    private val scale: Float
) {
  suspend operator fun invoke(
    actionSource: ActionSource,
    spec: SpringSpec,
    mode: ControllerMode,
  ) {
    // Animate from the current value to the position of the given mode.
    val normalizedValue = host.anchors.current()
    val layoutOffset = spec.offsetFor(mode)
    val colorSpec = GaugeDefaults.DefaultColor
    val canvasCTM = DragStepCallback(actionSource, spec, 25.toByte())

    Converters.animateValue(
      normalizedValue = normalizedValue,
      layoutOffset = layoutOffset,
      scale = scale,
      color = colorSpec,
      pathData = canvasCTM,
    )
  }
}
