/*
 * Copies the app's bundled asset folders and native binaries into private storage, once per app
 * version and native build. isUpToDate compares the version code and a checksum read from a raw
 * resource with values saved in SharedPreferences, and caches a positive answer in a static flag.
 * install runs that check, copies each listed asset folder, unpacks the native libraries, and
 * saves the new version code and checksum only on success. install needs isUpToDate to have filled
 * versionCode and nativeLibsSha during the same call, because it writes those statics back.
 */
package com.torvino.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;

import com.torvino.resources.AppResources;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetInstaller {
    /**
     * Process-wide cache. Once isUpToDate sets it to true, later calls skip the package and
     * preferences lookups.
     */
    private static boolean installed;
    /**
     * Stays -1 until isUpToDate reads the package info.
     */
    private static int versionCode = -1;
    private static String nativeLibsSha;
    /**
     * Each entry is a folder under assets, copied to the same relative path under the app's files
     * directory.
     */
    private static String[] assetDirs = {
            "vidtrim",
            "mlt/avformat",
            "mlt/core",
            "mlt/profiles"};

    public static boolean isUpToDate(Context context) {

        if (!installed) {

            // 1. Read the current version code; a different installed version code
            //    triggers a re-install.
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            nativeLibsSha = computeNativeLibsSha(context);

            // 2. Compare the stored native lib checksum with the bundled one.
            SharedPreferences sp = context.getSharedPreferences(packageInfo.packageName,
                    Context.MODE_PRIVATE);
            int installed_version = sp.getInt("INSTALLED_VERSION_CODE", 0);
            String nativeLibsSha_old = sp.getString("NATIVE_LIBS_SHA_SUM", "");

            Log.v("AssetInstaller", "old SHASUM: " + nativeLibsSha_old +
                    " new SHASUM: " + nativeLibsSha);

            // Both the version code and the checksum must match for the flag to be set. A change
            // in either one forces a reinstall.
            if ((installed_version == versionCode) && (nativeLibsSha_old.equals(nativeLibsSha))) {
                installed = true;
            }
        }
        return installed;
    }

    /**
     * Returns 0 when nothing needed installing or when every native step succeeded; any other
     * value comes from installNativeLibs. Asset copy errors are only logged and do not affect the
     * status. The preferences are written only when the status is 0, so a failed install is tried
     * again on the next call.
     */
    public static int install(Context context) {
        int status = 0;
        if (!isUpToDate(context)) {
            AssetManager assetManager = context.getAssets();
            for (String assetDir : assetDirs) {
                copyAssetDir(assetManager, assetDir, context.getFilesDir().getAbsolutePath() + "/" +assetDir);
            }
            status = installNativeLibs(context);
            if (status == 0) {
                SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("INSTALLED_VERSION_CODE", versionCode);
                editor.putString("NATIVE_LIBS_SHA_SUM", nativeLibsSha);
                // Removes the INSTALLED_VERSION key, which nothing here reads.
                editor.remove("INSTALLED_VERSION");
                editor.apply();
            }
        }
        return status;
    }

    /**
     * Reads the whole raw resource into memory and returns its text with surrounding whitespace
     * trimmed. If reading fails part-way, whatever was read up to that point is returned.
     */
    private static String computeNativeLibsSha(Context context) {
        final byte[] buffer = new byte[1024];
        final InputStream inputStream = context.getResources()
                .openRawResource(AppResources.RawResources.libnativeshasum);
        final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        final OutputStream outputStream = new ByteArrayOutputStream();
        try {
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) break;
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outputStream.toString().trim();
    }

    /**
     * Status starts at 1, so an IOException before extractLibs returns 1. Otherwise the result of
     * extractLibs is returned, even if a later chmod fails. The bundled archive is written to
     * libnative.so in the native lib directory, unpacked from the CPU target's subfolder, and then
     * deleted.
     */
    private static int installNativeLibs(Context context) {
        int status = 1;

        String libInstalledDir = new ConfigChecker(context).getNativeLibDir();
        String libInstalledPath = libInstalledDir + "/libnative.so";

        try {
            File libInstalledDirFile = new File(libInstalledDir);
            // A plain file sitting on the directory path is removed so that mkdirs can create the
            // directory. Failures in this block are only logged, and the copy below is still
            // attempted.
            if (libInstalledDirFile.exists() && !libInstalledDirFile.isDirectory()) {
                libInstalledDirFile.delete();
            }
            if (!libInstalledDirFile.exists()) {
                libInstalledDirFile.mkdirs();
            }

            File libInstalledFile = new File(libInstalledPath);
            if (libInstalledFile.exists() && !libInstalledFile.isFile()) {
                libInstalledFile.delete();
            }
            if (!libInstalledFile.exists()) {
                libInstalledFile.createNewFile();
            }

        } catch (Exception ex) {
            Log.e("AssetInstaller", ex.toString());
        }

        try {
            InputStream is = new BufferedInputStream(context.getResources()
                    .openRawResource(AppResources.RawResources.libnative));
            try {
                OutputStream os = new BufferedOutputStream(new FileOutputStream(libInstalledPath));
                try {
                    copyStream(is, os);
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }

            Log.v("AssetInstaller", "Cpu target: " + TorvinoNativeLib.getCpuTarget());
            status = TorvinoNativeLib.extractLibs(
                    context, libInstalledPath, libInstalledDir,
                    TorvinoNativeLib.getCpuTarget() + "/");

            // The two executables need owner execute permission before they can run as processes.
            // The exit codes of chmod are not checked.
            runAndWait("chmod 700 " + libInstalledDir + "/ffmpeg");
            runAndWait("chmod 700 " + libInstalledDir + "/run-pie");

            // no longer necessary
            File tmpDllFile = new File(libInstalledPath);
            tmpDllFile.delete();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it. status keeps its last
            // value.
            Thread.currentThread().interrupt();
        }
        return status;
    }

    /**
     * Blocks until the command exits. destroy in the finally block releases the process even if
     * the wait is interrupted.
     */
    private static void runAndWait(String command) throws IOException, InterruptedException {
        Process process = Runtime.getRuntime().exec(command);
        try {
            process.waitFor();
        } finally {
            process.destroy();
        }
    }

    /**
     * Copies in 1024-byte chunks until the end of the stream. Neither stream is closed here, so
     * the caller owns both.
     */
    private static void copyStream(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        
        byte[] buffer = new byte[1024];
        for (;;) {
            int nBytesRead = inputStream.read(buffer);
            if (nBytesRead == -1) break;
            outputStream.write(buffer, 0, nBytesRead);
        }
    }

    /**
     * Copies only the direct entries of srcDir, opening each one as a file. An entry that fails is
     * logged and skipped, and the rest are still copied. If listing fails, nothing is copied.
     */
    private static void copyAssetDir(AssetManager assetManager, String srcDir, String dstDir) {

        String[] srcDirFiles = null;
        try {
            srcDirFiles = assetManager.list(srcDir);
        } catch (IOException ioexception) {
            Log.e("AssetInstaller", ioexception.getMessage());
        }

        if (srcDirFiles == null) return;
        for (String srcFile : srcDirFiles) {
            try {

                InputStream is = assetManager.open(srcDir + "/" + srcFile);
                try {
                    File outputDir = new File(dstDir);
                    // Runs once per file and has no effect once the directory exists.
                    outputDir.mkdirs();

                    OutputStream os = new FileOutputStream(
                            outputDir.getAbsolutePath() + "/" + srcFile);
                    try {
                        String dstFile = outputDir.getAbsolutePath() + "/" + srcFile;

                        Log.i("AssetInstaller", "Installing " + srcFile + " to " + dstFile);

                        copyStream(is, os);
                        os.flush();
                    } finally {
                        os.close();
                    }
                } finally {
                    is.close();
                }

            } catch (Exception e) {
                Log.e("AssetInstaller", "Exception: " + e.getMessage());
            }
        }
    }
}
