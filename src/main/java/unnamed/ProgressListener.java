package unnamed;

public interface ProgressListener {
    void onComplete();

    void onProgress(int i);
}
