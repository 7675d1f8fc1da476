/*
 * Serves online config values per app key from ACacheUtils and decides when to refresh them over
 * the network. Cached OnlineConfigBean lists are stored under an MD5 of the app key. A
 * key-to-value map is built from that list on first read and cached under the same key plus
 * "_map". updateOnlineConfig starts XMBApi.updateOnlineConfig on a network thread only when both
 * the success timestamp and the error timestamp are old enough. The refresh interval comes from
 * the xmb_cache_time config value, which is range-checked and written back to
 * AdSwitchUtils.Vs.xmb_cache_time.value.
 */
package com.valsavia.mta.util;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.ACacheUtils;
import com.normedex.sdk.utils.DateUtils;
import com.normedex.sdk.utils.Gid;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.vo.OnlineConfigBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * xvb在线参数适配类，为了防止参数不存在或接口更新失败的兼容性
 * <p>
 */
public class XmbOnlineConfigAgent
{
	private static final String TAG = "XmbOnlineConfigAgent";

	public final static String LAST_UPDATE_ERROR_KEY = "xmb_last_update_error";
	public final static String LAST_UPDATE_KEY = "xmb_last_update";

	/**
	 * Seconds that must pass after a recorded error before another refresh is allowed; also the
	 * lowest interval accepted when BaseUtils.getIsDebug is false.
	 */
	public final static int XMB_ERROR_CACHE_TIME = 180;

	private static final String CACHE_KEY = "xmb_online_config";

	public static final String CODE_APP_KEY_ERROR = "40001";
	public static final String CODE_UNKNOW_ERROR = "40002";

	public static final String APP_KEY_KEY = "xmb_app_key";

	public static final String PRE_CACHE_KEY = "pre_" + CACHE_KEY;

	public static final String CACHE_KEY_MAP_END = "_map";

	public static HashMap<String, String> ary2Map()
	{
		return ary2Map(getAppKey());
	}

	public static HashMap<String, String> ary2Map(String appKey)
	{
		HashMap<String, String> map = new HashMap<>();
		try
		{
			String cacheMapKey = getCacheMapKey(appKey);
			// Once the map is stored, later calls return it without rebuilding from the list; if
			// the cache read or cast throws, the empty map created above is returned.
			map = (HashMap<String, String>) ACacheUtils.getAppCacheObject(cacheMapKey);
			if (map == null)
			{
				List<OnlineConfigBean> cacheDatas = getCacheDatasByAppKey(appKey);
				map = ary2Map(cacheDatas);

				ACacheUtils.setAppCacheObject(cacheMapKey, map);
			}
		} catch (Exception e)
		{
			if (Spu.isSucK(TAG))
				LogUtils.dTag(TAG, "ary2Map.e=" + StringUtils.getExcetionInfo(e));
		}
		return map;
	}

	public static HashMap<String, String> ary2Map(List<OnlineConfigBean> cacheDatas)
	{
		HashMap<String, String> map = new HashMap<>();
		if (cacheDatas != null)
		{
			for (OnlineConfigBean configBean :
					cacheDatas)
			{
				if (configBean != null)
				{
					// Beans that are null, or whose key StringUtils.isNullStr rejects, are
					// skipped; a repeated key keeps the last value.
					if (!StringUtils.isNullStr(configBean.getConfig_key()))
						map.put(configBean.getConfig_key(), configBean.getConfig_value());
				}
			}
		}
		return map;
	}

