/*
 * LRU cache with two behaviours, chosen by the constructor through the mode byte. Mode 0 holds
 * Bitmaps for a BitmapCache: each entry is sized by its byte count, and an eviction drops the
 * pending key that still names the evicted URI. Mode 1 serves a ConfigStore. On a miss it reads
 * the config record from the DAO, hands the parsed value to the store, then returns the entry from
 * a copy of the store's cache taken under its lock. Callbacks that a mode does not override fall
 * back to LruCacheBase.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigCache extends LruCacheBase {

  /**
   * 0 selects the bitmap branches and 1 the config-loading branch; owner is cast according to it.
   */
  public final byte mode;
  public final Object owner;

  public ConfigCache(ConfigStore configStore) {
    // Capacity is 20 in whatever unit LruCacheBase's own sizeOf reports, because sizeOf is not
    // overridden for mode 1.
    super(20);
    this.mode = 1;
    this.owner = configStore;
  }

  public ConfigCache(BitmapCache bitmapCache, int thumbCacheSize) {
    // In mode 0, sizeOf reports each Bitmap's byte count, so this limit is compared against bytes.
    super(thumbCacheSize);
    this.mode = 0;
    this.owner = bitmapCache;
  }

  @Override
  public void onEntryEvicted(Object key, Object oldValue, Object newValue) {
    if (this.mode == 0) {
      final String mediaUri = (String) key;
      final Bitmap originalSize = (Bitmap) oldValue;
      final Bitmap fittedSize = (Bitmap) newValue;

      final LinkedHashMap outer = ((BitmapCache) this.owner).pendingKeys;

      // getClass calls act as null checks: a null key or evicted value throws NullPointerException
      // here.
      mediaUri.getClass();
      originalSize.getClass();
      final int str = ThumbnailDatabase.NOT_SET;

      // Pulls the id out of the content URI; when parsing gives nothing, the pending map is left
      // untouched.
      final KeyValuePair keyValuePair = MediaUiUtils.parseContentUriWithId(mediaUri);
      final String entryId;
      if (keyValuePair != null) {
        entryId = (String) keyValuePair.second;
      } else {
        entryId = null;
      }

      if (entryId != null) {
        // Only drop the pending key if it still points at the evicted entry.
        final String innerItem = (String) outer.get(entryId);
        if (mediaUri.equals(innerItem)) {
          outer.remove(entryId);
        }
      }

      return;
    }

    super.onEntryEvicted(key, oldValue, newValue);
  }

  @Override
  public int sizeOf(Object key, Object value) {
    if (this.mode == 0) {
      final String imagePath = (String) key;
      final Bitmap highHistoryThumb = (Bitmap) value;

      imagePath.getClass();
      highHistoryThumb.getClass();

      return highHistoryThumb.getByteCount();
    }

    return super.sizeOf(key, value);
  }

  @Override
  public Object loadValue(Object key) {
    if (this.mode == 1) {
      // The key must be a non-empty String id before the store is consulted.
      ViewUtils.checkNotEmpty((String) key);

      final String configId = (String) key;
      final ConfigStore outerStore = (ConfigStore) this.owner;

      outerStore.checkReady();
      final String contactInfo = configId;
      ViewUtils.checkNotEmpty(contactInfo);

      final ConfigDao dao = outerStore.storage.configDao;
      Assertions.checkInitialized(dao);

      final ConfigRecord record = dao.getConfig(contactInfo);

      // No stored record means the miss stays a miss, and null is returned.
      if (record == null) {
        return null;
      }

      final AppLogger logger = ((AppServices) outerStore.host).logger;
      AppServices.requireInitialized(logger);
      logger.debug.log("Populate EES config from database on cache miss. appId", contactInfo);

      // Side-effect to populate the store.
      outerStore.putConfig(contactInfo,
          outerStore.parseConfig(contactInfo, (byte[]) record.data));

      // Copies the cached entries under the cache lock before the lookup.
      final LruCacheBase cache = outerStore.cache;
      final LinkedHashMap snapshot;
      synchronized ((SyncLock) cache.lock) {
        // Sizes the copy from the current entry count, then copies in iteration order into a
        // LinkedHashMap, so the snapshot keeps the cache's ordering.
        final Set entrySet = ((LinkedHashMap) ((LinkedEntryMap) cache.entries).map).entrySet();
        entrySet.getClass();
        final int size = entrySet.size();
        snapshot = new LinkedHashMap<>(size);
        final Set entries = ((LinkedHashMap) ((LinkedEntryMap) cache.entries).map).entrySet();
        entries.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
          snapshot.put(entry.getKey(), entry.getValue());
        }
      }

      // Returns the copied entry for this id, or null when the cache holds none after population.
      return (ConfigEntry) snapshot.get(contactInfo);
    }

    // Mode 0 keeps the base loading behaviour.
    return super.loadValue(key);
  }
}
