/*
 * Continuation frame for ProjectRepository.saveThumbnail: continueWith stores the incoming result
 * and calls saveThumbnail again, passing this frame.
 */
package unnamed;

import java.io.File;

public final class ResumableFileStep extends ContinuationBase {
    public File file;
    public Object result;
    public int label;
    public final ProjectRepository repository;

    public ResumableFileStep(ProjectRepository repository, ContinuationBase completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object continueWith(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits; e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveThumbnail(0L, null, this);
    }
}
