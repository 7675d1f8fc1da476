/*
 * Reads a track's width and height from a string such as 1920x1080, and swaps them when the
 * track's rotation is a quarter turn.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class SizeParser {
  public static final List EMPTY_LIST = ListDefaults.EMPTY;
  public static final Set IGNORED_VALUES = ArrayUtils.setOf(new String[] { "", "" });

  public static final ClipPair parseSize(TrackInfo trackInfo) {
    Iterable<String> split;
    String sizeString = trackInfo.sizeString;
    List<Integer> integerList;
    if (sizeString != null) {
      split = LogUtils.splitChars(sizeString, new char[] {'x'});
      ArrayList<Integer> list = new ArrayList<Integer>();
      for (String string : split) {
        Integer integer;
        if ((integer = NumberParser.parseInt(string)) != null) {
          list.add(integer);
        }
      }
      // Exactly two numeric parts are required, and unparseable parts are dropped first. So
      // 1920x1080x3, and 1920x with its empty tail, both give null.
      integerList = (list.size() == 2 ? list : null);
    } else {
      integerList = null;
    }
    ClipPair clipPair = null;
    if (integerList != null) {
      int intValue = ((Number)integerList.get(0)).intValue();
      int intValue1 = ((Number)integerList.get(1)).intValue();
      int rotation = trackInfo.rotation;
      // Negative angles are normalized first: -90 becomes 270, which is not a multiple of 180, so
      // 1920x1080 at -90 returns (1080, 1920).
      if (((rotation % 360 + 360) % 360 % 180 == 0)) {
        return new ClipPair(intValue, intValue1);
      }
      return new ClipPair(intValue1, intValue);
    }
    return clipPair;
  }
}
