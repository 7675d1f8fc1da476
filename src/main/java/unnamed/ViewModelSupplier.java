/*
 * Lazy supplier whose mode picks what it computes from a TextState. Modes 0 and 1 run a named job
 * through state.runner, using a ResultCallback that writes into a fresh StateHolder, and return
 * what it stored. Mode 1's job is itself a mode-2 supplier. Mode 2, and any other mode, builds a
 * TextBox from the current track.
 */
package unnamed;

public final class ViewModelSupplier implements ActionCallback {
    public final byte mode;
    public final TextState state;
    public final SubscriptionHelper helper;

    public ViewModelSupplier(TextState state, SubscriptionHelper helper, byte mode) {
        this.mode = mode;
        this.state = state;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ActionModeInvalidator config = this.state.dataBuilderConfig;
                DataMapper mapper = new DataMapper(this.helper, (byte) 5);
                StateHolder holder = new StateHolder();
                this.state.runner.execute("dataBuilder", config, new ResultCallback(holder, mapper, (byte) 3));
                // execute must have filled holder.value before it returns; if it is still null,
                // throwUninitialized is called and the throw null after it means this path never
                // returns.
                Object result = holder.value;
                if (result == null) {
                    ObjectUtils.throwUninitialized("result");
                    throw null;
                }
                return (DataResult)result;
            }
            case 1: {
                ActionModeInvalidator config = this.state.positionerConfig;
                // A mode-2 supplier on the same state and helper does the positioning inside the
                // runner.
                ViewModelSupplier positioner = new ViewModelSupplier(this.state, this.helper, (byte) 2);
                StateHolder holder = new StateHolder();
                this.state.runner.execute("positioner", config, new ResultCallback(holder, positioner, (byte) 3));
                Object result = holder.value;
                if (result == null) {
                    ObjectUtils.throwUninitialized("result");
                    throw null;
                }
                return (TextBox)result;
            }
            default: {
                Object current = this.state.trackSource.get();
                // A track that reports not present is treated like no track; a null from
                // trackSource fails at the cast's isPresent call.
                Track track = (Track) (((Track) current).isPresent() ? current : null);
                // With no track the empty TextBox is returned; otherwise the helper positions the
                // track's value at time 0.
                return (track == null ? TextBox.EMPTY : this.helper.forTrack(track).position(track.getOrNull(0L)));
            }
        }
    }
}
