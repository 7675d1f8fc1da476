/*
 * Static helpers that read facts about the calling app or another installed package from
 * PackageManager, such as label, version, signature MD5, APK size and a build time taken from the
 * APK's META-INF/MANIFEST.MF zip entry. They also start system intents that open, show, install or
 * uninstall apps, and check permissions and debug state. A process-wide Bundle holds meta-data
 * overrides: setMetaData writes to it and getMetaData reads it before the manifest.
 * getAppBuildTime(Context) reconciles the zip entry time with a configured release date, and
 * isSafetyDay passes the result and a day count to DateUtils. The feature checks near the end
 * combine permission arrays from resources with results of Spu.isSucK and AdSwitchUtils switches.
 */
package com.normedex.sdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.permissions.XXPermissions;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppUtils {
    private static final String TAG = "AppUtils";
    /**
     * Override store for manifest meta-data, shared by every caller in the process and kept only
     * in memory, so values set here are lost when the process ends and never reach the real
     * manifest.
     */
    private static final Bundle sMetaData = new Bundle();
    private AppUtils() {
        //工具类-->不允许实例化
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * @param context 上下文
     * @return 应用名称
     * description: 获取应用名称
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // If the application label is a literal string rather than a resource, labelRes is 0
            // and getString throws, so the catch returns "".
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param context 上下文
     * @return 应用版本名称
     * description:获取应用版本名称
     */
    public static String getVersionName(Context context) {
        try {
            //获取包管理器
            PackageManager packageManager = context.getPackageManager();
            //获取包信息
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param context 上下文
     * @return 应用版本号
     * description:获取应用版本号
     */
    public static int getVersionCode(Context context) {
        try {
            //获取包管理器
            PackageManager packageManager = context.getPackageManager();
            //获取包信息
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 doubles as the failure value, so callers cannot tell a failed lookup from a real
        // version code of 0.
        return 0;
    }

    /**
     * @return 返回该包名的应用的targetSdkVersion
     * description:获取应用targetSdkVersion
     */
    public static int getTargetSdkVersion(Context context) {
        // Stays 0 when the package lookup fails.
        int targetSdkVersion = 0;
        try {
            PackageInfo info = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    /**
     * @return 获取带友盟渠道的信息的头部
     * description:获取渠道头部信息
     */
    public static String getMetaChannelHead(Context context) {
        String channel = getMetaChannel(context);
        // Keeps the text before the first underscore: a channel of "store_01" gives "store", one
        // without an underscore comes back whole, and a channel that StringUtils.isNullStr rejects
        // gives null.
        return StringUtils.isNullStr(channel) ? null : channel.split("_")[0];
    }

    public static String getMetaChannel(Context context) {
        // Because this goes through getMetaData, a value stored with setMetaData under
        // UMENG_CHANNEL replaces the manifest channel.
        return getMetaData(context,"UMENG_CHANNEL");
    }

    public static String getMetaData(Context context, String metaName) {
        String metaData = null;
        try {
            // A null context falls back to the application instance from Utils.getApp().
            if (context == null) context = Utils.getApp();
            PackageManager pm = context.getPackageManager();
            // 核心代码
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // The override bundle wins whenever it has the key, even with a null value. When the
            // manifest declares no meta-data, ai.metaData is null, the resulting exception is
            // caught and null is returned.
            metaData = sMetaData.containsKey(metaName) ? sMetaData.getString(metaName)
                    : ai.metaData.getString(metaName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaData;
    }

    /**
     * @param context
     * @param key     key name
     * @param value   value
     * description:设置
     */
    public static void setMetaData(Context context, String key, String value) {
        try {
            if (context == null) context = Utils.getApp();
            PackageManager pm = context.getPackageManager();
            // 核心代码
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // putString runs only after the getApplicationInfo call above succeeds; if that lookup
            // throws, the value is not stored.
            sMetaData.putString(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**通过包名获取应用图标*/
    public static Drawable getAppIco(Context context,String packageName) {
        try {
            if(context == null || StringUtils.isNullStr(packageName)) return null;
            PackageManager packageManager = context.getPackageManager();
            // Uses the signature-requesting lookup below, which returns null for an uninstalled
            // package; loadIcon then throws and the catch returns null.
            PackageInfo packageInfo = getPackageInfo(context,packageName);
            Drawable ico = packageInfo.applicationInfo.loadIcon(packageManager);
            return ico;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**获取应用图标*/
    public static Drawable getAppIco(Context context,PackageInfo packageInfo) {
        try {
            if(context == null || packageInfo == null) return null;
            PackageManager packageManager = context.getPackageManager();
            Drawable ico = packageInfo.applicationInfo.loadIcon(packageManager);
            return ico;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**获取apk包名*/
    public static String getPackageName(Context context) {
        try {
            return context != null ? context.getPackageName() : null;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**获取应用名*/
    public static String getAppName(Context context,PackageInfo packageInfo) {
        try {
            if(context == null || packageInfo == null) return null;
            // loadLabel falls back to the package name when the app has no label.
            String name = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            return name;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 通过包名获取应用签名
     */
    public static String getSign(Context context, String packageName) {
        try {
            if (context == null || StringUtils.isNullStr(packageName)) return null;
            PackageInfo packageInfo = getPackageInfo(context, packageName);
            // Only the first signer's certificate is hashed, from the bytes of
            // Signature.toByteArray passed to MyMD5Util.getMD5Zw; a missing package or empty
            // signature array ends in the catch and returns null.
            String sign = MyMD5Util.getMD5Zw(packageInfo.signatures[0].toByteArray());
            return sign;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 通过包名获取应用签名
     */
    public static Signature[] getSigns(Context context, String packageName) {
        try {
            if (context == null || StringUtils.isNullStr(packageName)) return null;
            PackageInfo packageInfo = getPackageInfo(context, packageName);
            // The array is filled because getPackageInfo(Context, String) requests GET_SIGNATURES.
            return packageInfo.signatures;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**启动其他应用*/
    public static boolean startApp(Context context,String packageName) {
        boolean flag = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry. The result is true whenever BaseUtils.startActivity returns without
            // throwing, and any exception, including one from a null context, gives false.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            BaseUtils.startActivity(context, intent);
            flag = true;
        }catch (Exception e) {
        }
        return flag;
    }

    /**启动其他应用详情页*/
    public static boolean startAppInfo(Context context,String packageName) throws Exception {
        // Builds a "package:" URI for the system app-details screen. Exceptions are not caught
        // here and reach the caller, so true only means nothing was thrown.
        Uri packageURI = Uri.fromParts("package", packageName, null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        BaseUtils.startActivity(context, intent);
        return true;
    }

    /**安装其他应用*/
    public static void installApp(Context context, String apkFilePath) {
        installApp(context, new File(apkFilePath));
    }
    /**安装其他应用*/
    public static void installApp(Context context, File apkFile) {
        try {
            /*
             ACTION_VIEW
             Activity Action: Display the data to the user.
             Input: getData is URI from which to retrieve data.
             Output: Nothing.
             */
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK allows starting from a non-Activity context, and READ_URI_PERMISSION lets
            // the receiving installer read the file URI made by UriUtils.file2Uri.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The APK MIME type routes the intent to the package installer; any failure is dropped
            // silently, so callers get no sign that nothing opened.
            intent.setDataAndType(UriUtils.file2Uri(apkFile),
                    "application/vnd.android.package-archive");
            BaseUtils.startActivity(context, intent);
        }catch (Exception e) {
        }
    }

    /**卸载其他应用*/
    public static boolean uninstallApp(Context context,String packageName) {
        boolean flag = false;
        try {
            // ACTION_DELETE only shows the system uninstall prompt, so true means the prompt was
            // started, not that the app was removed.
            Uri packageURI = Uri.fromParts("package", packageName, null);
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
            BaseUtils.startActivity(context, uninstallIntent);
            flag = true;
        }catch (Exception e) {
        }
        return flag;
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 return no signatures, activities or meta-data; null on failure.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }
    /**获取应用信息*/
    public static PackageInfo getPackageInfo(Context context,String packageName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_SIGNATURES is requested so getSign and getSigns can read packageInfo.signatures;
            // an uninstalled package returns null.
            packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }
    /**获取应用信息*/
    public static String getPackageInfo(Context context,PackageInfo packageInfo) {
        try {
            if(context == null || packageInfo == null) return null;
            String nextline = "\n";
            // Holds 24 "##"-separated field names, and exactly 24 values follow in the same order
            // in the call below. Adding or moving a field means changing both lists at the same
            // position.
            String fieldsName = "appName##packageName##sign##version" +
                    "##firstInstallTime##lastUpdateTime##apkBuildTime" +
                    "##dataDir##sourceDir##apkSize##nativeLibraryDir##permission" +
                    "##publicSourceDir##processName##taskAffinity##targetSdkVersion" +
                    "##backupAgentName##className" +
                    "##manageSpaceActivityName##name##metaData##sharedLibraryFiles" +
                    "##nonLocalizedLabel##signs";
            String appName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            // The signature, build time and size lookups below use this package name, so they
            // describe the given package rather than the caller's.
            String packageName = packageInfo.applicationInfo.packageName;

                // The version value is built as, for example, versionName "1.2" with versionCode 5
                // giving "V1.2_5". apkSize pairs the formatted size with the raw byte count, for
                // example "3.2MB/3355443", depending on FileUtils formatting.
                String info =  StringUtils.getPrintInfo(nextline,
                        fieldsName,
                        appName,
                        packageName,
                        getSign(context, packageName),
                        "V" + packageInfo.versionName + "_" + packageInfo.versionCode,
                        new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS").format(new Date(packageInfo.firstInstallTime)),
                        new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS").format(new Date(packageInfo.lastUpdateTime)),
                        getAppBuildTime(context, packageName, "yyyy/MM/dd HH:mm:ss.SSS"),
                        packageInfo.applicationInfo.dataDir,
                        packageInfo.applicationInfo.sourceDir,
                        getApkSize(context, packageName) + "/" + getApkRealSize(context, packageName),
                        packageInfo.applicationInfo.nativeLibraryDir,
                        packageInfo.applicationInfo.permission,
                        packageInfo.applicationInfo.publicSourceDir,
                        packageInfo.applicationInfo.processName,
                        packageInfo.applicationInfo.taskAffinity,
                        packageInfo.applicationInfo.targetSdkVersion + "",
                        packageInfo.applicationInfo.backupAgentName,
                        packageInfo.applicationInfo.className,
                        packageInfo.applicationInfo.manageSpaceActivityName,
                        packageInfo.applicationInfo.name,
                        packageInfo.applicationInfo.metaData,
                        Arrays.toString(packageInfo.applicationInfo.sharedLibraryFiles),
                        packageInfo.applicationInfo.nonLocalizedLabel,
                        Arrays.toString(getSigns(context, packageName)));
                return info;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**查找是否安装了某个包名的应用*/
    public static boolean findMyPackageName(Context context,String packageName) {
        boolean flag = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // The lookup serves only as an existence test: a missing package throws
            // NameNotFoundException, which is printed and gives false.
            packageManager.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**查找本包名中是否存在某个Activity*/
    public static boolean findMyActivityName(Context context,String className) {
        boolean flag = false;
        try {
            if(context == null) return flag;
            Intent intent = new Intent();
            // An explicit component in this app's package resolves only if the activity is
            // declared in the manifest, so non-null means it exists.
            intent.setClassName(context.getPackageName(), className);
            if(context.getPackageManager().resolveActivity(intent,
                    PackageManager.MATCH_DEFAULT_ONLY) != null) {
                flag = true;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**String(appBuildTime) 当前打包时间*/
    public static String getAppBuildTime(Context context) {
        // Starts from the release date configured in AdSwitchUtils.Vs, then may replace it with
        // the APK zip entry time.
        String appBuildTime = AdSwitchUtils.Vs.getValueByVs(AdSwitchUtils.Vs.release_date);
        // Year of the MANIFEST.MF entry time, or "" when the APK cannot be read, which makes year
        // -1 below.
        String buildYear = getAppBuildTime(context,"yyyy");
        int year = -1;
        try {
            year = TextUtils.isEmpty(buildYear) ? -1 : Integer.parseInt(buildYear);
            if(isRightYear(year)) {
                //打包时间错误的话默认就是配置文件的时间
                String bTime = getAppBuildTime(context,"yyyy/MM/dd HH:mm:ss");
                // The zip time replaces the configured date only when DateUtils.compareX returns
                // zero or more for this pair. If the zip year is valid but the comparison is
                // negative, the configured date is kept.
                if(DateUtils.compareX(bTime, appBuildTime) >= 0) {
                    //配置文件时间错误的话就默认为打包时间
                    appBuildTime = bTime;
                }
            }
        }catch (Exception e) {
        }
        // Final check on whichever value survived. For example, a configured "2017/05/01" whose
        // zip year failed isRightYear gives year2 2017, which is out of range, so the result
        // becomes "2066/06/06".
        int year2 = !TextUtils.isEmpty(appBuildTime) ?
                Integer.parseInt(DateUtils.getStringByFormat(appBuildTime, "yyyy")) : -1;
        if(!isRightYear(year2)) {
            //都异常则默认为2066/06/06
            appBuildTime = "2066/06/06";
        }
        return appBuildTime;
    }

    private static boolean isRightYear(int year) {
        // Accepts 2018 through 4999, so -1 from an unreadable value and any year before 2018 count
        // as invalid.
        return (year >= 2018 && year < 5000) && true;
    }

    /**String(appBuildTime) 当前打包时间*/
    public static String getAppBuildTime(Context context,String dateFormat) {
        String result = "";
        try {
            // A null context throws here and the catch returns "".
            result = getAppBuildTime(context,context.getPackageName(),dateFormat);
        }catch (Exception e) {
        }
        return result;
    }
    /**String(appBuildTime) 当前打包时间*/
    public static String getAppBuildTime(Context context,String packageName,String dateFormat) {
        String result = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName,0);
            // Opens the installed base APK at sourceDir as a zip and uses the stored modification
            // time of its MANIFEST.MF entry as the build time. Without that entry, or on any
            // error, the result stays "".
            ZipFile zf = new ZipFile(applicationInfo.sourceDir);
            ZipEntry entry = zf.getEntry("META-INF/MANIFEST.MF");
            if(entry != null) {
                long apkBuildTime = entry.getTime();
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                result = format.format(new Date(apkBuildTime));
            }
            zf.close();
        }catch (Exception e) {
        }
        return result;
    }

    /**获取包大小*/
    public static String getApkSize(Context context,String pkgName) {
        // "0.0MB" is returned if the package lookup or file read fails; otherwise
        // FileUtils.getFileSize formats the byte count.
        String result = "0.0MB";
        try {
            PackageManager manager = context.getPackageManager();
            ApplicationInfo applicationInfo = manager.getApplicationInfo(pkgName,0);
            long size = new File(applicationInfo.sourceDir).length();
            result = FileUtils.getFileSize(size);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**获取包大小*/
    public static long getApkRealSize(Context context,String pkgName) {
        long size = 0l;
        try {
            PackageManager manager = context.getPackageManager();
            ApplicationInfo applicationInfo = manager.getApplicationInfo(pkgName,0);
            // Byte length of the base APK at sourceDir only; split APKs listed elsewhere in
            // ApplicationInfo are not counted. 0 on failure.
            size = new File(applicationInfo.sourceDir).length();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**应用是否在安全期内*/
    public static boolean isSafetyDay(Context context) {
        // Defaults to 15 days when the configured gap_days value is missing or not a number.
        int iGapDays = 15;
        try {
            String gapDays = AdSwitchUtils.Vs.getValueByVs(
                    AdSwitchUtils.Vs.gap_days);
            iGapDays = Integer.parseInt(gapDays);
        }catch (Exception e) {
        }
        return isSafetyDay(context,iGapDays);
    }
    /**应用是否在安全期内*/
    public static boolean isSafetyDay(Context context,int days) {
        String appBuildTime = getAppBuildTime(context);
        // Parsing with "yyyy/MM/dd" uses only the date part of a value such as "2023/04/05
        // 10:00:00". An unparsable value falls back to 2066/06/06 on the next line, and
        // DateUtils.isSafetyDay makes the actual comparison with days.
        Date appBuildDate = DateUtils.getDateByFormat(appBuildTime, "yyyy/MM/dd");
        appBuildDate = (appBuildDate) == null ?
                DateUtils.getDateByFormat("2066/06/06","yyyy/MM/dd") : appBuildDate;
        return DateUtils.isSafetyDay(appBuildDate,days);
    }

    /**判断app是不是处于当前前台*/
    public static boolean isForeground(Activity activity) {
        boolean flag = false;
        try {
            if(activity != null) {
                ActivityManager activityManager = (ActivityManager) activity
                        .getSystemService(Context.ACTIVITY_SERVICE);
                // Only the top task is requested, and its top activity class name is compared with
                // this activity's class. Since API 21 getRunningTasks returns only the caller's
                // own tasks.
                List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
                if(taskInfo != null && taskInfo.size() > 0) {
                    ComponentName componentName = taskInfo.get(0).topActivity;
                    if (activity.getClass().getName().equals(componentName.getClassName())) {
                        flag = true;
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static boolean hasGdtKpPermission(Context context) {
        // Every condition must hold and they are evaluated left to right, so with no network
        // nothing else is checked. The splash class name must pass Fs.findMyClass and also resolve
        // as an activity in this package.
        return NetworkUtils.isNetworkAvailable(context)
                && hasGdtPermission(context)
                && AdSwitchUtils.Sws.Kp.flag
                && Fs.findMyClass("com.android.vy.SplashUI")
                && findMyActivityName(context,"com.android.vy.SplashUI")
                && hasAgreePrivacyPolicy()
                && !isClosePushAd();
    }

    public static boolean hasGdtPermission(Context ctx) {
        // The permission names come from a string-array resource. XXPermissions.isGranted with
        // several names is true only when all of them are granted, and the privacy and push-ad
        // flags must also pass.
        return hasPermission(ctx, R.array.gdt_permission_array)
                && hasAgreePrivacyPolicy() && !isClosePushAd();
    }

    public static boolean hasUmMTAPermission(Context context) {
        return hasPermission(context, R.array.um_permission_array);
    }

    public static boolean hasXmbMTAPermission(Context ctx) {
        return hasPermission(ctx, R.array.xmb_mta_permission_array);
    }

    public static boolean hasACachePermission(Context ctx) {
        return hasPermission(ctx, R.array.a_cache_permission_array);
    }

    public static boolean hasSDCardPermission(Context ctx) {
        // Reuses the a_cache permission array, so both checks always agree.
        return hasACachePermission(ctx);
    }

    public static boolean hasMacPermission(Context ctx) {
        return hasPermission(ctx, R.array.mac_permission_array);
    }

    public static boolean hasPhonePermission(Context ctx) {
        return hasPermission(ctx, R.array.phone_permission_array);
    }

    private static boolean hasPermission(Context ctx, int arrayRes) {
        boolean flag = false;
        try {
            String[] permissions = ctx != null ? ctx.getResources()
                    .getStringArray(arrayRes) : Utils.getApp().getResources().getStringArray(arrayRes);
            flag = hasPermission(ctx,permissions);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**权限判断*/
    public static boolean hasPermission(Context ctx,String ... permissions) {
        Context context = ctx != null ? ctx : Utils.getApp();
        // Passes the varargs straight to XXPermissions.isGranted, using the application context
        // when ctx is null.
        return XXPermissions.isGranted(context,permissions);
    }
    /**权限判断*/
    public static boolean hasPermission(String ... permissions) {
        Context context = Utils.getApp();
        return XXPermissions.isGranted(context,permissions);
    }

    public static boolean hasAgreePrivacyPolicy() {
        Spu.VSpu agreement = Spu.VSpu.agreement;
        // Uses the enum constant's name ("agreement") as the key passed to Spu.isSucK.
        return Spu.isSucK(agreement.name()) ? true : false;
    }

    public static boolean isClosePushAd() {
        return Spu.isSucK(
                Spu.VSpu.close_push_ad.name()) ? true : false;
    }

    public static boolean checkPermission(Context context,String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // On API 23 and later, Context.checkSelfPermission is called through reflection,
                // and any reflection failure counts as not granted.
                Method method = Class.forName("android.content.Context").getMethod(
                        "checkSelfPermission", String.class);
                int result = (int)method.invoke(context, permission);
                return result == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
                return false;
            }
        } else {
            // Before API 23 permissions are granted at install time, so the PackageManager check
            // for this package is enough.
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.checkPermission(permission, context.getPackageName())
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Template for the test-app record, which is "##"-separated field labels; the same text is
     * used as the dialog hint below.
     */
    public static String sNilApps = "NO##应用名称##应用包名##版本号##友盟ID##友盟渠道名称" +
            "##应用别名##证书名称##应用市场信息";
    /**入口:签名页面待定*/
    public static void popAddNilAppsDlg(final Context ctx) {
        final EditText et = new EditText(ctx);
        et.setHint("NO##应用名称##应用包名##版本号##友盟ID##友盟渠道名称" +
                "##应用别名##证书名称##应用市场信息");
        et.setMinLines(5);
        Spu prefUtils = new Spu(ctx,"nil_apps");
        // Prefills the editor with what was last saved in the "nil_apps" preferences under
        // "nil_apps_key", ignoring blank values.
        String namPackageNameVersions = prefUtils.loadStringSharedPreference(
                "nil_apps_key");
        if(namPackageNameVersions != null && (!"".equals(namPackageNameVersions.trim()))) {
            et.setText(namPackageNameVersions);
        }
        new AlertDialog.Builder(ctx)
                .setTitle("导入测试软件信息")
                .setView(et)
                .setPositiveButton("开始导入",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nilApps = et.getText().toString();
                        if(StringUtils.isNullStr(nilApps)) {
                            ToastUtils.showShort("测试软件信息不能为空.");
                            return;
                        }else if(!(nilApps.contains("##") && nilApps.contains(","))) {
                            ToastUtils.showShort("测试软件信息不合法.");
                            return;
                        }
                        Spu prefUtils = new Spu(ctx,"nil_apps");
                        // Saving overwrites the previous value under the same key that the prefill
                        // reads. The dialog dismisses on this button even after a rejection toast.
                        prefUtils.saveSharedPreferences("nil_apps_key",nilApps);
                        ToastUtils.showShort("测试软件信息导入成功！");
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    public static String getMyProcessName(Context ctx) {
        try {
            ActivityManager am = ((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> runningApps = am == null ? null : am.getRunningAppProcesses();
            if (runningApps == null) {
                return null;
            }
            // Returns the name of the running process whose pid matches this process; null when
            // ActivityManager or the process list is unavailable or no entry matches.
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == android.os.Process.myPid()) {
                    if (procInfo.processName != null) {
                        return procInfo.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isAppDebug(Context context) {
        boolean flag = false;
        if(context == null) {
            try {
                //与本类同名,需使用完整类名调用
                flag = com.blankj.utilcode.util.AppUtils.isAppDebug();
            }catch (Exception e) {
                e.printStackTrace();
                LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            }
        }else {
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // Tests the FLAG_DEBUGGABLE bit, which follows android:debuggable in the manifest,
                // as set for debug builds.
                flag = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }catch (Exception e) {
                e.printStackTrace();
                LogUtils.eTag(TAG, StringUtils.getExcetionInfo(e));
            }
        }
        String TAG = AppUtils.TAG;
        // Logs the result only when Spu.isSucK returns true for the "AppUtils" key; the local TAG
        // holds the same value as the class constant.
        if(Spu.isSucK(TAG)) LogUtils.iTag(TAG, "debug-->" + flag);
        return flag;
    }

}
