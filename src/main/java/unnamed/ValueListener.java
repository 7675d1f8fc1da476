package unnamed;

public interface ValueListener {
    void onCountChanged(int i);

    void onIndexChanged(int i);

    void onVolumeChanged(int i, float f);
}
