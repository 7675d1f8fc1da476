/*
 * Builds an AdLoader by reflection. The memoized factoryClass value is instantiated through its
 * no-argument constructor, configured, and built, and the built object then serves as the
 * AdLoaderProvider that create delegates to. Any failure along the way is rethrown as
 * AdLoadException.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public final class ReflectiveAdLoaderFactory implements AdLoaderProvider {
  public static final Lazy factoryClass =
      Memoizer.memoize(new CacheSize((byte) 10));

  @Override
  public AdLoader create(Context context, AdRequest3 adRequest,
      boolean enableReplayCache, LoadCallback callback) throws AdLoadException {
    try {
      final Class clazz = (Class) factoryClass.get();
      Object object = clazz.getConstructor().newInstance();

      Method setReplayCache =
          clazz.getMethod("setEnableReplayableCache", boolean.class);
      setReplayCache.invoke(object, Boolean.FALSE);

      Method build = clazz.getMethod("build");
      object = build.invoke(object);

      // Throws NullPointerException if build returned null, and the catch below wraps that
      // exception.
      object.getClass();
      AdLoaderProvider loaderProvider = (AdLoaderProvider) object;

      return loaderProvider.create(context, adRequest, enableReplayCache,
          callback);
    } catch (Exception exception) {
      throw new AdLoadException(exception);
    }
  }
}
