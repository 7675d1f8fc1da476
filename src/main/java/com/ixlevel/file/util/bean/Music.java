package com.ixlevel.file.util.bean;

import java.io.Serializable;

/**
 * 设备上的一首音乐
 */
public class Music implements Serializable {
    private String name;
    private String path;
    private long size;

    public Music(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
