package com.qq.e.comm.compliance;

/** Stand-in for the GDT ad SDK (an ad service, not rebuilt): it never delivers an ad. */
public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
