/*
 * Orders files newest first by modification time, then by name ignoring case, then by size
 * ascending.
 */
package com.normedex.sdk.utils;

import java.io.File;
import java.util.Comparator;

/**
 * 文件比较器: 先按修改时间（新的在前），再按名字（忽略大小写），再按大小
 */

public class ComparatorFile implements Comparator<File> {

    @Override
    public int compare(File file0, File file1) {
        long time0 = file0.lastModified();
        long time1 = file1.lastModified();
        int result = compareLong2(time0, time1);
        if (0 == result) {
            String name0 = file0.getName();
            String name1 = file1.getName();
            result = name0.compareToIgnoreCase(name1);
            if (0 == result) {
                long size0 = file0.length();
                long size1 = file1.length();
                result = compareLong(size0, size1);
            }
        }

        return result;
    }

    public int compareLong(long l0, long l1) {
        return l0 < l1 ? -1 : (l0 == l1 ? 0 : 1);
    }

    /**
     * Compares decimal strings, so 10 sorts before 9; compare does not use this method.
     */
    public int compareInt(int l0, int l1) {
        String s0 = l0 + "";
        String s1 = l1 + "";
        return s0.compareToIgnoreCase(s1);
    }

    /**
     * Returns 1 when l1 is larger, which puts the larger timestamp first. For example, times 200
     * and 100 give -1, so the newer file sorts ahead.
     */
    public int compareLong2(long l0, long l1) {
        long result = l1 - l0;
        return result > 0 ? 1 : result == 0 ? 0 : -1;
    }
}
