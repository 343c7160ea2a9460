/*
 * Keeps the app's one router. It opens a page or fetches a Fragment from a URL bundle by running
 * it through a chain of RxJava stages. The stages fire lifecycle events, rewrite the bundle and
 * resolve its target code, run a registered callback or a proxy from NeutronMethodMap, then
 * deliver the result. Delivery starts an Activity from an Intent, or hands a Fragment to the
 * bundle's view callback. The routing and rewrite rules come from NeutronConfigManage's current
 * config, which rewriteRouter refreshes once per process from the remote config service. Callers
 * register per-target-type callbacks first, then call open or openFragment.
 */
package com.lanrovan.android.neutron;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lanrovan.android.configsdk.ScheduleConfigSDK;
import com.lanrovan.android.neutron.exception.NeutronException;
import com.lanrovan.android.neutron.internal.NeutronActivityFactory;
import com.lanrovan.android.neutron.lifecycle.NeutronContext;
import com.lanrovan.android.neutron.lifecycle.NeutronLifecycleManager;
import com.lanrovan.android.neutron.point.PointBuilder;
import com.lanrovan.android.neutron.router.BundleFactory;
import com.lanrovan.android.neutron.router.ErrorInfo;
import com.lanrovan.android.neutron.router.IBundle;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutron.tree.Data;
import com.lanrovan.android.neutron.tree.NeutronTree;
import com.lanrovan.android.neutron.utils.EncryptUtils;
import com.lanrovan.android.neutron.utils.FileUtils;
import com.lanrovan.android.neutron.vo.NeutronConfig;
import com.lanrovan.android.neutron.vo.RewriteConfig;
import com.lanrovan.android.neutron.vo.RouterConfig;
import com.lanrovan.android.trinityconfig.TrinityConfig;
import com.lanrovan.android.trinityconfig.utils.AppDataUtils;
import com.lanrovan.android.trinityinterface.ITrinityCallback;
import com.lanrovan.android.trinityinterface.TrinityError;
import com.lanrovan.android.trinitymanage.TrinityManage;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.util.HashMap;
import java.util.Map;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * A singleton: the private constructor and the eagerly built static instance mean every caller
 * shares the same callback maps and the same rewrite flag.
 */
public class NeutronManage  {
    /**
     * Probe flags shared by all methods of this class; filled once by $jacocoInit and then set by
     * index as code paths run.
     */
    private static transient boolean[] $jacocoData;


    /**
     * Set before the remote fetch starts, so a second rewriteRouter call does nothing even if the
     * first fetch failed or has not answered yet.
     */
    private boolean routerRewritten;
    /**
     * Activity callbacks keyed by target type; route looks them up with the type RouterConfig
     * gives for the bundle's source when isFragment is false.
     */
    private Map<String, RegisterCallBack> callbacks;
    /**
     * Fragment callbacks keyed by target type, used only when route runs with isFragment true.
     */
    private Map<String, RegisterFragmentCallback> fragmentCallbacks;

    /**
     * Created in the static initializer when the class loads, so getInstance never returns null.
     */
    private static NeutronManage instance;

    static {
        boolean[] probes = $jacocoInit();
        instance = new NeutronManage();
        probes[103] = true;
    }

    private NeutronManage() {
        boolean[] probes = $jacocoInit();
        this.routerRewritten = false;
        probes[1] = true;
        this.callbacks = new HashMap();
        probes[2] = true;
        this.fragmentCallbacks = new HashMap();
        probes[3] = true;
    }

    /**
     * Returns the shared instance; there is no lazy creation and no locking.
     */
    public static NeutronManage getInstance() {
        boolean[] probes = $jacocoInit();
        NeutronManage neutronManage = instance;
        probes[0] = true;
        return neutronManage;
    }

