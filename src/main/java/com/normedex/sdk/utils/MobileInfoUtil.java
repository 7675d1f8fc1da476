/*
 * Collects device, network, storage, installed-package and build details from Android system
 * services, /proc files and shell commands, and returns each as a String. Instance methods read
 * the static mContext that getInstance stores, so getInstance must be called with a Context before
 * any method that checks or uses it, and each later call replaces that Context for every holder of
 * the singleton. The MAC, app-list and phone-number collectors first check AdSwitchUtils switches
 * and AppUtils privacy or permission checks, and return an empty string when a check fails. MAC
 * lookup goes through getMac, getDeviceIMEI falls back to ANDROID_ID and then getMac, and
 * permission tests go through checkPermission.
 */
package com.normedex.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.util.XMBSign;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class MobileInfoUtil {
    private final static String TAG = "MobileInfoUtil";
    /**
     * Created lazily by getInstance with a plain null check; there is one instance per process.
     */
    private static MobileInfoUtil sMobileInfoUtil;
    /**
     * Static, so it is shared by all callers and overwritten on every getInstance call, even when
     * the instance already exists.
     */
    private static Context mContext;

    public static MobileInfoUtil getInstance(Context context) {
        if (sMobileInfoUtil == null) {
            sMobileInfoUtil = new MobileInfoUtil();
        }
        mContext = context;
        return sMobileInfoUtil;
    }

    //////////////////////////////////////  Phone info  ///////////////////////////////////////////////

    /**
     * 将得到的int类型的IP转换为String类型
     */
    private String intToIp(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }

    /********
     * 获取本地手机的mac地址
     *******/
    public String getMacAddress() {

        // Returns "" unless there is a context, the cj_mac switch is on, the MAC permission is
        // held and the privacy policy was agreed.
        if (mContext == null || (!AdSwitchUtils.Sws.cj_mac.flag)
                || !AppUtils.hasMacPermission(Utils.getApp()) || !AppUtils.hasAgreePrivacyPolicy()) {
            return "";
        }

        StringBuilder macSB = new StringBuilder();
        try {
            WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm.getConnectionInfo();
            // Builds "<mac>/<SSID>_<BSSID>". The first part comes from getMac, which substitutes a
            // fixed address rather than returning null or empty. If the Wi-Fi service lookup
            // throws first, the builder is still empty and "" is returned.
            macSB.append(getMac()).append("/").append(wifiInfo.getSSID()).append("_")
                    .append(wifiInfo.getBSSID());
            // Logging here and elsewhere happens only when Spu.isSucK(TAG) is true.
            if (Spu.isSucK(TAG)) {
                LogUtils.iTag(TAG, "macAdd:" + macSB);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macSB.toString();
    }


    /**
     * 获取手机应用信息
     */
    public String getAllApp() {
        // Same gate as getNilApp: a context, the cj_apps switch and privacy agreement are
        // required, and "" is returned otherwise.
        if (mContext == null || (!AdSwitchUtils.Sws.cj_apps.flag)
                || !AppUtils.hasAgreePrivacyPolicy()) {
            return "";
        }

        String info = "";
        String appInfo = "";
        String appInfoSys = "";
        int appNums = 0;
        int sysApp = 0;
        try {
            // Flag 0 requests the basic PackageInfo for every installed package, with no extra
            // sections such as permissions.
            List<PackageInfo> appPackageInfos = mContext.getPackageManager().getInstalledPackages(0);
            List<PackageInfo> appList = appPackageInfos;
            for (PackageInfo packageInfo : appPackageInfos) {
                try {
                    // Packages without FLAG_SYSTEM are user apps, each added as
                    // "pkg_V<versionName>#<versionCode>$<label>,". The continue keeps them out of
                    // the system branch.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        ++appNums;
                        appInfo += packageInfo.applicationInfo.packageName + "_" +
                                "V" + packageInfo.versionName + "#" + packageInfo.versionCode + "$" +
                                packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString() + ",";
                        continue;
                    }
                    // FLAG_SYSTEM is bit value 1, so this test is true for every package that
                    // reached this point.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                        ++sysApp;
                        appInfoSys += packageInfo.applicationInfo.packageName + "_" +
                                packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString() + ",";
                    }
                } catch (Exception ex) {
                    // A package whose info or label throws is left out of both tallies, but it
                    // still counts in appList.size().
                    continue;
                }
            }

            if (appList == null) {
                info = "app is null";
            } else {
                // Summary "appNums=<user>--<system>/<total>". For example, 30 user apps, 120
                // system apps and 2 skipped packages out of 152 give "appNums=30--120/152".
                info = "appNums=" + appNums + "--" + sysApp + "/" + appList.size();
            }
        } catch (Exception e) {
        }

        // Drops the trailing comma that follows the last user-app entry.
        appInfo = appInfo.substring(0, appInfo.length() - 1);
        // Layout is the user list, a blank line, the system list (which keeps its trailing comma),
        // a newline, and then the summary.
        appInfo = appInfo + "\n\n" + appInfoSys + "\n" + info;
        return appInfo;
    }

    /**
     * 获取用户安装的应用信息
     */
    public String getNilApp() {
        // Uses the same switch and privacy gate as getAllApp, but lists only non-system packages.
        if (mContext == null || (!AdSwitchUtils.Sws.cj_apps.flag)
                || !AppUtils.hasAgreePrivacyPolicy()) {
            return "";
        }

        String info = "";
        try {
            List<PackageInfo> appPackageInfos = mContext.getPackageManager().getInstalledPackages(0);
            int appNums = 0;
            for (PackageInfo packageInfo : appPackageInfos) {
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

                    String appName = packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString();
                    String packageName = packageInfo.applicationInfo.packageName;
                    String versionName = "V" + packageInfo.versionName + "_" + packageInfo.versionCode;
                    // Entries are numbered from 1 by the pre-increment and passed with the "##"
                    // separator to StringUtils.concat; each entry is followed by a comma.
                    info += StringUtils.concat("##", ++appNums, appName, packageName, versionName) + ",";
                }
            }

        } catch (Exception e) {
        }
        // Removes the comma appended after the last entry.
        return info.substring(0, info.length() - 1);
    }


    /**
     * 获取内存info(可用内存/内存总大小)
     */
    public String getMemoryInfo() {
        if (mContext == null) {
            return "";
        }
        // Index 0 holds the formatted total and index 1 the formatted available memory.
        String[] results = {"", ""};//内存总大小,可用运行内存

        //get运行内存 大小(剩余可用)
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // availMem is the memory the system reports as available, so despite the variable name the
        // result reads "<available>/<total>".
        long usedMemory = mi.availMem;

        //get内存总大小
        long totalMemorySize = 0;
        String tmp = "";
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            // The first /proc/meminfo line has a form like "MemTotal:   7823456 kB", which splits
            // into ["MemTotal:", "7823456", "kB"], so index 1 is the size in KiB.
            String[] arrayOfString = br.readLine().split("\\s+"); // splits on one or more spaces
            // Multiplying by 1024L keeps the product long: 7823456 KiB is 8,011,218,944 bytes,
            // which would overflow an int.
            totalMemorySize = Integer.valueOf(arrayOfString[1]).intValue() * 1024L; // KiB to Bytes
            br.close();
        } catch (IOException e) {
            // On a read failure totalMemorySize stays 0, and the total is formatted as zero.
            e.printStackTrace();
        }

        results[0] = Formatter.formatFileSize(mContext, totalMemorySize);
        results[1] = Formatter.formatFileSize(mContext, usedMemory);
        if (Spu.isSucK(TAG)) {
            LogUtils.iTag(TAG, "meminfo total:" + results[0] + " used:" + results[1]);
        }
        tmp += results[1] + "/" + results[0];
        return tmp;
    }


    /**
     * 获取CPU info(读取/proc/cpuinfo的前两行)
     */
    public String getCpuInfo() {
        // Index 0 collects the text from the first /proc/cpuinfo line and index 1 holds one token
        // from the second line; they are joined with "&".
        String[] results = {"", ""};

        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            // Tokens from index 2 onward skip the label and the colon. For example, "Processor :
            // ARMv7 rev 4" yields "ARMv7 rev 4 " with a trailing space.
            String[] cpuInfoArray = br.readLine().split("\\s+"); // splits on one or more spaces
            for (int i = 2; i < cpuInfoArray.length; ++i) {
                results[0] = results[0] + cpuInfoArray[i] + " ";
            }
            cpuInfoArray = br.readLine().split("\\s+");
            // Takes the third token of the second line, for example "0" from "processor : 0".
            results[1] = results[1] + cpuInfoArray[2];
            br.close();
        } catch (IOException e) {
        }

        if (Spu.isSucK(TAG)) {
            LogUtils.iTag(TAG, "cpuinfo:" + results[0] + " " + results[1]);
        }
        String tmp = "";
        tmp += results[0] + "&" + results[1];

        return tmp;
    }


    /**
     * 获取内核信息--kernel
     */
    public String getCoreInfo() {
        Process process = null;
        String kernelVersion = "";
        //"/proc/version"文件与内核以及当前运行的Linux版本有关
        try {
            // Runs cat as a child process and reads its standard output, instead of reading the
            // file directly as getMemoryInfo does.
            process
                    = Runtime.getRuntime().exec("cat /proc/version");

        } catch (IOException e) {
            e.printStackTrace();
        }
        // get the output line
        java.io.InputStream outs = process.getInputStream();
        java.io.InputStreamReader isrout = new java.io.InputStreamReader(outs);
        java.io.BufferedReader brout = new java.io.BufferedReader(isrout, 8 * 1024);
        String result = "";
        String line = "";
        String tmp = "";

        //获取版本号，内容形如：Linux version <版本号> (...) ...
        try {
            // Joins every output line with no separator into one string.
            while ((line = brout.readLine()) != null) {
                result += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                brout.close();
            } catch (IOException e) {
            }
            // The process is destroyed after the reader closes, whether or not reading failed.
            process.destroy();
        }

        // result is still the original "" literal only when no line was appended, so the parse
        // runs after at least one line was read.
        if (result != "") {
            final String Keyword = "version ";
            int index = result.indexOf(Keyword);
            line = result;
            LogUtils.vTag(TAG, line);
            // For output such as "Linux version 4.14.117 (builder@host) ...", this skips past
            // "version " and keeps the text up to the next space, giving "4.14.117".
            line = line.substring(index + Keyword.length());
            index = line.indexOf(" ");
            kernelVersion = line.substring(0, index);
            tmp += kernelVersion;
        }

        return tmp;
    }

    /**
     * 方法描述：getNativePhoneNumber
     *
     * @return String 本机号码
     */
    public String getNativePhoneNumber() {
        // Unlike getDeviceCode, this has no switch, privacy or permission gate. It returns ""
        // without a context and null when the lookup throws.
        if (mContext == null) {
            return "";
        }
        String NativePhoneNumber = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            NativePhoneNumber = telephonyManager.getLine1Number();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NativePhoneNumber;
    }


    /**
     * 方法描述：getProvidersName
     *
     * @return String 电话运营商
     */
    public String getProvidersName() {
        if (mContext == null) {
            return "";
        }
        String ProvidersName = null;
        // 返回唯一的用户ID;就是这张卡的编号神马的
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = "";
        try {
            // getSubscriberId throws SecurityException without phone-state permission. That
            // exception is caught and IMSI stays "".
            IMSI = telephonyManager != null ? telephonyManager.getSubscriberId() : "";
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Normalising null to "" lets the startsWith checks below run without a null test.
        if (IMSI == null) {
            IMSI = "";
        }

        // 46000 and 46002 map to the same name. Any other prefix, including an empty IMSI, leaves
        // ProvidersName null, and null is returned.
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
            ProvidersName = "中国移动";
        } else if (IMSI.startsWith("46001")) {
            ProvidersName = "中国联通";
        } else if (IMSI.startsWith("46003")) {
            ProvidersName = "中国电信";
        }

        return ProvidersName;
    }

    /**
     * 获取是否存在  root权限
     * @return true 已root
     */
    public boolean hasRoot() {
        Process process = null;
        DataOutputStream os = null;
        try {
            // Root is inferred from whether a su shell can be started and then exits with status 0
            // after the commands below.
            process = Runtime.getRuntime().exec("su");
            //创建一个写出流    os向root用户输出
            os = new DataOutputStream(process.getOutputStream());
            String command = "ls /data/data" + "\n";
            os.writeBytes(command);
            // Sending exit ends the su shell, so waitFor below can return instead of blocking on
            // an open shell.
            os.writeBytes("exit" + "\n");
            os.flush();
            // A non-zero exit status, for example when su is denied, means no root.
            if (process.waitFor() != 0) {
                return false;
            }
        } catch (Exception e) {
            if (Spu.isSucK(TAG)) {
                LogUtils.dTag(TAG, "ROOT REE" + e.getMessage());
            }
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                // If exec threw, process is null here, and the surrounding catch absorbs the
                // failure of destroy.
                process.destroy();
            } catch (Exception e) {
            }
        }
        if (Spu.isSucK(TAG)) {
            LogUtils.dTag(TAG, "Root SUC ");
        }
        return true;
    }


    /**
     * 无log提示 RootTools无法判断是否存在root权限
     */
    public boolean hasRootNoTip() {
        // Looks in two fixed su locations. A file counts only if it exists and isExecutable sees
        // an execute or setuid bit in its owner permissions.
        boolean findBinary = new File("/system/bin/su").exists()
                && isExecutable("/system/bin/su");
        if (findBinary)
            return true;
        findBinary = new File("/system/xbin/su").exists()
                && isExecutable("/system/xbin/su");
        return findBinary;
    }


    private static boolean isExecutable(String filePath) {
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("ls -l " + filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    p.getInputStream()));
            String str = reader.readLine();
            if (Spu.isSucK(TAG)) {
                LogUtils.iTag(TAG, (str == null || "".equals(str)) ? "isExecutable@@str is null" : str);
            }
            if (str == null || str.length() < 4) {
                return false;
            }
            // In ls -l output such as "-rwsr-xr-x", index 0 is the file type and indices 1 to 3
            // are the owner's r, w and x. 's' (setuid with execute) and 'x' return true, while
            // "-rw-r--r--" gives '-' and false.
            char flag = str.charAt(3);
            switch (flag) {
                case 's':
                case 'x':
                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
    }


    /**
     * 方法描述：返回手机SDCard总空间
     *
     * @return String SD卡总空间
     */
    public String getSDTotalSize() {
        if (mContext == null) {
            return "";
        }

        //获得sd卡的目录结构--相当于得到根目录
        File path = Environment.getExternalStorageDirectory();
        // Total bytes are block size times block count. getBlockCount's int result is widened by
        // the long assignment, so 4096 * 15,000,000 = 61,440,000,000 does not overflow.
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long blockCount = stat.getBlockCount();
        return Formatter.formatFileSize(mContext, blockSize * blockCount);
    }


    /**
     * 方法描述：返回手机SDCard可用空间
     *
     * @return String SDCard可用空间
     */
    public String getSDAvailableSize() {
        if (mContext == null) {
            return "";
        }
        //获得sd卡的目录结构--相当于得到根目录
        File path = Environment.getExternalStorageDirectory();
        StatFs statfs = new StatFs(path.getPath());
        // 获取SDCard上每个block的SIZE
        long bSize = statfs.getBlockSize();

        // 可供程序使用的Block的数量
        long bAvailable = statfs.getAvailableBlocks();

        return Formatter.formatFileSize(mContext, bSize * bAvailable);
    }


    /**
     * 方法描述：返回手机 rom总空间
     *
     * @return String rom总空间
     */
    public String getRomTotalSize() {
        if (mContext == null) {
            return "";
        }
        //获得rom目录结构--相当于得到根目录
        File dataPath = Environment.getDataDirectory();
        StatFs dataStat = new StatFs(dataPath.getPath());
        long bSize = dataStat.getBlockSize();
        long bCount = dataStat.getBlockCount();

        return Formatter.formatFileSize(mContext, bSize * bCount);
    }


    /**
     * 方法描述：返回手机rom可用空间
     *
     * @return String rom可用空间
     */
    public String getRomAvailableSize() {
        if (mContext == null) {
            return "";
        }
        //获得rom目录结构--相当于得到根目录
        File dataPath = Environment.getDataDirectory();
        StatFs dataStat = new StatFs(dataPath.getPath());
        long bSize = dataStat.getBlockSize();
        // Available-to-app blocks on the data partition, multiplied as longs like the other size
        // methods.
        long bAvailable = dataStat.getAvailableBlocks();

        return Formatter.formatFileSize(mContext, bSize * bAvailable);
    }

    /**
     * 方法描述：getDeviceModelName  获取手机的型号
     *
     * @return String 手机型号(品牌)
     */
    public String getDeviceModelName() {
        String defaultNote = "未知型号";
        String manufacturer = defaultNote;
        try {
            manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The prefix test is case-sensitive. Manufacturer "acme" with model "acme X1" gives
            // "Acme X1", while model "Z2" gives "Acme Z2".
            if (model != null && model.startsWith(manufacturer)) {
                return capitalize(model);
            } else {
                return capitalize(manufacturer) + " " + model;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback is whatever manufacturer holds when the exception occurs; it is the
            // default label only if reading Build.MANUFACTURER itself failed.
            return manufacturer;
        }
    }


    /**
     * methods description：capitalize
     *
     * @return 手机型号的首字母大写
     */
    public String capitalize(String s) {
        // Null or empty input gives "". Otherwise only the first character is upper-cased and the
        // rest is kept as is.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * 方法描述：getDeviceVersionName 获取手机型号版本(针对华为，mi3之类)
     *
     * @return String 手机版本
     */
    public String getDeviceVersionName() {
        String defaultVersion = "未知版本";
        try {
            return Build.DISPLAY;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultVersion;
        }
    }


    /**
     * 方法描述：获取Build及Build.VERSION中的所有字段信息
     */
    public String getAllBuildInformation() {
        StringBuffer sb = new StringBuffer();
        try {
            // Reflects over the static fields of Build and Build.VERSION. Each readable field
            // becomes a "Build.NAME : value" line, read with get(null) because the fields are
            // static.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    sb.append("Build." + field.getName() + " : " + field.get(null));
                    sb.append("\n");
                } catch (Exception e) {
                    // A field that can't be read is logged and skipped, so one failure does not
                    // stop the rest of the listing.
                    LogUtils.eTag(TAG, "an error occured when cj crash info", e);
                }
            }
            Field[] versionFields = Build.VERSION.class.getDeclaredFields();
            for (Field field : versionFields) {
                try {
                    field.setAccessible(true);
                    sb.append("Build.VERSION." + field.getName() + " : " + field.get(null));
                    sb.append("\n");
                } catch (Exception e) {
                    LogUtils.eTag(TAG, "an error occured when cj crash info", e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    public String getProduct() {
        //整个产品名称 mate 9
        return Build.PRODUCT;
    }

    //品牌 Huawei
    public String getBrand() {
        return Build.BRAND;
    }

    //生产厂商 Huawei
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getHardWare() {
        return Build.HARDWARE;
    }

    //设备型号
    public String getMode() {
        return Build.MODEL;
    }

    //Android系统版本号
    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }


    public String getCpuAbi() {
        return Build.CPU_ABI;
    }

    public String getMsgHead() {
        String msgHead = "空消息头";
        // Without a context the placeholder header text is returned.
        if (mContext == null)
            return msgHead;

        try {
            SimpleDateFormat time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);

            //打包编译时间
            String appBuildTime = AppUtils.getAppBuildTime(mContext);

            // The placeholder is cleared only after getAppBuildTime succeeds. A later exception
            // therefore returns the lines built so far.
            msgHead = "";
            msgHead += "应用名称: " + AppUtils.getAppName(mContext) + " \n";
            msgHead += "应用版本: " + AppUtils.getVersionName(mContext) + "_" + AppUtils.getVersionCode(mContext) + " \n";
            msgHead += "应用包名: " + mContext.getPackageName() + " \n";
            msgHead += "编译日期: " + appBuildTime + " \n";
            msgHead += "当前日期: " + time.format(new Date()) + " \n";
            msgHead += "系统版本: Android " + Build.VERSION.RELEASE + " \n";
            String userId = ACacheUtils.getCacheValue(XMBSign.Cjs.user_id.name());
            // When StringUtils.noNullStr(userId) is true, a leading space separates the id from
            // CPU_ABI on the "手机版本" line.
            userId = StringUtils.noNullStr(userId) ? " " + userId : userId;
            //mate 9
            msgHead += "手机版本: " + getDeviceVersionName() + "|" + Build.HARDWARE + " " + Build.CPU_ABI + userId + " \n" +
                    //Huawei Mate 9
                    "手机型号: " + getDeviceModelName() + " \n \n";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgHead;
    }


    public String getDeviceIMEI() {
        String imei = null;
        // There is no null check on context here; a null context makes getSystemService throw, the
        // outer catch handles it, and null is returned.
        Context context = mContext;
        try {
            android.telephony.TelephonyManager tm =
                    (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && checkPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                // getImei exists from API 26 (O); older releases use getDeviceId. Both are reached
                // only when READ_PHONE_STATE is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = tm.getImei();
                } else {
                    try {
                        imei = tm.getDeviceId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The first fallback is Settings.Secure.ANDROID_ID, used when no IMEI was obtained.
            if (StringUtils.isNullStr(imei)) {
                try {
                    android.content.ContentResolver resolver = context.getContentResolver();
                    imei = android.provider.Settings.Secure.getString(resolver, android.provider.Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (StringUtils.isNullStr(imei)) {
                // The last fallback is getMac, which substitutes a fixed address when none is
                // found, so a non-null value is returned once the chain gets this far.
                imei = getMac();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }


    public String getDeviceCode() {
        // Requires a context, the cj_tel switch, the AppUtils phone permission and privacy
        // agreement before reading the line number.
        if (mContext == null || (!AdSwitchUtils.Sws.cj_tel.flag)
                || !AppUtils.hasPhonePermission(Utils.getApp()) || !AppUtils.hasAgreePrivacyPolicy()) {
            return "";
        }

        Context context = mContext;
        String code = null;
        try {
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // A second, direct READ_PHONE_STATE check guards getLine1Number. Without it, code
                // stays null.
                if (checkPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                    code = tm.getLine1Number();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    public String getMac() {
        String mac = null;
        if (mContext != null) {
            // Below API 23 the address comes from WifiManager. From API 23 on, the
            // NetworkInterface lookup runs first and WifiManager is only the fallback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mac = getMacBySystemInterface();
            } else {
                mac = getMacByJavaAPI();
                if (TextUtils.isEmpty(mac)) {
                    mac = getMacBySystemInterface();
                }
            }
        }
        if (StringUtils.isNullStr(mac)) {
            // A fixed placeholder address is returned whenever StringUtils.isNullStr(mac) is true,
            // so callers get a non-empty string.
            return "06:05:04:03:02:01";
        } else {
            return mac;
        }
    }

    private String getMacByJavaAPI() {
        String mac = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface netInterface = interfaces.nextElement();
                // The first interface named wlan0 or eth0 decides the result. If it has no
                // hardware address, the method returns null without checking the other name.
                if ("wlan0".equals(netInterface.getName()) || "eth0".equals(netInterface.getName())) {
                    byte[] addr = netInterface.getHardwareAddress();
                    if (addr == null || addr.length == 0) {
                        return null;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        // Each byte becomes two upper-case hex digits and a colon; negative bytes
                        // print unsigned. {0x0A, 0xAB, 0x01} gives "0A:AB:01:", then the colon is
                        // removed and the text lower-cased to "0a:ab:01".
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    mac = buf.toString().toLowerCase(Locale.getDefault());
                    break;
                }
            }
        } catch (Throwable e) {
        }
        // Any Throwable from the interface scan is swallowed, and the result stays null.
        return mac;
    }

    private String getMacBySystemInterface() {
        Context context = mContext;
        if (context == null) {
            return "";
        }
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Without ACCESS_WIFI_STATE, "" is returned so that getMac can apply its placeholder.
            if (checkPermission(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiInfo info = wifi.getConnectionInfo();
                return info.getMacAddress();
            } else {
                return "";
            }
        } catch (Throwable e) {
        }
        return "";
    }

    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        if (context == null) {
            return false;
        }

        // From API 23 on, Context.checkSelfPermission is looked up and invoked by reflection, and
        // any failure there counts as not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Throwable e) {
                result = false;
            }
        } else {
            // Below API 23 the manifest grant for this app's own package decides the result.
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }

    public String getAllInfo() {
        return "getAllInfo";
    }

    public String getBriefInfo() {
        return "getBriefInfo";
    }

    public String getCurIP() {
        return "getCurIP";
    }

    public String getLocalIpAddress() {
        return "getLocalIpAddress";
    }
}
