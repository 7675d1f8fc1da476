package unnamed;

public interface IntConverter {

    int scaleUp(int i);

    int scaleDown(int i);

    int toPixels(int i);

    int fromPixels(int i);
}
