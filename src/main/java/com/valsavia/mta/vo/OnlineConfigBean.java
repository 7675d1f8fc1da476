package com.valsavia.mta.vo;

import java.io.Serializable;

/**
 * 一个在线参数
 */
public class OnlineConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String config_key;
    private String config_value;

    public String getConfig_key() {
        return config_key;
    }

    public String getConfig_value() {
        return config_value;
    }
}
