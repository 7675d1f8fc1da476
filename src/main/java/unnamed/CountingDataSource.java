/*
 * Wraps another data source, forwards every call to it and counts the bytes read through it. open
 * records the request URI first. Once the upstream open returns or throws, it replaces that URI
 * with the upstream's resolved URI and copies the upstream's response headers.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class CountingDataSource implements DataSource2 {
    /**
     * Running total across every open, because open does not reset it.
     */
    public long bytesRead;
    public final DataSource2 upstream;
    public Uri uri = Uri.EMPTY;
    public Map responseHeaders = Collections.EMPTY_MAP;

    public CountingDataSource(DataSource2 dataSource) {
        dataSource.getClass();
        this.upstream = dataSource;
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final void addTransferListener(TransferObserver transferObserver) {
        transferObserver.getClass();
        this.upstream.addTransferListener(transferObserver);
    }

    @Override
    public final long open(DataRequest dataRequest) throws UnsupportedEncodingException, HttpSourceException, RequestException {
        this.uri = dataRequest.uri;
        this.responseHeaders = Collections.EMPTY_MAP;
        DataSource2 dataSource = this.upstream;
        try {
            return dataSource.open(dataRequest);
        } finally {
            Uri src = dataSource.getUri();
            // A null resolved URI keeps the request URI stored above.
            if (src != null) {
                this.uri = src;
            }
            this.responseHeaders = dataSource.getResponseHeaders();
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws EOFException, InterruptedIOException, SourceException, ContentSourceException, StreamReadException, AssetSourceException, CacheSourceException, FileSourceException {
        int i3 = this.upstream.read(bArr, i, i2);
        // -1 marks the end of input and is not counted; a read that returns 5 adds 5.
        if (i3 != -1) {
            this.bytesRead += i3;
        }
        return i3;
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void close() throws SourceException, ContentSourceException, AssetSourceException, CacheSourceException, FileSourceException {
        this.upstream.close();
    }
}
