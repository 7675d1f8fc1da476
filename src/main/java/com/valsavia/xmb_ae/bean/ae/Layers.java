/*
 * Mirrors part of a layer's data as a chain of non-static inner classes: text data t holds d,
 * whose k list holds keyframes, each with text properties s. Only the path down to the text string
 * has accessors, so a caller reads it as getT().getD().getK().get(i).getS().getT(), and any link
 * left unset returns null. Being inner classes, each level needs an enclosing instance to be
 * constructed. Ks sits beside MyT and holds transform values with no accessors.
 */
package com.valsavia.xmb_ae.bean.ae;

import java.util.Arrays;
import java.util.List;

public class Layers {
    MyT t;  //文本数据

    public MyT getT() {
        return t;
    }

    public void setT(MyT t) {
        this.t = t;
    }

    public class MyT {
        MyD d;

        public MyD getD() {
            return d;
        }

        public void setD(MyD d) {
            this.d = d;
        }

        //Layers.MyT.MyD 关键帧列表
        public class MyD {
            List<MyK> k;

            public List<MyK> getK() {
                return k;
            }

            public void setK(List<MyK> k) {
                this.k = k;
            }

            //Layers.MyT.MyD.MyK 关键帧
            public class MyK {
                MyS s;
                /**
                 * The keyframe time has no accessor, unlike s.
                 */
                int t;  //关键帧时间

                public MyS getS() {
                    return s;
                }

                public void setS(MyS s) {
                    this.s = s;
                }

                //Layers.MyT.MyD.MyK.MyS 文本属性
                public class MyS {
                    /**
                     * Apart from t, none of these properties has a getter or setter, so only code
                     * with field access can read them; toString prints them all.
                     */
                    int s;  //字号
                    String f;   //字体名称
                    String t;   //文本
                    int j;  //对齐方式
                    int tr; //字间距
                    float lh;   //行高
                    int ls;
                    float[] fc; //填充颜色
                    int[] sc;   //描边颜色
                    int sw; //描边宽度
                    boolean of;

                    public String getT() {
                        return t;
                    }

                    public void setT(String t) {
                        this.t = t;
                    }

                    @Override
                    public String toString() {
                        return "MyS{" +
                                "s=" + s +
                                ", f='" + f + '\'' +
                                ", t='" + t + '\'' +
                                ", j=" + j +
                                ", tr=" + tr +
                                ", lh=" + lh +
                                ", ls=" + ls +
                                ", fc=" + Arrays.toString(fc) +
                                ", sc=" + Arrays.toString(sc) +
                                ", sw=" + sw +
                                ", of=" + of +
                                '}';
                    }
                }
            }

        }

        private class MyM {
            int g;
            MyA a;

            //Layers.MyT.MyM.MyA
            private class MyA {
                int ix;
                int a;
                int[] k;

            }
        }

        private class MyP {
        }
    }

    //Layers.Ks 变换属性
    public class Ks {
        MyO1 a;  //锚点
        MyO o; //不透明度
        MyO1 p;    //位置
        MyO r;    //旋转
        MyO1 s;   //缩放

        //Layers.Ks.MyO1
        private class MyO1 {
            /**
             * MyO1 and MyO declare the same three fields, so anchor, position and scale share one
             * shape with opacity and rotation, just in different classes.
             */
            int ix;
            int a;
            int[] k;

        }

        //Layers.Ks.MyO
        private class MyO {
            int ix;
            int a;
            int[] k;

        }

    }
}
