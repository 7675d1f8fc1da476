/*
 * Maps a transition segment to an animation setting: mode 0 yields a shape and any other mode a
 * spring spec. Each is taken from the enter parameters for PreEnter to Visible, from the exit
 * parameters for Visible to PostExit, and from PaddingModifiers defaults otherwise.
 */
package unnamed;

public final class TransitionBoundsMapper implements ValueMapper {
    public final byte mode;
    public final TransitionNodes state;

    public TransitionBoundsMapper(TransitionNodes node, byte type) {
        this.mode = type;
        this.state = node;
    }

    @Override
    public final Object transform(Object object) {
        Transition end = Transition.PostExit;
        Transition start = Transition.Visible;
        Transition middle = Transition.PreEnter;
        // anim holds both enter and exit parameter sets; which one is read depends only on the
        // segment.
        TransitionNodes anim = this.state;

        TransitionSegment segment = (TransitionSegment) object;
        Object output = null;
        // mode 0 picks the shape, any other mode the spring spec
        switch (mode) {
            case 0: {
                if(segment.isBetween(middle, start)) {
                    ShapeParams shapeParams = anim.enter.params.shapeParams;
                    if(shapeParams != null) {
                        output = shapeParams.shape;
                    } 
                } else if (segment.isBetween(start, end)) {
                    ShapeParams shapeParams = anim.exit.params.shapeParams;
                    if(shapeParams != null) {
                        output = shapeParams.shape;
                    } 
                } else {
                    output = PaddingModifiers.defaultShape;
                }

                // A missing shapeParams and a null shape both end in defaultShape.
                if ((output != null)) {
                    return output;
                }
                return PaddingModifiers.defaultShape;
            }
            
            default: {
                // Only missing SpringParams fall back to defaultSpring; a present but null spec is
                // returned as is.
                if(segment.isBetween(middle, start)) {
                    SpringParams springParams = anim.enter.params.spring;
                    if(springParams != null) {
                        output  = springParams.spec;
                    } else {
                        output = PaddingModifiers.defaultSpring;
                    }
                } else if (segment.isBetween(start, end)) {
                    SpringParams springParams = anim.exit.params.spring;
                    if(springParams != null) {
                        output = springParams.spec;
                    } else {
                        output = PaddingModifiers.defaultSpring;
                    }
                } else {
                    // Any other segment gets defaultSpring.
                    output = PaddingModifiers.defaultSpring;
                }

                return output;
            }
        }
    }
}
