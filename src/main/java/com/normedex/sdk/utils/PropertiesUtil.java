/*
 * Reads values from .properties files stored as raw resources. Each resource is loaded once as
 * UTF-8, and the parsed Properties is cached in a static map keyed by resource id. getInstance
 * lazily creates the singleton together with the map; getValue also recreates the map when it is
 * null. Any failure is logged and gives null.
 */
package com.normedex.sdk.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertiesUtil {
    private static final String TAG = "PropertiesUtil";
    private static PropertiesUtil sManufacture;
    /*** 默认编码 */
    private final Charset defCharsetName = StandardCharsets.UTF_8;
    /*** 具体的配置对象集合，HashMap<资源id，配置文件映射对象> */
    private static Map<Integer, Properties> propertiesHashMap;

    public static PropertiesUtil getInstance() {
        if (sManufacture == null) {
            sManufacture = new PropertiesUtil();
            // The map is created only together with the first instance, so existing cache entries
            // survive later getInstance calls.
            propertiesHashMap = new HashMap<>();
        }
        return sManufacture;
    }

    public String getValue(int resID, String key) {
        String value = null;
        try {
            if (propertiesHashMap == null) {
                propertiesHashMap = new HashMap<>();
            }
            Properties p = propertiesHashMap.get(resID);
            // On a cache miss the resource is read and parsed; after the put, later lookups for
            // the same id skip the resource read.
            if (p == null) {
                p = new Properties();
                // 输入流转换为字符流读入props
                try (InputStream is = Utils.getApp().getResources().openRawResource(resID);
                     Reader reader = new InputStreamReader(is, defCharsetName)) {
                    // Loading through a Reader decodes the file as UTF-8, whereas Properties.load
                    // with an InputStream would read ISO-8859-1.
                    p.load(reader);
                }
                propertiesHashMap.put(resID, p);
            }
            // 通过键取值
            value = p.getProperty(key);
        } catch (Exception e) {
            // When loading fails nothing is cached, so the next call for that id tries the
            // resource again; the method returns null, as it also does for a key that is absent.
            e.printStackTrace();
            LogUtils.wTag(TAG, e.getMessage());
        }
        return value;
    }
}
