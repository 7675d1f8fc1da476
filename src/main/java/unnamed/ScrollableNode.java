/*
 * Supplies scroll semantics for a UI node. It keeps scroll state, orientation and reversal, and
 * builds callback objects from them. applySemantics then writes the scroll action, an axis range,
 * an optional back-scroll action, an index action and scroll info into a Component. applySemantics
 * needs scrollAxisRange to be set; initAxisState sets it, and the constructor calls initAxisState.
 */
package unnamed;

public final class ScrollableNode extends ViewRendererBase implements SemanticsProvider {
	public ValueSource2 state;
	public ScrollPosition scrollState;
	public Orientation orientation;
	public boolean isReversed;
	public final ScrollCallback scrollAction;
	public AxisRange scrollAxisRange;
	public ScrollCallback scrollBackAction;

	public ScrollableNode(ValueSource2 state, ScrollPosition scrollState, Orientation orientation, boolean isReversed) {
		this.state = state;
		this.scrollState = scrollState;
		this.orientation = orientation;
		this.isReversed = isReversed;
		this.scrollAction = new ScrollCallback(this, (byte) 0);
		initAxisState();
	}

	@Override
	public final boolean isFocusable() {
		return false;
	}

	public final void initAxisState() {
		this.scrollAxisRange = new AxisRange(new AxisValueCallback(this, (byte) 0), new AxisValueCallback(this, (byte) 1));
		// scrollBackAction exists only when isReversed was true at the last initAxisState call,
		// since it is computed here rather than on demand.
		this.scrollBackAction = this.isReversed ? new ScrollCallback(this, (byte) 1) : null;
	}

	@Override
	public final void applySemantics(Component component) {
		PropertyRef[] properties;
		ActionUtils.prepare(component);
		ScrollCallback action = this.scrollAction;
		SemanticsKey scrollKey = Flag.SCROLL_ACTION;
		component.set(scrollKey, action);
		// Vertical uses VERTICAL_RANGE; any other orientation uses HORIZONTAL_RANGE.
		if (this.orientation == Orientation.Vertical) {
			AxisRange range = this.scrollAxisRange;
			if (range != null) {
				SemanticsKey verticalKey = Flag.VERTICAL_RANGE;
				properties = ActionUtils.properties;
				PropertyRef property = properties[15];
				verticalKey.getClass();
				component.set(verticalKey, range);
			} else {
				ObjectEquality.throwUninitialized("scrollAxisRange");
				throw null;
			}
		} else {
			AxisRange range2 = this.scrollAxisRange;
			if (range2 != null) {
				SemanticsKey horizontalKey = Flag.HORIZONTAL_RANGE;
				properties = ActionUtils.properties;
				PropertyRef property2 = properties[14];
				horizontalKey.getClass();
				component.set(horizontalKey, range2);
			} else {
				ObjectEquality.throwUninitialized("scrollAxisRange");
				throw null;
			}
		}
		ScrollCallback backAction = this.scrollBackAction;
		if (backAction != null) {
			component.set(ActionKeys.SCROLL_BACK, new LabeledAction(null, backAction));
		}
		// The index action is rebuilt on every call, from AxisValueCallback variant 2 wrapped in
		// ActionDispatcher variant 19.
		component.set(ActionKeys.INDEX_ACTION, new LabeledAction(null, new ActionDispatcher(new AxisValueCallback(this, (byte) 2), (byte) 19)));
		// Scroll info is read from scrollState on each call, so the component gets whatever info()
		// returns at that moment.
		ScrollInfo info = this.scrollState.info();
		SemanticsKey infoKey = Flag.SCROLL_INFO;
		PropertyRef property3 = properties[26];
		infoKey.getClass();
		component.set(infoKey, info);
	}
}
