/*
 * Forwards calls to a wrapped callback only when one exists, so callers can invoke it without null
 * checks. onError prints the stack trace even when nothing is wrapped. onInternalError accepts
 * only codes from 1 to 999 and reports them through the wrapped onError.
 */
package com.lanrovan.android.neutron.router;

public class ProxyNeutronCallBack implements INeutronCallBack{
    private INeutronCallBack iNeutronCallBack;

    public ProxyNeutronCallBack(INeutronCallBack neutronCallBack) {
        iNeutronCallBack = neutronCallBack;
    }

    @Override
    public void onDone(String data) {
        if (iNeutronCallBack == null) {
            return;
        }

        iNeutronCallBack.onDone(data);
    }

    @Override
    public void onError(NeutronError error) {
        error.printStackTrace();
        if (iNeutronCallBack == null) {
            return;
        }

        iNeutronCallBack.onError(error);
    }

    public void onInternalError(NeutronError error) {
        if (iNeutronCallBack == null) {
            return;

        }

        // The null check runs first, so with nothing wrapped a code of 1000 returns quietly; with
        // a callback wrapped, it throws IllegalArgumentException.
        if (error.getCode() < 1 || error.getCode() > 999) {
            throw new IllegalArgumentException("参数内部code必须大于等于1且小于等于999");
        }

        iNeutronCallBack.onError(error);
    }

    private void checkParameter(NeutronError error){
        if(error.getCode() < 1000){
            throw new IllegalArgumentException("参数code必须大于999");
        }
    }
}
