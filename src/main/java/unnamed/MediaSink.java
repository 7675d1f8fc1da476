/*
 * Media sink contract whose d may throw the same k32 type that b receives.
 */
package unnamed;

public interface MediaSink {
    void b(k32 exception);

    void e(int i);

    void h(long j);

    boolean c(int i, androidx.media3.common.b format);

    w85 d(androidx.media3.common.b format) throws k32;
}
