/*
 * Feeds pointer input into a MotionTracker, chosen by kind. Kind 0 adds a point from a PackedUtils
 * value with the default source. Every other kind adds a change built from a PointerChange and
 * then consumes that change. All paths return jt6.a.
 */
package unnamed;

public final class ResultForwarder
	implements ValueCallback {

	public final byte kind;
	public final MotionTracker receiver;

	public ResultForwarder(MotionTracker receiver, byte kind) {
		this.kind = kind;
		this.receiver = receiver;
	}

	@Override
	public final Object invoke(Object self) {
		byte strategy = kind;
		PointerChange measurable;
		jt6 unit = jt6.a;
		MotionTracker target = receiver;
		switch (strategy) {
			case 0:
				PackedUtils arg = (PackedUtils) self;
				target.addPoint(arg.value, CompatHelper.defaultSource);
				return unit;
			case 1:
				measurable = (PointerChange) self;
				target.addChange(SheetHelpers.changeOf(measurable, false));
				measurable.consume();
				return unit;
			default:
				measurable = (PointerChange) self;
				target.addChange(SheetHelpers.changeOf(measurable, false));
				measurable.consume();
				return unit;
		}
	}
}
