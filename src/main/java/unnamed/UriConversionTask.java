/*
 * Converts a list of items to Uri objects and hands them, in the same order, to
 * VideoTrimHelper.openUris with the stored VideoChooser, then returns Unit. mode picks how items
 * are read: 0 treats them as ChooserVideo entries and parses each path, and any other value treats
 * them as strings.
 */
package unnamed;

import android.net.Uri;

import com.torvino.VidTrim.VideoChooser;

import java.util.ArrayList;
import java.util.List;

public final class UriConversionTask implements TimeSupplier {
    public final List items;
    public final byte mode;
    public final VideoChooser chooser;

    public UriConversionTask(VideoChooser videoChooser, List list, byte b) {
        this.mode = b;
        this.chooser = videoChooser;
        this.items = list;
    }

    @Override
    public final Object getNowMillis() {
        Unit unit = Unit.INSTANCE;
        byte b = this.mode;
        List list = this.items;
        VideoChooser videoChooser = this.chooser;
        // An element whose type does not match the chosen mode fails with ClassCastException when
        // the loop reads it.
        switch (b) {
            case 0:
                int defaultZero = VideoChooser.DEFAULT_ZERO;
                VideoTrimHelper videoTrimHelper = HelperHolder.DEFAULT;
                Iterable<ChooserVideo> iterable = list;
                // The result list is presized from CollectionUtils.sizeOrDefault, with 10 given as
                // the fallback.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (ChooserVideo chooserVideo : iterable) {
                    Uri parse = Uri.parse(chooserVideo.path);
                    arrayList.add(parse);
                }
                VideoTrimHelper.openUris(videoChooser, arrayList);
                return unit;
            default:
                VideoTrimHelper videoTrimHelper2 = HelperHolder.DEFAULT;
                Iterable<String> iterable2 = list;
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
                // Every non-zero mode takes this branch, parsing each string directly.
                for (String str : iterable2) {
                    Uri parse2 = Uri.parse(str);
                    arrayList2.add(parse2);
                }
                VideoTrimHelper.openUris(videoChooser, arrayList2);
                return unit;
        }
    }
}
