package unnamed;

public interface IntConverter {

    int scaleUp(int value);

    int scaleDown(int value);

    int toPixels(int value);

    int fromPixels(int value);
}
