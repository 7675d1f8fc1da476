package com.valsavia.mta.util;

import java.io.Serializable;

/**
 * 服务器应答：result_code 为 200 时成功，result_data 为数据的 JSON
 */
public class ResultBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int result_code;
    private String result_data;

    public ResultBean(int result_code, String result_data) {
        this.result_code = result_code;
        this.result_data = result_data;
    }

    public int getResult_code() {
        return result_code;
    }

    public String getResult_data() {
        return result_data;
    }

    @Override
    public String toString() {
        return "ResultBean{result_code=" + result_code + ", result_data=" + result_data + "}";
    }
}
