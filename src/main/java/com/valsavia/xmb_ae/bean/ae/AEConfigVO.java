/*
 * Models one animation template's configuration: global timing and size values, then nested lists
 * of assets, fonts, layers and markers. The outer class and its static nested Assets, Fonts and
 * FList types are plain holders with a getter and setter per field and no logic, so whatever fills
 * them decides every value, and a list left unset stays null. Reading code reaches a font through
 * getFonts().getList() and an asset's file through its u and p fields.
 */
package com.valsavia.xmb_ae.bean.ae;

import java.io.Serializable;
import java.util.List;

public class AEConfigVO implements Serializable {
    private String v;   //版本
    /**
     * fr and op are doubles while ip is an int, so only the end frame and rate can be fractional.
     * Nothing here derives duration; counting frames from ip to op at fr per second, ip 0, op 150
     * and fr 25 span 6 seconds.
     */
    private double fr;  //帧率
    private int ip;     //起始帧
    private double op;  //结束帧
    private int w;      //宽
    private int h;      //高
    private String nm;  //动画名称
    private int ddd;    //是否是3维模式
    /**
     * Entries are the static nested Assets type below, not a separate top-level class.
     */
    private List<Assets> assets;    //资源
    private Fonts fonts;    //AE中用到的字体
    /**
     * Layers is a separate top-level type whose text and transform data live in non-static inner
     * classes.
     */
    private List<Layers> layers;    //图层
    private List<String> markers;   //标记

    public void setV(String v) {
        this.v = v;
    }

    public String getV() {
        return v;
    }

    public void setFr(double fr) {
        this.fr = fr;
    }

