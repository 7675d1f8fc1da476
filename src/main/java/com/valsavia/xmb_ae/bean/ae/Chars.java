package com.valsavia.xmb_ae.bean.ae;

public class Chars {
    String ch;  //字符
    MyData data;
    String fFamily; //字体族
    int size;   //字号
    String style;   //字体样式
    int w;  //字符宽度

    //Chars.Data
    private class MyData {

    }
}
