/*
 * Holds the suspended state of the owner's resolvePath call. On resume it stores the result, sets
 * the sign bit of label and calls resolvePath again with itself.
 */
package com.torvino.VidTrim;

import unnamed.ContinuationBase;

public final class VideoDetailsContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final VideoDetails.PathResolverViewModel owner;

    public VideoDetailsContinuation(VideoDetails.PathResolverViewModel owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return owner.resolvePath(null, null, 0L, this);
    }
}
