/*
 * Callback with two outcomes: one method for a granted request and one for a denied request.
 */
package com.valsavia.xmb_ae.definterface;

public interface PermissionRequestCallBack {

    public void onSuccess();

    public void onDenied();
}
