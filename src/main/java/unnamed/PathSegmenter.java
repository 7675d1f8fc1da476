/*
 * Copies the part of a measured path between two distances into the Path of a PathHolder, and logs
 * an error when no holder is given.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathSegmenter {
    public final PathMeasure measure;

    public PathSegmenter(PathMeasure pathMeasure) {
        this.measure = pathMeasure;
    }

    public final void extractSegment(float start, float stop, PathHolder destination) {
        if (destination != null) {
            // true makes the segment start with a moveTo; getSegment appends the segment to the
            // destination path rather than replacing it.
            this.measure.getSegment(start, stop, destination.path, true);
        } else {
            Logger2.error("Unable to obtain android.graphics.Path");
        }
    }
}
