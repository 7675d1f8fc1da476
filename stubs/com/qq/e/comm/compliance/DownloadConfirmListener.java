package com.qq.e.comm.compliance;

import android.app.Activity;

/** Stand-in for the GDT ad SDK (an ad service, not rebuilt): it never delivers an ad. */
public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
