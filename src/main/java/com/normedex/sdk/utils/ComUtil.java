/*
 * Small static helpers: padding bytes into fixed-size little-endian buffers, joining values with a
 * separator, reading an exact number of bytes from a socket, and two click-timing checks that each
 * keep their own static timestamp.
 */
package com.normedex.sdk.utils;

import com.blankj.utilcode.util.LogUtils;
import com.normedex.sdk.ui.BaseUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 长度工具类
 */

public class ComUtil {

    public final static String TAG = "ComUtil";

    /**
     * UTF-8长度补齐
     */
    public static ByteBuffer getBufByLen(byte[] src, int length) {
        // Bytes past src stay zero, and rewind leaves the whole capacity readable; for example, 2
        // bytes with length 4 give the 2 data bytes followed by 2 zeros. A src longer than length
        // throws BufferOverflowException.
        ByteBuffer nameBuf = ByteBuffer.allocate(length);
        nameBuf.order(ByteOrder.LITTLE_ENDIAN);

        nameBuf.put(src);
        ((Buffer) nameBuf).rewind();
        return nameBuf;
    }

    /**
     * UTF-8长度补齐
     */
    public static ByteBuffer getBufByLen(String src, int length) {
        // Encodes with the platform default charset.
        return getBufByLen(src.getBytes(), length);
    }

    public static String concatString(String tag, Object... args) {
        if (null == args) {
            return null;
        }
        int length = args.length;
        StringBuffer result = new StringBuffer();
        // The separator goes after every element except the last. For example, tag "," with args
        // 1, "a", 2 gives "1,a,2", and no args gives an empty string.
        for (int i = 0; i < length - 1; i++) {
            result.append(args[i]).append(tag);
        }
        if (length > 0) {
            result.append(args[length - 1]);
        }
        return result.toString();
    }

    /**
     * 读取指定长度接收字节
     *
     * @param maxTryTme 读取返回-1的最大次数，达到后停止读取
     * @return 接收到的数据
     */
    public static ByteBuffer readDataByLength(Socket socket, int length, int maxTryTme) throws IOException {
        int lenRec;//每次收到的长度
        int totalRec = 0;//总的收到的长度
        int currCount = 0;//拿不到数时的累计次数
        ByteBuffer bReceive = ByteBuffer.allocate(length);

        InputStream inStream = socket.getInputStream();
        // Stops once length bytes have arrived or after maxTryTme reads have returned -1. The
        // buffer is returned unflipped, with its position equal to the byte count received; for
        // example, it is 6 of 10 if the stream ended early.
        while (totalRec < length && currCount < maxTryTme) {
            lenRec = inStream.read(bReceive.array(), bReceive.position(), bReceive.remaining());
            if (lenRec == -1) {
                if (Spu.isSucK(TAG)) {
                    LogUtils.iTag(TAG, "lenRec == -1..." + lenRec);
                }
                currCount++;
                continue;
            }

            totalRec += lenRec;
            ((Buffer) bReceive).position(totalRec);
        }

        return bReceive;
    }

    // 双击判断
    private static long lastClickTime;

    /**
     * lastClickTime is shared by all callers and updated on every call. With split 500, calls at
     * 1000 ms and 1300 ms make the second call return true.
     */
    public static boolean isFastDoubleClick(long split) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (0 < timeD && timeD < split) {
            return true;
        } else {
            return false;
        }
    }

    private static long preTime = -1;
    /**
     * 安全的校验：防止误操作的校验
     */
    public static boolean isSafetyInterval(long split) {
        // A preTime below zero means no interval is running, so the first call starts one and
        // returns true only when split is zero or less. With split 2000, calls at 0, 1500 and 2100
        // ms return false, false and true. That true resets preTime, so the next call starts a new
        // interval.
        long time = System.currentTimeMillis();
        if(preTime < 0) {
            preTime = time;
        }
        long timeD = time - preTime;

        BaseUtils.addMap("timeD_Nil", timeD);

        if (timeD >= split) {
            preTime = -1;
            return true;
        } else {
            return false;
        }
    }

}
