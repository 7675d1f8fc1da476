/*
 * Creates a LoadTask for a given zzcch request.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcch;

public interface CchRequestFactory {
    LoadTask create(zzcch request);
}
