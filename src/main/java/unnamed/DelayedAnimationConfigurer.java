/*
 * Configures a Component as a labeled, adjustable value when a start time is present: it sets the
 * label, a formatted elapsed-time text, a float range and an adjust action.
 */
package unnamed;

public final class DelayedAnimationConfigurer implements ValueMapper {

    public final Long startMillis;
    public final String label;
    public final long maxValue;
    public final ValueMapper source;
    public final long delayMillis;
    public final long periodMillis;

    public DelayedAnimationConfigurer(Long startMillis, String label, long maxValue, ValueMapper source, long delayMillis, long periodMillis) {
        this.startMillis = startMillis;
        this.label = label;
        this.maxValue = maxValue;
        this.source = source;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
    }

        @Override
        public final Object transform(Object obj) {
            Component textLabel = (Component) obj;
            // With a null start time the component is left unchanged and only jy5.a is returned.
            if (startMillis != null) {
                ActionUtils.setLabel(textLabel, this.label);

                long startMillis = this.startMillis;
                String formatted = PolicyKind.formatElapsedTime((int) startMillis);
                ActionUtils.setValueText(textLabel, formatted);

                // The upper bound is at least 1, so a maxValue of 0 still gives the range 0 to 1
                // instead of an empty one.
                ActionUtils.setRange(textLabel,
                    new FloatAnimator(startMillis, TimelineComposables.stepCount(this.maxValue), new FloatRange(0.0F, Math.max(this.maxValue, 1L))));

                ActionUtils.setAction(textLabel,
                    new RangeAdjustAction(this.source, this.delayMillis, this.periodMillis, (byte) 1));


            }
            return jy5.a;
        }
    }
