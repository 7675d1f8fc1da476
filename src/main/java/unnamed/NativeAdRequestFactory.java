/*
 * Provider whose get builds an object chosen by kind. Kind 0 gives a NativeResponse with a new
 * random UUID, the current version info, the type "native" and an empty JSON object. Any other
 * kind gives a NativeRequest that pairs the version info with the default NativeConfig, which is
 * validated first.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzt;

import java.util.UUID;

import org.json.JSONObject;

public final class NativeAdRequestFactory implements ComponentProvider {
    public final byte kind;
    public final VersionInfoProvider provider;

    public NativeAdRequestFactory(final VersionInfoProvider provider, final byte kind) {
        this.kind = kind;
        this.provider = provider;
    }

    public final NativeRequest buildNativeRequest() {
        final VersionInfoParcel versionInfo = this.provider.getVersionInfo();
        final NativeConfig default1 = NativeConfigs.DEFAULT;
        RequestValidator.validate(default1);
        return new NativeRequest(versionInfo, default1);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                return this.buildNativeRequest();
            }
            case 0: {
                final VersionInfoParcel versionInfo = this.provider.getVersionInfo();
                zzt.zzc();
                return new NativeResponse(UUID.randomUUID().toString(), versionInfo, "native", new JSONObject(), true);
            }
        }
    }
}
