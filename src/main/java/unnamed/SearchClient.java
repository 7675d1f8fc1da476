/*
 * Client that wraps a search string in a request and sends it through the inherited execute,
 * returning its ResultTask.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class SearchClient extends BaseClient {

    public static final int DEFAULT_VALUE = 0;

    public SearchClient(Context context, AnchorBuilder anchorBuilder, ClientOptions options, ClientSettings settings) {
        super(context, anchorBuilder, options, settings);
    }

    public final ResultTask search(String str) {
        RequestBuilder builder = RequestBuilder.create();
        // The query travels in a ServiceLog tagged 4, and execute gets 0 as its first argument.
        builder.call = new ServiceLog(str, (byte) 4);
        return execute(0, builder.build());
    }

    // Built once when the class loads; the pair itself is not kept.
    static {
        Pair.create(new ClientKey((byte) 22), ApiFactory.create(null));
    }
}
