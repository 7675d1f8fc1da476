/*
 * Plain data holder for four string values, each read and written through a getter and setter
 * pair. toString prints all four inside single quotes, so a null field shows as 'null' in quotes.
 */
package com.valsavia.xmb_ae.bean.ae_new;

public class AeZipDemo {
    /**
     * The fields are package-private, so other classes in this package can read or write them
     * directly, without going through the setters.
     */
    String bg;
    String json;
    String mvColor;
    //mvMask,控制蒙版
    String mvMask;

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getMvColor() {
        return mvColor;
    }

    public void setMvColor(String mvColor) {
        this.mvColor = mvColor;
    }

    public String getMvMask() {
        return mvMask;
    }

    public void setMvMask(String mvMask) {
        this.mvMask = mvMask;
    }

    @Override
    public String toString() {
        return "AeZipDemo{" +
                "bg='" + bg + '\'' +
                ", json='" + json + '\'' +
                ", mvColor='" + mvColor + '\'' +
                ", mvMask='" + mvMask + '\'' +
                '}';
    }
}
