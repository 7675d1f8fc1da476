/*
 * Holds one float and, when check() runs, applies it in the way kind selects, always returning a
 * non-null object. Kind 0 passes it to a ValueCallback, and kind 1 looks up the crop quad of the
 * current clip at that value. Any other kind stores it as a Dp in the state of an AnimationOwner.
 */
package unnamed;

public final class FloatSetterAction implements CancelCheck {

	public final byte kind;

	public final float value;

	public final Object source;

	public FloatSetterAction(Object obj, float f, byte b) {
		this.kind = b;
		this.source = obj;
		this.value = f;
	}

	/**
	 * Fixes kind to 1, so source must be a StateHolder2 whose value is a Clip.
	 */
	public FloatSetterAction(float f, StateHolder2 state) {
		this.kind = (byte) 1;
		this.value = f;
		this.source = state;
	}

	@Override
	public final Object check() {
		byte currentKind = this.kind;
		Unit unit = Unit.INSTANCE;
		float f = this.value;
		Object obj = this.source;
		switch (currentKind) {
			case 0:
				ValueCallback callback = (ValueCallback) obj;
				callback.onValue(f);
				return unit;
			case 1:
				StateHolder2 stateHolder = (StateHolder2) obj;
				Clip clip = (Clip) stateHolder.getValue();
				CropQuad cropQuad = clip.cropAt(f);
				// When the clip has no crop at f, this falls back to the full quad from (0, 0) to
				// (1, 1).
				if (cropQuad == null) {
					cropQuad = new CropQuad(0.0f, 0.0f, 1.0f, 1.0f);
				}
				return cropQuad;
			default:
				AnimationOwner animationOwner = (AnimationOwner) obj;
				// A null owner is skipped, but Unit is still returned.
				if (animationOwner != null) {
					StateHolder2 state = animationOwner.stateHolder;
					((MutableStateImpl) state).setValue(new Dp(f));
				}
				return unit;
		}
	}
}
