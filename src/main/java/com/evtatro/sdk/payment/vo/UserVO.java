package com.evtatro.sdk.payment.vo;

import java.io.Serializable;

/**
 * 本机记住的账号：用户名和编码后的密码
 */
public class UserVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String user_name;
    private String user_psk;

    public UserVO(String user_name, String user_psk) {
        this.user_name = user_name;
        this.user_psk = user_psk;
    }

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_psk() {
        return user_psk;
    }

    public void setUser_psk(String user_psk) {
        this.user_psk = user_psk;
    }
}
