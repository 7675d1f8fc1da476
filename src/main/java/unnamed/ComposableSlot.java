/*
 * Captures the arguments of a TitleSheetKt.FieldList call so the call can be replayed. combine
 * casts its first argument to a Composer and calls FieldList again with the captured spec, enabled
 * flag and view model, then returns Unit.
 */
package unnamed;

public final class ComposableSlot implements BinaryFunction {
	public final TitleSpec state;
	public final EditorViewModel tint;

	public final boolean enabled;
	public final byte kind;
	public final int flags;
	public ComposableSlot(TitleSpec state, boolean enabled, EditorViewModel tint, int flags, byte kind) {
		this.kind = kind;
		this.state = state;
		this.enabled = enabled;
		this.tint = tint;
		this.flags = flags;
	}

	@Override
	public final Object combine(Object composerArg, Object changedArg) {
		byte slotKind = kind;
		Unit unit = Unit.INSTANCE;
		int changedFlags = flags;
		EditorViewModel viewModel = tint;
		boolean isEnabled = enabled;
		TitleSpec spec = state;
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();

		switch (slotKind) {
			case 0:
				// The stored flags get their lowest bit set before updateChangedFlags. Each kind
				// value takes this same call.
				TitleSheetKt.FieldList(spec, isEnabled, viewModel, composer, JsonParser.updateChangedFlags(changedFlags | 1));
				return unit;
			default:
				TitleSheetKt.FieldList(spec, isEnabled, viewModel, composer, JsonParser.updateChangedFlags(changedFlags | 1));
				return unit;
		}
	}
}
