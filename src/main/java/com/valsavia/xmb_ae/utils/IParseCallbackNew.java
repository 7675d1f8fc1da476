/*
 * Single-method callback that is handed an AeZipDemo when its work finishes.
 */
package com.valsavia.xmb_ae.utils;

import com.valsavia.xmb_ae.bean.ae_new.AeZipDemo;

public interface IParseCallbackNew {

    void onFinish(AeZipDemo aeZipDemo);

}
