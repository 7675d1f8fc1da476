/*
 * Holds the settings and delegates for a sheet node. The constructor stores the host, the drag and
 * dismiss settings, the threshold and the anchor, sets three flags to true, and creates the open
 * and close listeners. N0 and m0 do the same thing: each passes a new mode-0 r61 for this
 * controller to cx0.B.
 */
package unnamed;

public final class SheetController extends f61 implements fm0, nm3 {

	public SheetController(wg3 host, boolean draggable, float threshold, wx anchor, zw4 config, boolean dismissible) {
		this.host = host;
		this.draggable = draggable;
		this.threshold = threshold;
		this.anchor = anchor;
		this.fillParent = true;
		this.dismissible = dismissible;
		this.animated = true;
		this.attached = true;
		this.openListener = new s61(this, (byte) 0);
		new s61(this, (byte) 2);
		new s61(this, (byte) 1);
		this.closeListener = new r61(this, (byte) 1);
	}

	@Override
	public final void N0() {
		cx0.B(this, new r61(this, (byte) 0));
	}

	@Override
	public final void m0() {
		cx0.B(this, new r61(this, (byte) 0));
	}

	public final s61 openListener;
	public final r61 closeListener;
	public final wg3 host;
	public final wx anchor;
	public final boolean draggable;
	public final float threshold;
	/**
	 * The delegate fields start null, and this class never sets them.
	 */
	public vi4 viewDelegate;
	public final boolean fillParent;
	public mj4 stateDelegate;
	public zd3 motionDelegate;
	public final boolean dismissible;
	public final boolean animated;
	public aj4 sheetDelegate;
	public kj4 gestureDelegate;
	public final boolean attached;
}
