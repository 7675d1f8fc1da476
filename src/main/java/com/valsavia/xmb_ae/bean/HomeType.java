package com.valsavia.xmb_ae.bean;

import java.io.Serializable;

/**
 * 模板分组：名称和分组列表地址
 */
public class HomeType implements Serializable {
    String group_name;
    String group_url;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_url() {
        return group_url;
    }

    public void setGroup_url(String group_url) {
        this.group_url = group_url;
    }
}
