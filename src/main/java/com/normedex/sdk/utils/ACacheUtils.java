package com.normedex.sdk.utils;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.util.XMBSign;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

public class ACacheUtils {
    private static final String TAG = "ACacheUtils";
    /**
     * Each call goes back to ACache.get, so no store instance is held in this class.
     */
    public static ACache getAppFileACache(){
        return ACache.get(new File(Utils.getApp().getFilesDir(), "AppFileACache"));
    }
    public static ACache getAppACache(){
        return ACache.get(Utils.getApp());
    }
    /**
     * Falls back to the internal files store when the permission check fails, throws or raises an
     * Error. That includes getCachePath returning null, where new File throws. In that case the
     * mirrored setters write the same store twice.
     */
    public static ACache getSdACache(){
        try {
            if (AppUtils.hasSDCardPermission(Utils.getApp())) {
                return ACache.get(new File(getCachePath()));
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
        }catch (Error error){
            error.printStackTrace();
            LogUtils.eTag(TAG, error.toString());
        }
        return getAppFileACache();
    }

    /**
     * A null object is skipped rather than stored, and saveTime is handed to ACache as the entry's
     * lifetime.
     */
    public static void setAppFileCacheObject(String key,Serializable serializable,int saveTime) {
        try {
            if (serializable != null) {
                getAppFileACache().put(key, serializable,saveTime);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }
    public static void setAppFileCacheObject(String key,Serializable serializable) {
        try {
            if (serializable != null) {
                getAppFileACache().put(key, serializable);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * 从缓存中获取对象
     * @param key String 键值
     * @return Object
     * @see Object
     */
    public static Object getAppFileCacheObject(String key) {
        // Returns null both for a missing key and for a failed read, since the exception is only
        // logged.
        Object serializable = null;
        try {
            serializable = getAppFileACache().getAsObject(key);
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
        }
        return serializable;
    }

    public static void setAppFileCacheValue(String key, String value, int saveTime) {
        try {
            // A value that noNullStr rejects is not written, and any earlier entry for the key
            // stays in place rather than being cleared.
            if (StringUtils.noNullStr(value)) {
                getAppFileACache().put(key, value, saveTime);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    public static void setAppFileCacheValue(String key, String value) {
        try {
            if (StringUtils.noNullStr(value)) {
                getAppFileACache().put(key, value);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * 从缓存中获取键值
     * @param key String 键值
     * @return String
     */
    public static String getAppFileCacheValue(String key) {
        String value = null;
        try {
            value = getAppFileACache().getAsString(key);
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
        return value;
    }




    /**
     * Same rules as the files-store helpers, but against the store ACache.get returns for the
     * application context.
     */
    public static void setAppCacheObject(String key,Serializable serializable,int saveTime) {
        try {
            if (serializable != null) {
                getAppACache().put(key, serializable,saveTime);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }
    public static void setAppCacheObject(String key,Serializable serializable) {
        try {
            if (serializable != null) {
                getAppACache().put(key, serializable);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * 从缓存中获取对象
     * @param key String 键值
     * @return Object
     * @see Object
     */
    public static Object getAppCacheObject(String key) {
        Object serializable = null;
        try {
            serializable = getAppACache().getAsObject(key);
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
        }
        return serializable;
    }

    public static void setAppCacheValue(String key, String value, int saveTime) {
        try {
            if (StringUtils.noNullStr(value)) {
                getAppACache().put(key, value, saveTime);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    public static void setAppCacheValue(String key, String value) {
        try {
            if (StringUtils.noNullStr(value)) {
                getAppACache().put(key, value);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * 从缓存中获取键值
     * @param key String 键值
     * @return String
     */
    public static String getAppCacheValue(String key) {
        String value = null;
        try {
            value =  getAppACache().getAsString(key);
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
        return value;
    }


    /**
     * The files store is written first. If that put throws, the external write is skipped.
     */
    public static void setCacheValue(String key, String value, int saveTime) {
        try {
            if (StringUtils.noNullStr(value)) {
                getAppFileACache().put(key, value, saveTime);
                getSdACache().put(key, value, saveTime);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    public static void setCacheValue(String key, String value) {
        try {
            if (StringUtils.noNullStr(value)) {
                getAppFileACache().put(key, value);
                getSdACache().put(key, value);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * 从缓存中获取键值
     * @param key String 键值
     * @return String
     */
    public static String getCacheValue(String key) {
        String value = null;
        try {
            // Both copies are read before deciding. A value present only in the files store is
            // written back to the external store with the untimed put, so any lifetime it had is
            // not carried over.
            String sdCache    = getSdACache().getAsString(key);
            String filesCache = getAppFileACache().getAsString(key);
            if(StringUtils.isNullStr(sdCache) && StringUtils.noNullStr(filesCache)){
                getSdACache().put(key,filesCache);
            }
            // The external read is passed first to StringUtils.getValue, which settles which of
            // the two reads is returned.
            value =  StringUtils.getValue(sdCache,filesCache);
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
        return value;
    }
    public static void setCacheObject(String key,Serializable serializable,int saveTime) {
        try {
            if (serializable != null) {
                getAppFileACache().put(key, serializable,saveTime);
                getSdACache().put(key, serializable,saveTime);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }


    public static void setCacheObject(String key,Serializable serializable) {
        try {
            if (serializable != null) {
                getAppFileACache().put(key, serializable);
                getSdACache().put(key, serializable);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * 从缓存中获取对象
     * @param key String 键值
     * @return Object
     * @see Object
     */
    public static Object getCacheObject(String key) {
        Object serializable = null;
        try {
            // Same repair as getCacheValue for objects. For example, external null and files X
            // returns X and stores X externally with no lifetime. When both stores hold an object,
            // the external one wins.
            serializable =  getSdACache().getAsObject(key);
            Object  serializable2 = getAppFileACache().getAsObject(key);
            if(serializable==null && serializable2!=null) {
                getSdACache().put(key,(Serializable)serializable2);
            }
            serializable = serializable!=null?serializable:serializable2;
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
        return serializable;
    }


    /**
     * Removes the key from all three stores. A key that noNullStr rejects is ignored.
     */
    public static void removeObject(String key) {
        try {
            if (StringUtils.noNullStr(key)) {
                getAppACache().remove(key);
                getSdACache().remove(key);
                getAppFileACache().remove(key);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * Stops at the first store that throws. When no external store is available, the files store
     * is cleared twice.
     */
    public static void clearObject() {
        try {
            getAppACache().clear();
            getSdACache().clear();
            getAppFileACache().clear();
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
    }

    /**
     * Builds <external root>/.<MD5 hex of the package name> and creates that directory. When
     * noNullStr rejects the external root, that value is returned unchanged and no directory is
     * made. On an exception, the last value assigned is returned.
     */
    public static String getCachePath(){
        String result = null;
        try {
            result = com.blankj.utilcode.util.SDCardUtils.getSDCardPathByEnvironment();
            if (StringUtils.noNullStr(result)) {
                Context context = Utils.getApp();
                // The fixed name is used only without an application context, and then the hashed
                // folder name no longer depends on the package.
                String packageName = context!=null?context.getPackageName():"cache_path_xvx";
                result = result+File.separator+"."+ EncryptUtils.encryptMD5ToString(packageName);
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(result);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An ID is computed only when none is cached, so the first result is returned on later calls
     * until removeObject or clearObject drops the CombinedID key.
     */
    public static String getCombinedID() {
        String cacheID = getCacheCombinedID();
        try {
            if (StringUtils.isNullStr(cacheID)) {
                // Example: getMyIMEI "u1", manufacturer "M" and model "X" give the input "u1MX".
                // The series saved is "xcodeu1MXxbz" plus the current milliseconds, and the ID is
                // the MD5 hex of "u1MX". The series is written before the ID.
                String deviceInfoBeforeMD5  = getMyIMEI() + DeviceUtils.getManufacturer() + DeviceUtils.getModel();
                String deviceInfoAfterMD5	= EncryptUtils.encryptMD5ToString(deviceInfoBeforeMD5);
                setCacheSeries("xcode" + deviceInfoBeforeMD5 + "xbz" + System.currentTimeMillis());
                cacheID	= deviceInfoAfterMD5;
                setCacheCombinedID(cacheID);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
        return cacheID;
    }

    /**
     * Works like getCombinedID() except that flavorName, matched ignoring case, changes the hash
     * input. "BSQ" adds the MAC address and Android ID, "VEdit" adds the Android ID, and any other
     * name keeps the default. A cached ID is returned whichever flavor produced it.
     */
    public static String getCombinedID(String flavorName) {
        String cacheID = getCacheCombinedID();
        try {
            if (StringUtils.isNullStr(cacheID)) {
                String deviceInfoBeforeMD5  = getMyIMEI() + DeviceUtils.getManufacturer() + DeviceUtils.getModel();
                if(StringUtils.equalsIgnoreCase(flavorName,"BSQ")){
                    deviceInfoBeforeMD5  = getMyIMEI() + getMyMacAddress() + DeviceUtils.getManufacturer() + DeviceUtils.getModel() + DeviceUtils.getAndroidID();
                }else if(StringUtils.equalsIgnoreCase(flavorName,"VEdit")){
                    deviceInfoBeforeMD5  = getMyIMEI() + DeviceUtils.getManufacturer() + DeviceUtils.getModel() + DeviceUtils.getAndroidID();
                }
                String deviceInfoAfterMD5	= EncryptUtils.encryptMD5ToString(deviceInfoBeforeMD5);
                setCacheSeries("xcode" + deviceInfoBeforeMD5 + "xbz" + System.currentTimeMillis());
                cacheID	= deviceInfoAfterMD5;
                setCacheCombinedID(cacheID);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
        return cacheID;
    }

    public static void setCacheCombinedID(String value) {
        setCacheValue("CombinedID", value);
    }
    public static String getCacheCombinedID() {
        return getCacheValue("CombinedID");
    }

    public static void setCacheSeries(String value) {
        setCacheValue("CombinedID_Series", value);
    }

    /**
     * In this class the series is written only together with a new ID, so one is forced here when
     * missing. It goes through the no-argument getCombinedID and therefore the default hash input.
     */
    public static String getCacheSeries() {
        if (StringUtils.isNullStr(getCacheCombinedID())) {
            getCombinedID();
        }
        return getCacheValue("CombinedID_Series");
    }

    /**
     * Calling this can create and cache the IMEI value and combined ID as a side effect. An
     * exception leaves the string built so far, or null if the first part fails.
     */
    public static String getCode(){
        String code = null;
        try {
            code = com.blankj.utilcode.util.AppUtils.getAppName() + "_" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + ";" + com.blankj.utilcode.util.AppUtils.getAppPackageName() + ";";
            code += "V:" + (OrderBeanV2.hasViP() ? "1" : "0") + ";";
            code += "IMEI:" + ACacheUtils.getMyIMEI() + ";";
            code += "MAC:" + ACacheUtils.getMyMacAddress() + ";";
            code += "CID:" + ACacheUtils.getCombinedID() + ";";
            code += "UID:" + ACacheUtils.getAppFileCacheValue(XMBSign.Cjs.user_id.name()) + ";";
            code += "QD:" + AppUtils.getMetaData(Utils.getApp(),"UMENG_CHANNEL") + ";";
            code += "K:2303101;";
        }catch (Exception e) {
            LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 获取设备标识号
     *
     * @return IMEI或UUID
     */
    public static String getMyIMEI() {
        // Resolution order is the cached value, then getMyPhoneIMEI, then a random UUID. The
        // result is stored under xmb_imei, so later calls return the same value.
        String xvx_imei = ACacheUtils.getCacheValue(XMBSign.Cjs.xmb_imei.name());
        try {
            if (StringUtils.isNullStr(xvx_imei)) {
                xvx_imei = getMyPhoneIMEI();
                // Reached only when PhoneUtils.getIMEI itself gave an empty value, because
                // getMyPhoneIMEI already substitutes a UUID when the checks fail or throw. This
                // UUID is also stored under xmb_uuid.
                if (StringUtils.isNullStr(xvx_imei)) {
                    xvx_imei = UUID.randomUUID().toString();
                    ACacheUtils.setCacheValue(XMBSign.Cjs.xmb_uuid.name(), xvx_imei);
                }
            }
        } catch (Exception e) {
            xvx_imei = UUID.randomUUID().toString();
        }
        // Runs even when the value came from the cache, rewriting it into both mirrored stores.
        ACacheUtils.setCacheValue(XMBSign.Cjs.xmb_imei.name(), xvx_imei);
        return xvx_imei;
    }

    /**
     * Returns an empty string unless the switch flag, the MAC permission check and the
     * privacy-policy check all pass. An exception is ignored and also leaves the empty string.
     */
    public static String getMyMacAddress() {
        String mac = "";
        try {
            if (AdSwitchUtils.Sws.cj_mac.flag && AppUtils.hasMacPermission(Utils.getApp()) && AppUtils.hasAgreePrivacyPolicy()) {
                mac = DeviceUtils.getMacAddress();
            }
        } catch (Exception e) {
        }
        return mac;
    }

    /**
     * 无权限或获取失败时返回随机UUID
     */
    public static String getMyPhoneIMEI() {
        // Starts from a random UUID, so failing or throwing checks still return a fresh one. A new
        // UUID is made on each call, which is why getMyIMEI caches whatever this returns.
        String xvx_imei = UUID.randomUUID().toString();
        try {
            if (AdSwitchUtils.Sws.cj_imei.flag && AppUtils.hasPhonePermission(Utils.getApp()) && AppUtils.hasAgreePrivacyPolicy()) {
                xvx_imei = PhoneUtils.getIMEI();
            }
        } catch (Exception e) {
            xvx_imei = UUID.randomUUID().toString();
        }
        return xvx_imei;
    }
}
