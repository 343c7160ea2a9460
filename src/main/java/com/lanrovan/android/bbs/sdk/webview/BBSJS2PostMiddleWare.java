package com.lanrovan.android.bbs.sdk.webview;

import com.android.wacai.webview.bridge.JsCallHandler;
import com.android.wacai.webview.middleware.BridgeMiddleWare;
import com.lanrovan.android.nativeqs.NativeQS;
import com.lanrovan.android.nativeqs.StringifyException;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;

/**
 * Lets a forum page open the native post editor with its params: bbsJS2Post({...}); the page gets
 * the editor's answer.
 */
public class BBSJS2PostMiddleWare extends BridgeMiddleWare {

    @Override
    public JsCallHandler getJsCallHandler() {
        return (ctx, json, responseCallback) -> {
            try {
                // For example, a call with {"fid": 3} opens the route with that field as a query
                // parameter.
                String url = "nt://sdk-bbs2/post?" + NativeQS.stringify(json);
                NeutronProviders.getStarter(ctx.getHost().getActivity()).start(url, ctx.getHost().getActivity(), new INeutronCallBack() {
                    @Override
                    public void onDone(String result) {
                        responseCallback.respond(result);
                    }

                    @Override
                    public void onError(NeutronError error) {
                        responseCallback.respond("");
                    }
                });
            } catch (StringifyException e) {
                responseCallback.respond("");
            }
        };
    }

    @Override
    public String getHandlerName() {
        return "bbsJS2Post";
    }

    @Override
    public boolean isAsync() {
        // Async because the answer waits until the editor page reports a result.
        return true;
    }
}
