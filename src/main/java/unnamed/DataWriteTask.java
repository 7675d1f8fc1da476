/*
 * When the task result is successful, serializes the data source's AppInstallDetails to bytes and
 * writes them through the result's LogCallback with the stored mode. On failure it returns FALSE
 * without reading the source.
 */
package unnamed;

public final class DataWriteTask implements TaskAction {
    public final short mode;
    public final DataSource dataSource;

    public DataWriteTask(DataSource dataSource, int mode) {
        this.dataSource = dataSource;
        // Narrowed to short, so out-of-range values wrap: 65537 becomes 1.
        this.mode = (short) mode;
    }

    @Override
    public final Object execute(TaskResult result) {
        if (result.isSuccessful()) {
            LogCallback callback = (LogCallback) result.getResult();
            byte[] byteArray = ((AppInstallDetails) this.dataSource.get()).toByteArray();
            callback.getClass();
            DataWriter writer = new DataWriter(callback, byteArray);
            writer.mode = this.mode;
            writer.write();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
