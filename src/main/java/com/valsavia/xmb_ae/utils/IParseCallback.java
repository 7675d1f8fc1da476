/*
 * Single-method callback that is handed an AEZipVO when its work finishes.
 */
package com.valsavia.xmb_ae.utils;

import com.valsavia.xmb_ae.bean.ae.AEZipVO;

public interface IParseCallback {

    void onFinish(AEZipVO aeZipVO);

}