    public double getFr() {
        return fr;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public int getIp() {
        return ip;
    }

    public void setOp(double op) {
        this.op = op;
    }

    public double getOp() {
        return op;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getW() {
        return w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getH() {
        return h;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getNm() {
        return nm;
    }

    public void setDdd(int ddd) {
        this.ddd = ddd;
    }

    public int getDdd() {
        return ddd;
    }

    public void setAssets(List<Assets> assets) {
        this.assets = assets;
    }

    public List<Assets> getAssets() {
        return assets;
    }

    public void setMarkers(List<String> markers) {
        this.markers = markers;
    }

    public List<String> getMarkers() {
        return markers;
    }

    public Fonts getFonts() {
        return fonts;
    }

    public void setFonts(Fonts fonts) {
        this.fonts = fonts;
    }

    public List<Layers> getLayers() {
        return layers;
    }

    public void setLayers(List<Layers> layers) {
        this.layers = layers;
    }

    @Override
    public String toString() {
        // Prints every field except layers, so layer data never shows in this output.
        return "AEConfigVO{" +
                "v='" + v + '\'' +
                ", fr=" + fr +
                ", ip=" + ip +
                ", op=" + op +
                ", w=" + w +
                ", h=" + h +
                ", nm='" + nm + '\'' +
                ", ddd=" + ddd +
                ", assets=" + assets +
                ", fonts=" + fonts +
                ", markers=" + markers +
                '}';
    }

    //AEConfigVO.Assets资源
    public static class Assets {
        /**
         * Static nested, so an Assets can be created without an enclosing AEConfigVO instance,
         * unlike the inner classes of Layers.
         */
        private String id;      //资源id
        private int w;      //宽
        private int h;      //高
        /**
         * Directory and file name are held apart; code that needs a full path must join u and p
         * itself, since nothing here combines them.
         */
        private String u;   //资源目录
        private String p;   //资源文件名
        /**
         * Held as free text; nothing here checks it against the AEItemType string constants or any
         * other set of values.
         */
        private String x_type;  //扩展参数：图片/视频类型
        /**
         * x_sec and x_length are whole ints, so a fractional second cannot be stored and must be
         * rounded by whoever sets them.
         */
        private int x_sec;      //扩展参数：第几秒
        private int x_length;   //扩展参数：视频时长
        private String x_des;   //扩展参数：图片/视频描述(可能为空)

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getW() {
            return w;
        }

        public void setH(int h) {
            this.h = h;
        }

        public int getH() {
            return h;
        }

        public void setU(String u) {
            this.u = u;
        }

        public String getU() {
            return u;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getP() {
            return p;
        }

        public void setX_type(String x_type) {
            this.x_type = x_type;
        }

        public String getX_type() {
            return x_type;
        }

        public void setX_sec(int x_sec) {
            this.x_sec = x_sec;
        }

        public int getX_sec() {
            return x_sec;
        }

        public void setX_length(int x_length) {
            this.x_length = x_length;
        }

        public int getX_length() {
            return x_length;
        }

        public void setX_des(String x_des) {
            this.x_des = x_des;
        }

        public String getX_des() {
            return x_des;
        }

        @Override
        public String toString() {
            return "Assets{" +
                    "id='" + id + '\'' +
                    ", w=" + w +
                    ", h=" + h +
                    ", u='" + u + '\'' +
                    ", p='" + p + '\'' +
                    ", x_type='" + x_type + '\'' +
                    ", x_sec=" + x_sec +
                    ", x_length=" + x_length +
                    ", x_des='" + x_des + '\'' +
                    '}';
        }
    }

    //AEConfigVO.Fonts AE中字体
    public static class Fonts {
        /**
         * Fonts only wraps this list; a Fonts with no list set returns null from getList, not an
         * empty list.
         */
        private List<FList> list;

        public void setList(List<FList> list) {
            this.list = list;
        }

        public List<FList> getList() {
            return list;
        }

        @Override
        public String toString() {
            return "Fonts{" +
                    "list=" + list +
                    '}';
        }

        //Fonts.FList
        public static class FList {
            private int origin;
            private String fPath;   //字体文件路径
            private String fClass;
            private String fFamily; //字体族
            private String fWeight; //字重
            private String fStyle;  //字体样式
            private String fName;   //字体名称
            /**
             * Unlike origin, ascent is a double and keeps fractional values.
             */
            private double ascent;

            public void setOrigin(int origin) {
                this.origin = origin;
            }

            public int getOrigin() {
                return origin;
            }

            /**
             * The accessors are named getFPath and setFPath, so JavaBeans introspection sees a
             * property called FPath, not fPath, because a name whose first two letters are
             * capitals keeps its case; the same holds for FClass, FFamily, FWeight, FStyle and
             * FName.
             */
            public void setFPath(String fPath) {
                this.fPath = fPath;
            }

            public String getFPath() {
                return fPath;
            }

            public void setFClass(String fClass) {
                this.fClass = fClass;
            }

            public String getFClass() {
                return fClass;
            }

            public void setFFamily(String fFamily) {
                this.fFamily = fFamily;
            }

            public String getFFamily() {
                return fFamily;
            }

            public void setFWeight(String fWeight) {
                this.fWeight = fWeight;
            }

            public String getFWeight() {
                return fWeight;
            }

            public void setFStyle(String fStyle) {
                this.fStyle = fStyle;
            }

            public String getFStyle() {
                return fStyle;
            }

            public void setFName(String fName) {
                this.fName = fName;
            }

            public String getFName() {
                return fName;
            }

            public void setAscent(double ascent) {
                this.ascent = ascent;
            }

            public double getAscent() {
                return ascent;
            }

            @Override
            public String toString() {
                return "FList{" +
                        "origin=" + origin +
                        ", fPath='" + fPath + '\'' +
                        ", fClass='" + fClass + '\'' +
                        ", fFamily='" + fFamily + '\'' +
                        ", fWeight='" + fWeight + '\'' +
                        ", fStyle='" + fStyle + '\'' +
                        ", fName='" + fName + '\'' +
                        ", ascent=" + ascent +
                        '}';
            }
        }
    }


}