    /*
     * 拉取路由重写配置，应用后保存到本地文件，只执行一次
     */
    public void rewriteRouter() {
        boolean[] probes = $jacocoInit();
        // Only the first call goes on; later calls return at once for the life of the process,
        // whatever the earlier fetch did.
        if (this.routerRewritten) {
            probes[4] = true;
            return;
        }
        this.routerRewritten = true;
        probes[5] = true;
        // Asks the config service for the "neutronRouterRewrite" config with the device and user
        // parameters from buildRouteParams; the answer arrives in the callback below.
        TrinityManage.getInstance().getConfigService().fetchConfig("neutronRouterRewrite", buildRouteParams(), new ITrinityCallback() {
            private transient boolean[] $jacocoData;


            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            // Applies the fetched JSON to the in-memory config first and then writes it to the
            // router file. A throw from updateConfig therefore skips the write, and a failed write
            // leaves the new config live in memory but unsaved.
            public void saveRouter(String routerJson) {
                boolean[] probes = $jacocoInit();
                try {
                    EncryptUtils.encrypt(routerJson, EncryptUtils.KEY);
                    probes[1] = true;
                    NeutronConfigManage.getInstance().updateConfig(routerJson);
                    probes[2] = true;
                    // String.getBytes() uses the platform default charset, so the file holds the
                    // JSON in that encoding.
                    FileUtils.writeFile(routerJson.getBytes(), FileUtils.getRouterFile());
                    probes[3] = true;
                    Log.d("路由生效", "Router data : " + routerJson);
                    probes[4] = true;
                } catch (Exception e) {
                    probes[5] = true;
                    // Any failure in the steps above ends here with only a log entry; the flag
                    // stays set, so nothing retries it.
                    Log.e("路由更新失败", e.getMessage());
                    probes[6] = true;
                }
                probes[7] = true;
            }

            @Override
            public void onSuccess(Object o) {
                boolean[] probes = $jacocoInit();
                saveRouter((String) o);
                probes[9] = true;
            }

            @Override
            public void onError(TrinityError error) {
                $jacocoInit()[8] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(1009868922413435646L, "com/lanrovan/android/neutron/NeutronManage$1", 10);
                    $jacocoData = probes;
                }
                return probes;
            }
        });
        probes[6] = true;
    }

    /**
     * Routes for an Activity. The result is delivered inside route's final stages, and errors go
     * to the bundle's callbacks, not to the caller.
     */
    public void open(IBundle bundle) {
        boolean[] probes = $jacocoInit();
        route(bundle, false);
        probes[7] = true;
    }

    /**
     * Passes the host of the bundle's URL to ScheduleConfigSDK.schedule; route calls this just
     * before starting an Activity.
     */
    private void scheduleHost(IBundle bundle) {
        boolean[] probes = $jacocoInit();
        String host = bundle.getURL().getHost();
        probes[8] = true;
        ScheduleConfigSDK.schedule(host);
        probes[9] = true;
    }

    /**
     * Maps the bundle's source to a target type through the current RouterConfig. getConfig() is
     * used without a null check here, unlike applyRewrite and findTargetCode.
     */
    private String getTargetType(IBundle bundle) {
        boolean[] probes = $jacocoInit();
        RouterConfig router = NeutronConfigManage.getInstance().getConfig().getRouter();
        probes[10] = true;
        String targetType = router.getTargetType(bundle.getSource());
        probes[11] = true;
        return targetType;
    }

    /**
     * All Activity starts from route go through NeutronActivityFactory, which receives the bundle
     * along with the Intent.
     */
    private void launchActivity(IBundle bundle, Intent intent) {
        boolean[] probes = $jacocoInit();
        NeutronActivityFactory.getInstance().startActivity(bundle, intent);
        probes[12] = true;
    }

    /**
     * Same chain as open, but the invoke stage picks the fragment callback map and delivery only
     * hands over a Fragment.
     */
    public void openFragment(IBundle bundle) {
        boolean[] probes = $jacocoInit();
        route(bundle, true);
        probes[13] = true;
    }

    @VisibleForTesting
    public IBundle rewriteBundle(IBundle bundle) {
        boolean[] probes = $jacocoInit();
        IBundle rewritten = applyRewrite(bundle);
        probes[14] = true;
        if (isParseFailed(rewritten)) {
            probes[15] = true;
            return null;
        }
        probes[16] = true;
        return rewritten;
    }

    /**
     * With no config loaded the bundle passes through unchanged; otherwise RewriteConfig.rewrite
     * decides the result, which may be a different bundle object.
     */
    private IBundle applyRewrite(IBundle bundle) {
        boolean[] probes = $jacocoInit();
        NeutronConfig config = NeutronConfigManage.getInstance().getConfig();
        if (config == null) {
            probes[17] = true;
            return bundle;
        }
        RewriteConfig rewrite = config.getRewrite();
        probes[18] = true;
        IBundle rewritten = rewrite.rewrite(bundle);
        probes[19] = true;
        return rewritten;
    }

    /**
     * HashMap.put replaces any callback already stored for the same target type, so the last
     * registration wins.
     */
    public void registerCallback(String targetType, RegisterCallBack registerCallBack) {
        boolean[] probes = $jacocoInit();
        this.callbacks.put(targetType, registerCallBack);
        probes[20] = true;
    }

    /**
     * Same replace-on-duplicate rule as registerCallback, but for the fragment map, which is
     * separate: one type can have both kinds of callback.
     */
    public void registerFragmentCallback(String targetType, RegisterFragmentCallback registerFragmentCallback) {
        boolean[] probes = $jacocoInit();
        this.fragmentCallbacks.put(targetType, registerFragmentCallback);
        probes[21] = true;
    }

    /**
     * Looks the source up in the current RouterConfig; route treats a null answer as
     * TARGET_NOT_IMPLEMENT.
     */
    public String findTargetCode(String source) {
        boolean[] probes = $jacocoInit();
        // With no config loaded there is no target, so routing ends in TARGET_NOT_IMPLEMENT.
        NeutronConfig config = NeutronConfigManage.getInstance().getConfig();
        if (config == null) {
            return null;
        }
        RouterConfig router = config.getRouter();
        probes[22] = true;
        String targetCode = router.getTargetCode(source);
        probes[23] = true;
        return targetCode;
    }

    /**
     * Answers whether a URL would get a target code, without running the lifecycle or any
     * callback. It builds a bundle, applies the same rewrite as route and checks only the target
     * code; the parse status is not checked here.
     */
    public boolean canRoute(String url) {
        boolean[] probes = $jacocoInit();
        NeutronConfig config = NeutronConfigManage.getInstance().getConfig();
        boolean routable;
        if (config == null) {
            probes[24] = true;
            return false;
        }
        RouterConfig router = config.getRouter();
        probes[25] = true;
        // The second argument is null; the bundle is built from the URL string alone.
        IBundle bundle = BundleFactory.getInstance().generateBundle(url, null);
        probes[26] = true;
        IBundle rewritten = applyRewrite(bundle);
        probes[27] = true;
        // Looks up the rewritten source, so a URL that only matches a route after rewriting still
        // counts as routable.
        if (router.getTargetCode(rewritten.getSource()) != null) {
            probes[28] = true;
            routable = true;
        } else {
            probes[29] = true;
            routable = false;
        }
        probes[30] = true;
        return routable;
    }

    @NonNull
    private NeutronError buildUrlError(IBundle bundle) {
        NeutronError neutronError;
        boolean[] probes = $jacocoInit();
        if (bundle.getParseStatus() == IBundle.ParseStatus.URL_ERROR) {
            probes[59] = true;
            neutronError = new NeutronError(ErrorInfo.URL_ERROR.getCode(), ErrorInfo.URL_ERROR.getMessage());
            probes[60] = true;
            // Each URL error is also reported through PointBuilder with its ErrorInfo and the
            // bundle, before the error reaches any callback.
            new PointBuilder().setErrorInfo(ErrorInfo.URL_ERROR).setBundle(bundle).report();
            probes[61] = true;
        } else {
            neutronError = new NeutronError(ErrorInfo.URL_PARAMETER_ERROR.getCode(), ErrorInfo.URL_PARAMETER_ERROR.getMessage());
            probes[62] = true;
            new PointBuilder().setErrorInfo(ErrorInfo.URL_PARAMETER_ERROR).setBundle(bundle).report();
            probes[63] = true;
        }
        probes[64] = true;
        return neutronError;
    }

    /**
     * Any status other than PARSE_OK counts as a failure, URL_ERROR and parameter errors alike.
     */
    private boolean isParseFailed(IBundle bundle) {
        boolean failed;
        boolean[] probes = $jacocoInit();
        if (bundle.getParseStatus() != IBundle.ParseStatus.PARSE_OK) {
            probes[65] = true;
            failed = true;
        } else {
            failed = false;
            probes[66] = true;
        }
        probes[67] = true;
        return failed;
    }

    /**
     * Builds and subscribes a chain of flatMap stages that pass one NeutronContext along. The
     * stages, in order, are: start (BEFORE_NEUTRON), lifecycle dispatch, resolve (BEFORE_TARGET),
     * dispatch, invoke (AFTER_TARGET), dispatch, deliver (AFTER_NEUTRON), dispatch. An onError
     * from any stage skips the stages after it and goes to errorHandler. isFragment decides which
     * callback map invoke reads and whether delivery may start an Activity.
     */
    public void route(IBundle bundle, boolean isFragment) {
        boolean[] probes = $jacocoInit();
        // The first stage reads the bundle before any rewrite. source here is the original source,
        // which the resolve stage overwrites later.
        Observable created = Observable.create(new Observable.OnSubscribe<NeutronContext>() {
            private transient boolean[] $jacocoData;

            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            @Override
            public void call(Subscriber<? super NeutronContext> subscriber) {
                boolean[] probes = $jacocoInit();
                NeutronContext neutronContext = new NeutronContext();
                probes[1] = true;
                neutronContext.source = bundle.getSource();
                probes[2] = true;
                neutronContext.activity = bundle.getActivity();
                neutronContext.lifecycleType = NeutronContext.LifecycleType.BEFORE_NEUTRON;
                probes[3] = true;
                // The source id is captured once, at the start. Delivery later uses this same
                // value both as the new tree node's id and as the NEUTRON_SOURCE_ID extra.
                neutronContext.sourceId = NeutronTree.getSourceId();
                probes[4] = true;
                subscriber.onNext(neutronContext);
                probes[5] = true;
                subscriber.onCompleted();
                probes[6] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(7189001559807846345L, "com/lanrovan/android/neutron/NeutronManage$11", 8);
                    $jacocoData = probes;
                }
                return probes;
            }
        });
        Func1 lifecycleBeforeNeutron = new Func1<NeutronContext, Observable<NeutronContext>>() {
            private transient boolean[] $jacocoData;

            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            @Override
            public Observable<NeutronContext> call(NeutronContext neutronContext) {
                boolean[] probes = $jacocoInit();
                // Lifecycle listeners see the context with lifecycleType BEFORE_NEUTRON. Each
                // value dispatch emits is mapped back to the same context object, so the chain
                // goes on once per emitted value. If dispatch emits none, the later stages do not
                // run.
                Observable observable = NeutronLifecycleManager.dispatch(neutronContext).map(new Func1<String, NeutronContext>() {
                    private transient boolean[] $jacocoData;

                    {
                        boolean[] probes = $jacocoInit();
                        probes[0] = true;
                    }

                    @Override
                    public NeutronContext call(String value) {
                        boolean[] probes = $jacocoInit();
                        probes[1] = true;
                        // The String from dispatch is dropped; only the shared, mutable context
                        // moves on.
                        return neutronContext;
                    }

                    private boolean[] $jacocoInit() {
                        boolean[] probes = $jacocoData;
                        if (probes == null) {
                            probes = Offline.getProbes(-2919775997318928183L, "com/lanrovan/android/neutron/NeutronManage$10$1", 3);
                            $jacocoData = probes;
                        }
                        return probes;
                    }
                });
                probes[1] = true;
                return observable;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(4618091604243974862L, "com/lanrovan/android/neutron/NeutronManage$10", 3);
                    $jacocoData = probes;
                }
                return probes;
            }
        };
        probes[68] = true;
        // Every stage is linked with flatMap, so each one subscribes to the Observable the stage
        // before it returns.
        Observable beforeNeutron = created.flatMap(lifecycleBeforeNeutron);
        // Resolution runs after the BEFORE_NEUTRON listeners, so it uses whatever config is
        // current at that point.
        Func1 resolveTarget = new Func1<NeutronContext, Observable<NeutronContext>>() {
            private transient boolean[] $jacocoData;

            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            @Override
            public Observable<NeutronContext> call(NeutronContext neutronContext) {
                boolean[] probes = $jacocoInit();
                Observable observable = Observable.create(new Observable.OnSubscribe<NeutronContext>() {
                    private transient boolean[] $jacocoData;

                    {
                        boolean[] probes = $jacocoInit();
                        probes[0] = true;
                    }

                    @Override
                    public void call(Subscriber<? super NeutronContext> subscriber) {
                        boolean[] probes = $jacocoInit();
                        // Uses the bundle captured by route, not a bundle from the context, so
                        // lifecycle listeners cannot replace the bundle that gets rewritten.
                        IBundle rewritten = NeutronManage.this.rewriteBundle(bundle);
                        if (rewritten == null) {
                            probes[1] = true;
                            // The error is built from the original bundle, so its code depends on
                            // that bundle's parse status, not on the rewritten one.
                            subscriber.onError(NeutronManage.this.buildUrlError(bundle));
                            probes[2] = true;
                            return;
                        }
                        // From here on, the context and every later stage use the rewritten source
                        // and bundle.
                        neutronContext.source = rewritten.getSource();
                        probes[3] = true;
                        // A null code can mean no config is loaded or no route for the source;
                        // both end as TARGET_NOT_IMPLEMENT, and the target is never invoked.
                        neutronContext.targetCode = NeutronManage.this.findTargetCode(rewritten.getSource());
                        if (neutronContext.targetCode == null) {
                            probes[4] = true;
                            subscriber.onError(new NeutronError(ErrorInfo.TARGET_NOT_IMPLEMENT.getCode(), ErrorInfo.TARGET_NOT_IMPLEMENT.getMessage()));
                            probes[5] = true;
                            return;
                        }
                        // The context only gets the rewritten bundle once a target code exists, so
                        // later stages can read neutronContext.bundle without a null check.
                        neutronContext.lifecycleType = NeutronContext.LifecycleType.BEFORE_TARGET;
                        neutronContext.bundle = rewritten;
                        probes[6] = true;
                        subscriber.onNext(neutronContext);
                        probes[7] = true;
                        subscriber.onCompleted();
                        probes[8] = true;
                    }

                    private boolean[] $jacocoInit() {
                        boolean[] probes = $jacocoData;
                        if (probes == null) {
                            probes = Offline.getProbes(-5081446397547099403L, "com/lanrovan/android/neutron/NeutronManage$9$1", 10);
                            $jacocoData = probes;
                        }
                        return probes;
                    }
                });
                probes[1] = true;
                return observable;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(3319142399448859860L, "com/lanrovan/android/neutron/NeutronManage$9", 3);
                    $jacocoData = probes;
                }
                return probes;
            }
        };
        probes[69] = true;
        Observable resolved = beforeNeutron.flatMap(resolveTarget);
        // Gives listeners a BEFORE_TARGET event carrying the rewritten bundle and the target code,
        // before anything is invoked.
        Func1 lifecycleBeforeTarget = new Func1<NeutronContext, Observable<NeutronContext>>() {
            private transient boolean[] $jacocoData;

            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            @Override
            public Observable<NeutronContext> call(NeutronContext neutronContext) {
                boolean[] probes = $jacocoInit();
                Observable observable = NeutronLifecycleManager.dispatch(neutronContext).map(new Func1<String, NeutronContext>() {
                    private transient boolean[] $jacocoData;

                    {
                        boolean[] probes = $jacocoInit();
                        probes[0] = true;
                    }

                    @Override
                    public NeutronContext call(String value) {
                        boolean[] probes = $jacocoInit();
                        probes[1] = true;
                        return neutronContext;
                    }

                    private boolean[] $jacocoInit() {
                        boolean[] probes = $jacocoData;
                        if (probes == null) {
                            probes = Offline.getProbes(668461086893223295L, "com/lanrovan/android/neutron/NeutronManage$8$1", 3);
                            $jacocoData = probes;
                        }
                        return probes;
                    }
                });
                probes[1] = true;
                return observable;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(-4194694675790902898L, "com/lanrovan/android/neutron/NeutronManage$8", 3);
                    $jacocoData = probes;
                }
                return probes;
            }
        };
        probes[70] = true;
        Observable beforeTarget = resolved.flatMap(lifecycleBeforeTarget);
        // Runs the target. A registered callback for the target type comes first, and the
        // method-map proxy is the fallback.
        Func1 lifecycleInvokeTarget = new Func1<NeutronContext, Observable<NeutronContext>>() {
            private transient boolean[] $jacocoData;

            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            @Override
            public Observable<NeutronContext> call(NeutronContext neutronContext) {
                boolean[] probes = $jacocoInit();
                Observable observable = Observable.create(new Observable.OnSubscribe<NeutronContext>() {
                    private transient boolean[] $jacocoData;

                    {
                        boolean[] probes = $jacocoInit();
                        probes[0] = true;
                    }

                    @Override
                    public void call(Subscriber<? super NeutronContext> subscriber) {
                        boolean[] probes = $jacocoInit();
                        // The target type comes from the rewritten bundle's source. It is worked
                        // out twice, once for each map.
                        RegisterCallBack registerCallBack = NeutronManage.this.callbacks.get(NeutronManage.this.getTargetType(neutronContext.bundle));
                        probes[1] = true;
                        RegisterFragmentCallback registerFragmentCallback = NeutronManage.this.fragmentCallbacks.get(NeutronManage.this.getTargetType(neutronContext.bundle));
                        Object result;
                        // Only the map that matches isFragment counts. For example, with
                        // isFragment true and only an Activity callback registered for the type,
                        // the Activity callback is skipped and the proxy path runs.
                        if (!isFragment && registerCallBack != null) {
                            probes[4] = true;
                            result = registerCallBack.callback(neutronContext.bundle);
                            probes[5] = true;
                        } else if (isFragment && registerFragmentCallback != null) {
                            probes[8] = true;
                            result = registerFragmentCallback.callback(neutronContext.bundle);
                            probes[9] = true;
                        } else {
                            // 没有注册回调时，交给方法表中的代理处理
                            INeutronProxy proxy;
                            try {
                                proxy = NeutronMethodMap.getInstance().getProxy(neutronContext.bundle.getSource());
                            } catch (NeutronException e) {
                                probes[10] = true;
                                e.printStackTrace();
                                probes[11] = true;
                                // The exception's own NeutronError is passed on, so errorHandler
                                // forwards it to the bundle callbacks like any routing error.
                                subscriber.onError(e.getError());
                                probes[12] = true;
                                return;
                            }
                            if (proxy == null) {
                                probes[13] = true;
                                subscriber.onError(new NeutronError(ErrorInfo.TARGET_NOT_IMPLEMENT.getCode(), ErrorInfo.TARGET_NOT_IMPLEMENT.getMessage()));
                                probes[14] = true;
                                return;
                            }
                            // The proxy is found by the rewritten bundle's source, not by target
                            // type.
                            result = proxy.invoke(neutronContext.bundle);
                            probes[15] = true;
                        }
                        // Whatever the callback or proxy returned, null included, is stored for
                        // delivery; nothing is checked here.
                        neutronContext.lifecycleType = NeutronContext.LifecycleType.AFTER_TARGET;
                        neutronContext.result = result;
                        probes[16] = true;
                        subscriber.onNext(neutronContext);
                        probes[17] = true;
                        subscriber.onCompleted();
                        probes[18] = true;
                    }

                    private boolean[] $jacocoInit() {
                        boolean[] probes = $jacocoData;
                        if (probes == null) {
                            probes = Offline.getProbes(-9202969598141439690L, "com/lanrovan/android/neutron/NeutronManage$7$1", 20);
                            $jacocoData = probes;
                        }
                        return probes;
                    }
                });
                probes[1] = true;
                return observable;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(2150205030299819960L, "com/lanrovan/android/neutron/NeutronManage$7", 3);
                    $jacocoData = probes;
                }
                return probes;
            }
        };
        probes[71] = true;
        Observable invoked = beforeTarget.flatMap(lifecycleInvokeTarget);
        // AFTER_TARGET listeners can read neutronContext.result before it is delivered.
        Func1 lifecycleAfterTarget = new Func1<NeutronContext, Observable<NeutronContext>>() {
            private transient boolean[] $jacocoData;

            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            @Override
            public Observable<NeutronContext> call(NeutronContext neutronContext) {
                boolean[] probes = $jacocoInit();
                Observable observable = NeutronLifecycleManager.dispatch(neutronContext).map(new Func1<String, NeutronContext>() {
                    private transient boolean[] $jacocoData;

                    {
                        boolean[] probes = $jacocoInit();
                        probes[0] = true;
                    }

                    @Override
                    public NeutronContext call(String value) {
                        boolean[] probes = $jacocoInit();
                        probes[1] = true;
                        return neutronContext;
                    }

                    private boolean[] $jacocoInit() {
                        boolean[] probes = $jacocoData;
                        if (probes == null) {
                            probes = Offline.getProbes(-1299351093986121029L, "com/lanrovan/android/neutron/NeutronManage$6$1", 3);
                            $jacocoData = probes;
                        }
                        return probes;
                    }
                });
                probes[1] = true;
                return observable;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(-6366518912801331408L, "com/lanrovan/android/neutron/NeutronManage$6", 3);
                    $jacocoData = probes;
                }
                return probes;
            }
        };
        probes[72] = true;
        Observable afterTarget = invoked.flatMap(lifecycleAfterTarget);
        // Delivers the target's result. Only two result kinds reach the page: an Intent when
        // routing for an Activity, and a Fragment.
        Func1<NeutronContext, Observable<NeutronContext>> afterNeutron = new Func1<NeutronContext, Observable<NeutronContext>>() {
            private transient boolean[] $jacocoData;

            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            @Override
            public Observable<NeutronContext> call(NeutronContext neutronContext) {
                boolean[] probes = $jacocoInit();
                Observable observable = Observable.create(new Observable.OnSubscribe<NeutronContext>() {
                    private transient boolean[] $jacocoData;

                    {
                        boolean[] probes = $jacocoInit();
                        probes[0] = true;
                    }

                    @Override
                    public void call(Subscriber<? super NeutronContext> subscriber) {
                        boolean[] probes = $jacocoInit();
                        // Both values are read from the context, so they hold what the earlier
                        // stages left there.
                        Object result = neutronContext.result;
                        String sourceId = neutronContext.sourceId;
                        probes[1] = true;
                        // The node is added to the tree before delivery and regardless of the
                        // result type. It takes the captured sourceId as its id, sits under the
                        // bundle's node and stores the rewritten URL.
                        NeutronTree.getInstance().addNode(neutronContext.bundle.getNodeID(), neutronContext.sourceId, new Data(neutronContext.bundle.getURL().toString()));
                        // An Intent is scheduled by host first, then tagged with the source id,
                        // then started through the activity factory. A fragment fetch starts none.
                        if (!isFragment && result instanceof Intent) {
                            probes[2] = true;
                            NeutronManage.this.scheduleHost(neutronContext.bundle);
                            Intent intent = (Intent) result;
                            probes[3] = true;
                            // Intents and Fragment arguments use the same key,
                            // "NEUTRON_SOURCE_ID", so the opened page reads its node id the same
                            // way for both.
                            intent.putExtra("NEUTRON_SOURCE_ID", sourceId);
                            probes[4] = true;
                            NeutronManage.this.launchActivity(neutronContext.bundle, intent);
                            probes[5] = true;
                            // The callback hears that the page has opened, with an empty answer.
                            if (bundle.getCallBack() != null) {
                                bundle.getCallBack().onDone("");
                            }
                        } else if (!(result instanceof Fragment)) {
                            probes[6] = true;
                        } else {
                            Fragment fragment = (Fragment) result;
                            probes[7] = true;
                            // Existing arguments are kept and only NEUTRON_SOURCE_ID is added or
                            // overwritten; a Fragment without arguments gets a new Bundle.
                            Bundle arguments = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
                            probes[10] = true;
                            arguments.putString("NEUTRON_SOURCE_ID", sourceId);
                            probes[11] = true;
                            fragment.setArguments(arguments);
                            probes[12] = true;
                            // Uses the rewritten bundle's view callback, with no null check,
                            // unlike the Intent branch, which checks getCallBack first.
                            neutronContext.bundle.getViewCallback().onDone(fragment);
                            probes[13] = true;
                        }
                        // Set after delivery, whichever branch ran, so AFTER_NEUTRON listeners
                        // also run when no result was delivered.
                        neutronContext.lifecycleType = NeutronContext.LifecycleType.AFTER_NEUTRON;
                        probes[14] = true;
                        subscriber.onNext(neutronContext);
                        probes[15] = true;
                        subscriber.onCompleted();
                        probes[16] = true;
                    }

                    private boolean[] $jacocoInit() {
                        boolean[] probes = $jacocoData;
                        if (probes == null) {
                            probes = Offline.getProbes(598696910816856123L, "com/lanrovan/android/neutron/NeutronManage$5$1", 18);
                            $jacocoData = probes;
                        }
                        return probes;
                    }
                });
                probes[1] = true;
                return observable;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(-2157740964859156786L, "com/lanrovan/android/neutron/NeutronManage$5", 3);
                    $jacocoData = probes;
                }
                return probes;
            }
        };
        probes[73] = true;
        // The AFTER_NEUTRON dispatch comes last; its output reaches only the ignoring subscriber
        // below.
        Observable delivered = afterTarget.flatMap(afterNeutron);
        Func1 lifecycleAfterNeutron = new Func1<NeutronContext, Observable<NeutronContext>>() {
            private transient boolean[] $jacocoData;

            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            @Override
            public Observable<NeutronContext> call(NeutronContext neutronContext) {
                boolean[] probes = $jacocoInit();
                Observable observable = NeutronLifecycleManager.dispatch(neutronContext).map(new Func1<String, NeutronContext>() {
                    private transient boolean[] $jacocoData;

                    {
                        boolean[] probes = $jacocoInit();
                        probes[0] = true;
                    }

                    @Override
                    public NeutronContext call(String value) {
                        boolean[] probes = $jacocoInit();
                        probes[1] = true;
                        return neutronContext;
                    }

                    private boolean[] $jacocoInit() {
                        boolean[] probes = $jacocoData;
                        if (probes == null) {
                            probes = Offline.getProbes(-2193905513162206145L, "com/lanrovan/android/neutron/NeutronManage$4$1", 3);
                            $jacocoData = probes;
                        }
                        return probes;
                    }
                });
                probes[1] = true;
                return observable;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(-5724479098233528371L, "com/lanrovan/android/neutron/NeutronManage$4", 3);
                    $jacocoData = probes;
                }
                return probes;
            }
        };
        probes[74] = true;
        Observable finished = delivered.flatMap(lifecycleAfterNeutron);
        // The final context is thrown away. Results reach callers only through delivery and the
        // bundle's callbacks.
        Action1<? super Object> ignoreResult = new Action1<Object>() {
            private transient boolean[] $jacocoData;

            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            @Override
            public void call(Object value) {
                $jacocoInit()[1] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(-1817983016537604537L, "com/lanrovan/android/neutron/NeutronManage$2", 2);
                    $jacocoData = probes;
                }
                return probes;
            }
        };
        // Any onError in the chain lands here, after the failing stage, with the stages after it
        // skipped.
        Action1<Throwable> errorHandler = new Action1<Throwable>() {
            private transient boolean[] $jacocoData;

            {
                boolean[] probes = $jacocoInit();
                probes[0] = true;
            }

            @Override
            public void call(Throwable error) {
                boolean[] probes = $jacocoInit();
                handleError(error);
                probes[11] = true;
            }

            // A NeutronError goes to both the plain callback and the view callback of the original
            // bundle, to each one that is set. Any other Throwable is only printed, and no
            // callback hears of it.
            public void handleError(Throwable error) {
                boolean[] probes = $jacocoInit();
                if (error instanceof NeutronError) {
                    NeutronError neutronError = (NeutronError) error;
                    probes[1] = true;
                    if (bundle.getCallBack() == null) {
                        probes[2] = true;
                    } else {
                        probes[3] = true;
                        bundle.getCallBack().onError(neutronError);
                        probes[4] = true;
                    }
                    if (bundle.getViewCallback() == null) {
                        probes[5] = true;
                    } else {
                        probes[6] = true;
                        bundle.getViewCallback().onError(neutronError);
                        probes[7] = true;
                    }
                    probes[8] = true;
                } else {
                    error.printStackTrace();
                    probes[9] = true;
                }
                probes[10] = true;
            }

            private boolean[] $jacocoInit() {
                boolean[] probes = $jacocoData;
                if (probes == null) {
                    probes = Offline.getProbes(-78031708326902046L, "com/lanrovan/android/neutron/NeutronManage$3", 12);
                    $jacocoData = probes;
                }
                return probes;
            }
        };
        probes[75] = true;
        // route subscribes itself and returns nothing. Whether the stages finish before it returns
        // depends on the Observables that lifecycle dispatch returns.
        finished.subscribe(ignoreResult, errorHandler);
        probes[76] = true;
    }


    /**
     * Builds the query parameters for the router-rewrite fetch. Manufacturer and model fall back
     * to "" when the device info lacks them. The other values are put as returned, so some may be
     * null.
     */
    private Map<String, String> buildRouteParams() {
        boolean[] probes = $jacocoInit();
        Map<String, String> params = new HashMap<>();
        probes[77] = true;
        Map<String, String> appData = AppDataUtils.getDeviceInfo();
        probes[78] = true;
        SDKManager sdkManager = SDKManager.getInstance();
        probes[79] = true;
        HostInfoExtractor hostInfo = sdkManager.getHostInfoExtractor();
        probes[80] = true;
        // The device id and mc come straight from SDKManager, with no empty-string default.
        params.put("deviceID", sdkManager.getDeviceId());
        probes[81] = true;
        params.put("manufacturer", appData.get("MANUFACTURER") == null ? "" : appData.get("MANUFACTURER"));
        probes[84] = true;
        params.put("model", appData.get("MODEL") == null ? "" : appData.get("MODEL"));
        probes[87] = true;
        params.put("mc", sdkManager.getMc());
        probes[88] = true;
        params.put("os", "android");
        probes[89] = true;
        // The SDK level as a decimal string; for example, level 28 gives "28".
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        probes[90] = true;
        params.put("token", hostInfo.getToken());
        probes[91] = true;
        // String.valueOf turns the uid into text; a null Integer would become "null" rather than
        // being left out.
        params.put("uid", String.valueOf(hostInfo.getUid()));
        probes[92] = true;
        params.put("env", TrinityConfig.getInstance().getEnv());
        probes[93] = true;
        // Both task ids come from ScheduleConfigSDK's current task info, read once for each key.
        params.put("baseCandleTaskID", ScheduleConfigSDK.getTaskInfo().getBaseCandleTaskID());
        probes[94] = true;
        params.put("candleTaskID", ScheduleConfigSDK.getTaskInfo().getCandleTaskID());
        probes[95] = true;
        params.put("platform", String.valueOf(SDKManager.getInstance().getPlatform()));
        probes[96] = true;
        return params;
    }

    /**
     * Fetches the probe array from Offline.getProbes on first use and caches it in the static
     * field, so later calls reuse the same array.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(-726060270112443938L, "com/lanrovan/android/neutron/NeutronManage", 104);
            $jacocoData = probes;
        }
        return probes;
    }
}