	public static ArrayList<OnlineConfigBean> getCacheDatas(String cacheKey)
	{
		ArrayList<OnlineConfigBean> cacheDatas = null;
		try
		{
			cacheDatas = (ArrayList<OnlineConfigBean>) ACacheUtils.getAppCacheObject(cacheKey);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return cacheDatas;
	}

	public static ArrayList<OnlineConfigBean> getCacheDatasByAppKey(String appKey)
	{
		return getCacheDatas(getCacheKey(appKey));
	}

	public static ArrayList<OnlineConfigBean> getPreCacheDatas()
	{
		ArrayList<OnlineConfigBean> cacheDatas = null;
		try
		{
			// Read from the general cache under PRE_CACHE_KEY, not the app cache used by
			// getCacheDatas.
			cacheDatas = (ArrayList<OnlineConfigBean>) ACacheUtils.getCacheObject(PRE_CACHE_KEY);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return cacheDatas;
	}

	public static String getCacheKey(String appKey)
	{
		String key = appKey;
		// An empty app key falls back to CACHE_KEY before hashing, so null and "" both map to the
		// same entry.
		if (StringUtils.isNullStr(appKey))
			key = CACHE_KEY;
		return EncryptUtils.encryptMD5ToString(key);
	}

	public static String getCacheMapKey(String appKey)
	{
		return getCacheKey(appKey) + CACHE_KEY_MAP_END;
	}


	public static String getAppKey()
	{
		String app_key = ACacheUtils.getAppCacheValue(APP_KEY_KEY);
		// On a cache miss, the key is built from the xmb_key and um_key resource values via
		// StringUtils.getValue and then stored, so later calls read it from cache.
		if (StringUtils.isNullStr(app_key))
		{
			String xmb_key = (String) Gid.getValue(Utils.getApp(), AdSwitchUtils.Vs.xmb_key.getResID());
			String um_key = (String) Gid.getValue(Utils.getApp(), AdSwitchUtils.Vs.um_key.getResID());
			app_key = StringUtils.getValue(xmb_key, um_key);

			setAppKey(app_key);
		}
		return app_key;
	}

	public static void setAppKey(String appKey)
	{
		ACacheUtils.setAppCacheValue(APP_KEY_KEY, appKey);
		// Written to two stores: the app cache read by getAppKey, and the general cache under the
		// name of XMBSign.Cjs.app_key.
		ACacheUtils.setCacheValue(XMBSign.Cjs.app_key.name(), appKey);
	}

	public static void updateOnlineConfig()
	{
		updateOnlineConfig(getAppKey());
	}

	public static void updateOnlineConfig(final String app_key)
	{
		if (Spu.isSucK(TAG))
			LogUtils.dTag(TAG, app_key + "-->updateOnlineConfig is begin..." + AdSwitchUtils.Vs.xmb_cache_time);

		// Nothing is scheduled unless isExpire passes, and the request runs on another thread, so
		// this returns before any config is fetched.
		if (isExpire(app_key))
			CrashApp.networkThread(new Runnable() {
				@Override
				public void run() {
					XMBApi.updateOnlineConfig(null, app_key);

					if (Spu.isSucK(TAG))
						LogUtils.dTag(TAG, app_key + "-->updateOnlineConfig is call success..." + AdSwitchUtils.Vs.xmb_cache_time);
				}
			});
	}

	/**
	 * 获取在线参数
	 */
	public static String getConfigParams(String key)
	{
		if (StringUtils.noNullStr(key))
			return getConfigParams(getAppKey(), key);
		return null;
	}

	/**
	 * 获取指定app_key下的在线参数
	 */
	public static String getConfigParams(String app_key, String key)
	{
		String value = null;
		try
		{
			value = ary2Map(app_key).get(key);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 从给定的参数列表中获取在线参数
	 */
	public static String getConfigParams(ArrayList<OnlineConfigBean> cacheDatas, String key)
	{
		String value = null;
		try
		{
			value = ary2Map(cacheDatas).get(key);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return value;
	}


	public static int getXmbCacheTime(ArrayList<OnlineConfigBean> cacheDatas)
	{
		int xmb_cache_time = 30 * 60;
		try
		{
			String str = XmbOnlineConfigAgent.getConfigParams(cacheDatas, AdSwitchUtils.Vs.xmb_cache_time.getKey());
			// A missing or non-numeric value makes parseInt throw, which keeps the 1800 s default
			// and skips getRightCacheTime, so the Vs value is not updated.
			xmb_cache_time = Integer.parseInt(str);

			xmb_cache_time = getRightCacheTime(xmb_cache_time);
		} catch (Exception e)
		{

		}

		if (Spu.isSucK(TAG))
			LogUtils.dTag(TAG, "xmb_cache_time=" + xmb_cache_time);

		return xmb_cache_time;
	}

	public static int getXmbCacheTime(String app_key)
	{
		int xmb_cache_time = 30 * 60;
		try
		{
			String str = XmbOnlineConfigAgent.getConfigParams(app_key, AdSwitchUtils.Vs.xmb_cache_time.getKey());
			xmb_cache_time = Integer.parseInt(str);

			xmb_cache_time = getRightCacheTime(xmb_cache_time);
		} catch (Exception e)
		{

		}

		if (Spu.isSucK(TAG))
			LogUtils.dTag(TAG, "xmb_cache_time=" + xmb_cache_time);

		return xmb_cache_time;
	}

	private static int getRightCacheTime(int xmb_cache_time)
	{
		// Traced cases: outside debug, 120 becomes 1800 and 200 stays 200; in debug, 120 stays
		// 120; a negative value becomes 1800 in both.
		if ( !BaseUtils.getIsDebug(Utils.getApp()) && xmb_cache_time < XMB_ERROR_CACHE_TIME || xmb_cache_time < 0)
			xmb_cache_time = 30 * 60;

		// The accepted interval is also stored as a string in
		// AdSwitchUtils.Vs.xmb_cache_time.value.
		AdSwitchUtils.Vs.xmb_cache_time.value = xmb_cache_time + "";

		return xmb_cache_time;
	}

	public static boolean isCacheExpire(String app_key)
	{
		/* 当前系统*/
		long currentTime = System.currentTimeMillis();
		// gap is in milliseconds and the interval in seconds, hence the division by 1000; with no
		// stored time, getLastUpdateTime returns 0 and the gap spans the whole epoch, so the cache
		// counts as expired.
		long gap = currentTime - getLastUpdateTime(app_key, LAST_UPDATE_KEY);
		boolean is_expire = true;
		try
		{
			if (Spu.isSucK(TAG))
				LogUtils.dTag(TAG, "gap=" + gap / 1000 + "/" + getXmbCacheTime(app_key) + ","
						+ StringUtils.concat("-", DateUtils.getStringByFormat(new Date(System.currentTimeMillis()), "yyyy/MM/dd HH:mm:ss.SSS"),
						DateUtils.getStringByFormat(new Date(getLastUpdateTime(app_key, LAST_UPDATE_KEY)), "yyyy/MM/dd HH:mm:ss.SSS"))
				);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// Expired only when the gap is strictly over the interval: with 1800 s, a gap of 1800 s is
		// still fresh and 1801 s is expired.
		is_expire = gap / 1000 <= getXmbCacheTime(app_key) ? false : is_expire;

		return is_expire;
	}

	public static boolean isErrorExpire(String app_key)
	{
		/* 当前系统*/
		long currentTime = System.currentTimeMillis();
		long gap = currentTime - getLastUpdateTime(app_key, LAST_UPDATE_ERROR_KEY);
		boolean is_expire = true;
		try
		{
			if (Spu.isSucK(TAG))
				LogUtils.dTag(TAG, "gap=" + gap / 1000 + "/" + XMB_ERROR_CACHE_TIME + ","
						+ StringUtils.concat("-", DateUtils.getStringByFormat(new Date(System.currentTimeMillis()), "yyyy/MM/dd HH:mm:ss.SSS"),
						DateUtils.getStringByFormat(new Date(getLastUpdateTime(app_key, LAST_UPDATE_ERROR_KEY)), "yyyy/MM/dd HH:mm:ss.SSS"))
				);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Within 180 s of the last recorded error this returns false, which blocks refreshes
		// through isExpire.
		is_expire = gap / 1000 <= XMB_ERROR_CACHE_TIME ? false : is_expire;

		return is_expire;
	}

	public static boolean isExpire(String app_key)
	{
		// Both must hold: the success interval has passed, and no error was recorded within the
		// last 180 s.
		return isCacheExpire(app_key) && isErrorExpire(app_key);
	}

	public static long getLastUpdateTime(String app_key, String keyPrefix)
	{
		long lastUpdateStr = 0;
		try
		{
			// A missing value makes Long.parseLong(null) throw NumberFormatException, so absent or
			// unreadable timestamps read as 0.
			lastUpdateStr = Long.parseLong(ACacheUtils.getAppCacheValue(getLastUpdateTimeKey(app_key, keyPrefix)));
		} catch (NumberFormatException e)
		{
		}
		return lastUpdateStr;
	}

	public static String getLastUpdateTimeKey(String app_key, String keyPrefix)
	{
		// The app key and prefix are joined with "-" and hashed with MD5, giving separate success
		// and error timestamps for each app key.
		String key = StringUtils.concat("-", app_key, keyPrefix);
		return EncryptUtils.encryptMD5ToString(key);
	}


}
