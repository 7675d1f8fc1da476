package unnamed;

public interface ResumeCallback {
    ContinuationContext getContext();

    void resumeWith(Object obj);
}
