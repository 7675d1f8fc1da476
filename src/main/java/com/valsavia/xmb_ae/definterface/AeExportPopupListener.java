/*
 * Callback that reports a chosen position together with the id of the view involved.
 */
package com.valsavia.xmb_ae.definterface;

public interface AeExportPopupListener {
    void onChoose(int position,int viewId);
}
