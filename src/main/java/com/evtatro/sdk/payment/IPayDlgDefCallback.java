package com.evtatro.sdk.payment;

public abstract class IPayDlgDefCallback implements IPayDlgCallback {
    @Override
    public void cancel() {
    }

    @Override
    public void neutral() {
    }
}
