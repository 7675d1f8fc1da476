package unnamed;

/**
 * Function with two behaviours selected by {@code kind}: publishing a layout
 * result to the registry's state and the callback, or adding the callback to
 * the registry and returning a {@code RegistryCallback} for it.
 */
public final class ChainedFunction implements Transform {

	public final LayoutRegistry daemon;
	public final Transform onLayoutResult;
	public final byte kind;

	public ChainedFunction(LayoutRegistry daemon, Transform onLayoutResult, byte kind) {
		this.kind = kind;
		this.daemon = daemon;
		this.onLayoutResult = onLayoutResult;
	}

	@Override
	public final Object transform(Object result) {
		Context2 context;
		switch (this.kind) {
			case 0:
				LayoutResult layoutResult = (LayoutResult) result;
				LayoutRegistry layoutState = this.daemon;
				// Store the layout result in the registry's state.
				if (layoutState != null) {
					ObservableState snapshotState = (ObservableState) layoutState.state;
					snapshotState.setValue(layoutResult);
				}
				Transform callback = this.onLayoutResult;
				if (callback != null) {
					callback.transform(layoutResult);
				}
				return UnitResult.INSTANCE;
			default:
				context = (Context2) result;
				LayoutRegistry registry = this.daemon;
				Transform listener = this.onLayoutResult;
				registry.callbacks.add(listener);
				return new RegistryCallback(registry, listener, (byte) 7);
		}
	}
}
