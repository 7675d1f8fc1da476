/*
 * Downloads a URL into a local file on a new background thread and reports through an IDownload
 * listener. Bytes stream into a sibling file ending in .temp, which replaces the destination only
 * after the whole body is read, so an existing destination stays intact until then. All callbacks
 * run on that background thread. After MalformedURLException, ConnectException or another
 * IOException, the listener gets downloadFaild then downloadFinished; after success it gets
 * downloadSuced then downloadFinished.
 */
package com.normedex.sdk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader {
    public static interface IDownload {
        void downloadFaild(Exception e, String err);

        void downloadSuced(File desFile);

        void downloadFinished();

        void downloadProgress(int progress);
    }

    /**
     * Adapter with empty bodies, so a listener only has to implement downloadSuced.
     */
    public abstract static class DefDownload implements IDownload {
        @Override
        public void downloadFaild(Exception e, String err) {
        }

        @Override
        public abstract void downloadSuced(File desFile);

        @Override
        public void downloadFinished() {
        }

        @Override
        public void downloadProgress(int progress) {
        }
    }

    public static void download(final String fileUrl,
                                final File desFile,
                                final IDownload lsn) {
        // download returns at once and results arrive only through the listener, which may be null
        // for a silent download.
        new Thread() {
            public void run() {
                File tempFile = new File(desFile.getAbsoluteFile() + ".temp");
                URLConnection urlConn = null;
                InputStream in = null;
                FileOutputStream fOut = null;
                try {
                    URL url = new URL(fileUrl);
                    urlConn = url.openConnection();
                    in = urlConn.getInputStream();

                    //文件的大小
                    int fileSize = urlConn.getContentLength();
                    System.out.println(">>>文件大小：" + fileSize);

                    //创建一个输出流，写入文件
                    fOut = new FileOutputStream(tempFile);
                    byte[] buffer = new byte[2 * 1024];// 声明一个缓冲区
                    int sumSize = 0;
                    int len = -1;
                    //将内容读取到缓冲区中
                    while ((len = in.read(buffer)) != -1) {
                        fOut.write(buffer, 0, len);// 将内容从缓冲区中写入到文件中
                        sumSize += len;
                        if (lsn != null && fileSize > 0) {
                            // Fires after every buffer read when the size is known. For example, 5120 of 10240 bytes
                            // gives 50.
                            long percent = Math.round(sumSize * 100.0 / fileSize);
                            lsn.downloadProgress((int) percent);
                        }
                    }
                    // Closed before the rename so the handle is released before the file is moved.
                    // The finally block closes it again, which FileOutputStream tolerates.
                    fOut.close();
                    // The old file is deleted first because File.renameTo may fail while the
                    // target exists.
                    if (desFile.exists()) {
                        desFile.delete();
                    }
                    if (!tempFile.renameTo(desFile)) {
                        throw new IOException("Cannot rename " + tempFile + " to " + desFile);
                    }
                    if (lsn != null) {
                        lsn.downloadSuced(desFile);
                        lsn.downloadFinished();
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    if (lsn != null) {
                        lsn.downloadFaild(e, "请求的URL地址失效");
                        lsn.downloadFinished();
                    }
                } catch (ConnectException e) {
                    e.printStackTrace();
                    if (lsn != null) {
                        lsn.downloadFaild(e, "连接服务器失败");
                        lsn.downloadFinished();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (lsn != null) {
                        lsn.downloadFaild(e, "读取失败");
                        lsn.downloadFinished();
                    }
                } finally { //最后在finally块中关闭输出流、输入流
                    // fOut or in is still null if the failure came before it was opened; the
                    // resulting NullPointerException is caught and printed.
                    try {
                        fOut.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }.start();

    }
}
