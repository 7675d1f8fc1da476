package com.evtatro.sdk.payment.vo;

import java.io.Serializable;

/**
 * 登录成功后服务器给出的用户：ID、用户名和令牌
 */
public class UserLoginVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String user_name;
    private String token;

    public UserLoginVO(int id, String user_name, String token) {
        this.id = id;
        this.user_name = user_name;
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getToken() {
        return token;
    }
}
