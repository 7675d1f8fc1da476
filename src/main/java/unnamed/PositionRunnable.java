/*
 * Defers a call to h with the stored row and column. Kind 0 reaches h through SourceA's A and
 * TargetA's d, and any other kind through SourceB's C and TargetB's d, so target must match the
 * kind or a cast fails.
 */
package unnamed;

public final class PositionRunnable implements Runnable {
	public final PositionHolder target;
	public final int row;
	public final int column;
	public final byte kind;

	@Override
	public final void run() {
        switch (this.kind) {
            case 0: {
                ((TargetA) ((SourceA) this.target).A).d.h(this.row, this.column);
                return;
            }
            default: {
                ((TargetB) ((SourceB) this.target).C).d.h(this.row, this.column);
                return;
            }
        }
	}

	public PositionRunnable(final PositionHolder target, final int row, final int column, byte b) {
		super();
        this.kind = b;
		this.target = target;
		this.row = row;
		this.column = column;
	}
}
