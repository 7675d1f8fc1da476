/*
 * Adapts a mediation NativeAdMapper to the NativeAdProvider interface, forwarding most getters and
 * actions straight to the mapper. Android objects cross the boundary as WrappedObject: outgoing
 * views are boxed in ObjectBox, and incoming ones are unwrapped and cast. Images are converted to
 * NativeImage. A few provider members return null without consulting the mapper.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeAdMapperWrapper extends NativeAdProvider {
    public final NativeAdMapper mapper;

    public NativeAdMapperWrapper(NativeAdMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final float getAspectRatio() {
        return this.mapper.getDuration();
    }

    @Override
    public final float getCurrentTime() {
        return this.mapper.getCurrentTime();
    }

    @Override
    public final zzea getClientController() {
        // Always null, as are getSecondaryInfo and getExtraObject.
        return null;
    }

    @Override
    public final SecondaryAdInfo getSecondaryInfo() {
        return null;
    }

    @Override
    public final String getHeadline() {
        return this.mapper.getHeadline();
    }

    @Override
    public final List getImages() {
        List<NativeAd.Image> images = this.mapper.getImages();
        List<NativeImage> imageList = new ArrayList<>();
        List<NativeAd.Image> images2 = images;
        // A null image list from the mapper yields an empty list, not null.
        if (images2 != null) {
            for (NativeAd.Image image : images2) {
                // Each image keeps its drawable, URI and scale; the last NativeImage argument is
                // always null.
                imageList.add(new NativeImage(image.getDrawable(), image.getUri(), image.getScale(), image.zza(), image.zzb(), null));
            }
        }
        return imageList;
    }

    @Override
    public final String getBody() {
        return this.mapper.getBody();
    }

    @Override
    public final NativeImageSource getIcon() {
        NativeAd.Image icon = this.mapper.getIcon();
        // A missing icon maps to null instead of a NativeImage.
        if (icon != null) {
            return new NativeImage(icon.getDrawable(), icon.getUri(), icon.getScale(), icon.zza(), icon.zzb(), null);
        }
        return null;
    }

    @Override
    public final String getCallToAction() {
        return this.mapper.getCallToAction();
    }

    @Override
    public final String getAdvertiser() {
        return this.mapper.getAdvertiser();
    }

    @Override
    public final double getStarRating() {
        Double starRating = this.mapper.getStarRating();
        // A null rating is reported as -1.0 to fit the primitive return; for example, no rating
        // gives -1.0 and a rating of 4.5 gives 4.5.
        if (starRating != null) {
            return starRating;
        }
        return -1.0d;
    }

    @Override
    public final String getStore() {
        return this.mapper.getStore();
    }

    @Override
    public final String getPrice() {
        return this.mapper.getPrice();
    }

    @Override
    public final WrappedObject getExtraObject() {
        return null;
    }

    @Override
    public final Bundle getExtras() {
        return this.mapper.getExtras();
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return this.mapper.getOverrideImpressionRecording();
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return this.mapper.getOverrideClickHandling();
    }

    @Override
    public final float getMediaContentAspectRatio() {
        return this.mapper.getMediaContentAspectRatio();
    }

    @Override
    public final void trackViews(WrappedObject containerView, WrappedObject clickableViews, WrappedObject nonClickableViews) {
        // The wrapped arguments must hold a View and two HashMaps; any other content fails the
        // casts with ClassCastException.
        this.mapper.trackViews((View) ObjectBox.unwrap(containerView), (HashMap) ObjectBox.unwrap(clickableViews), (HashMap) ObjectBox.unwrap(nonClickableViews));
    }

    @Override
    public final WrappedObject getMediaView() {
        View view = this.mapper.zza();
        // A null view gives null rather than an ObjectBox holding null, and getAdChoicesContent
        // does the same.
        if (view == null) {
            return null;
        }
        return new ObjectBox(view);
    }

    @Override
    public final WrappedObject getAdChoicesContent() {
        View adChoicesContent = this.mapper.getAdChoicesContent();
        if (adChoicesContent == null) {
            return null;
        }
        return new ObjectBox(adChoicesContent);
    }

    @Override
    public final void untrackView(WrappedObject view) {
        // The wrapped object must hold a View, as in handleClick.
        this.mapper.untrackView((View) ObjectBox.unwrap(view));
    }

    @Override
    public final void handleClick(WrappedObject view) {
        this.mapper.handleClick((View) ObjectBox.unwrap(view));
    }

    @Override
    public final void recordImpression() {
        this.mapper.recordImpression();
    }

    @Override
    public final void destroy() {
        this.mapper.destroy();
    }
}
