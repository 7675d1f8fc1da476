package com.valsavia.xmb_ae.bean;

import com.valsavia.xmb_ae.utils.DateUtils;

import java.io.Serializable;

/**
 * 本地音乐：路径、时长（毫秒）、名称、格式、大小等
 */
public class VoiceBean implements Serializable {
    private String firstLetter;
    private String size;
    private String url;
    private long duration;
    private String album;
    private String title;
    private String singer;
    private String format;
    private String displayName;
    private String year;
    private String bookmark;

    public VoiceBean(String firstLetter, String size, String url, long duration, String album, String title, String singer,
                     String format, String displayName, String year, String bookmark) {
        this.firstLetter = firstLetter;
        this.size = size;
        this.url = url;
        this.duration = duration;
        this.album = album;
        this.title = title;
        this.singer = singer;
        this.format = format;
        this.displayName = displayName;
        this.year = year;
        this.bookmark = bookmark;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 时长，毫秒
     */
    public long getDuration() {
        return duration;
    }

    public String getDuration_simple() {
        return DateUtils.formatTime_millisecond(duration);
    }

    /**
     * 名称：标题，没有标题时为带后缀的文件名
     */
    public String getName() {
        return title == null || title.isEmpty() ? displayName : title;
    }

    public String getAlbum() {
        return album;
    }

    public String getSinger() {
        return singer;
    }

    public String getFormat() {
        return format;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getYear() {
        return year;
    }

    public String getBookmark() {
        return bookmark;
    }

    @Override
    public String toString() {
        return "VoiceBean{" + "url='" + url + '\'' + ", duration=" + duration + ", title='" + title + '\'' + ", format='" + format + '\'' + '}';
    }
}
