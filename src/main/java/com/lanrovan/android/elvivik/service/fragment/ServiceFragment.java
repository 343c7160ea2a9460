/*
 * Shows a service page with a one-time guide tip, a pager of account cards, a grid of service
 * tools, and empty and login views. Each resume, and each time the fragment is unhidden,
 * loadServices posts the service ids stored under TOPIC_SERVICES to the service-record endpoint.
 * The response replaces the grid data, rewrites the stored id order and picks between the normal
 * and empty views. When it reports a social security account, loadAccounts fetches the accounts,
 * and the pager shows them with an extra "add" card at the end. Clicking a grid item moves its id
 * to the front of the stored list, so the next request sends it first.
 */
package com.lanrovan.android.elvivik.service.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.afuchaservicesdk.R;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.wacai.webview.WebViewSDK;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.elvivik.service.ElviVikServiceManage;
import com.lanrovan.android.elvivik.service.adapter.CardPagerAdapter;
import com.lanrovan.android.elvivik.service.adapter.ServiceItemAdapter;
import com.lanrovan.android.elvivik.service.bean.Account;
import com.lanrovan.android.elvivik.service.bean.AccountResult;
import com.lanrovan.android.elvivik.service.bean.AccountType;
import com.lanrovan.android.elvivik.service.bean.Commercial;
import com.lanrovan.android.elvivik.service.bean.Service;
import com.lanrovan.android.elvivik.service.constant.StorageConstants;
import com.lanrovan.android.elvivik.service.listener.CardPageChangeListener;
import com.lanrovan.android.elvivik.service.utils.DimenUtils;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;
import com.alvovik.network.NetworkConfig;
import com.alvovik.network.json.NetworkJsonRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFragment extends Fragment {

    private View tipView;

    private ViewPager cardPager;

    private GridView servicesGrid;

    private View normalView;

    private View emptyView;

    private View loginButton;

    private CardPagerAdapter cardAdapter;

    private CardPageChangeListener cardPageListener;

    private ServiceItemAdapter serviceAdapter;

    /**
     * Reused between responses: it is cleared and refilled only when a response has a non-null
     * commercial list; otherwise the previous contents go to the adapter again.
     */
    private ArrayList<Commercial> commercials = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_view, container, false);
        Skyline.track("service_page");
        // initViews must run first, because the listener, pager and grid setup that follow all use
        // the views it binds.
        initViews(view);
        setClickListeners();
        initCardPager();
        initServiceGrid();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also runs after returning from the login page opened by
        // loginButton, so the login checks in loadServices see the current state.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide transactions call this instead of onResume, so the reload is repeated here.
        // Calling updateTipVisibility first stores the tip flag on the first showing, so the next
        // showing hides the tip.
        if ( ! hidden) {
            updateTipVisibility();
            refresh();
        }
    }

    private void refresh() {
        loadServices();
    }

    private void initViews(View view) {
        tipView = view.findViewById(R.id.tv_service_tip);
        cardPager = view.findViewById(R.id.ViewPager_Cards);
        servicesGrid = view.findViewById(R.id.services);
        emptyView = view.findViewById(R.id.ll_none);
        normalView = view.findViewById(R.id.ll_normal);
        loginButton = view.findViewById(R.id.btn_service_login);

        if (SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
            loginButton.setVisibility(View.GONE);
        } else {
            loginButton.setVisibility(View.VISIBLE);
        }
        // Splits the screen width, minus 72dp, into three columns. For example, a 1080 screen
        // width with a dip2px result of 216 gives (1080 - 216) / 3 = 288.
        int columnWidth = (DimenUtils.getScreenWidth(getContext()) - DimenUtils.dip2px(getContext(), 72)) / 3;
        servicesGrid.setColumnWidth(columnWidth);


        // 用户第一次查看时显示引导区
        if (DJStorageSDK.getInt(StorageConstants.IS_FIRST_SHOW_TIP) <= 0) {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    private void setClickListeners() {
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This class only ever writes 1 to the flag, so any value of 0 or below means the
                // tip has not yet been dismissed or shown.
                DJStorageSDK.putInt(StorageConstants.IS_FIRST_SHOW_TIP, 1);
                tipView.setVisibility(View.GONE);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Skyline.track("click_register_button_on_service_page");
                // 去登录页
                NeutronProviders.getStarter(getActivity()).start("nt://sdk-user/login", getActivity(), null);
            }
        });
    }

    private void initCardPager() {
        // The adapter and page listener are created only on the first call; later calls reuse them
        // and only reapply the padding.
        if (cardAdapter == null) {
            cardAdapter = new CardPagerAdapter(getActivity());
            cardAdapter.setOnClickCardListener(new CardPagerAdapter.OnClickCardListener() {
                @Override
                public void onCardClick(Account account) {
                    if (account == null) {
                        return;
                    }

                    // Both branches open the same account.linkUrl and differ only in the tracking
                    // event sent.
                    if(account.isShebaoType()) {
                        Skyline.track("click_social_security_query_detail_on_service_page");
                        WebViewSDK.openWebView(getContext(), account.linkUrl);
                    } else {
                        Skyline.track("click_add_social_security_query_on_service_page");
                        WebViewSDK.openWebView(getContext(), account.linkUrl);
                    }
                }
            });
            cardPager.setAdapter(cardAdapter);
        }

        if(cardPageListener == null) {
            // The listener is given the adapter it pages over, and it is added only once, together
            // with the adapter above.
            cardPageListener = new CardPageChangeListener(cardAdapter);
            cardPager.addOnPageChangeListener(cardPageListener);
        }

        // The 15dp horizontal padding on the pager is applied on every call, including repeat
        // calls.
        int cardMargin = DimenUtils.dip2px(getActivity(), 15);
        cardPager.setPadding(cardMargin, 0, cardMargin, 0);
    }

    /**
     * Copies the input into a new list and appends a synthetic card whose type is "add_shebao" and
     * whose link is ElviVikServiceManage.locationUrl. For example, two accounts give three
     * entries, with the add card last, and a null input gives only the add card.
     */
    private List<Account> appendAddAccount(List<Account> accounts) {
        List<Account> accountList = new ArrayList<>();
        if(accounts != null) {
            accountList.addAll(accounts);
        }

        Account addAccount = new Account();
        addAccount.accountType = AccountType.ADD_SHEBAO_TYPE.getType();
        addAccount.linkUrl =  ElviVikServiceManage.locationUrl;

        accountList.add(addAccount);

        return accountList;
    }

    private void initServiceGrid() {
        serviceAdapter = new ServiceItemAdapter(getContext());
        servicesGrid.setAdapter(serviceAdapter);
        servicesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Commercial commercial = (Commercial) serviceAdapter.getItem(position);
                if (commercial == null) {
                    return;
                }

                // 将点击的服务移到列表最前
                Integer serviceId = commercial.getId();
                String topicStr = DJStorageSDK.getString("TOPIC_SERVICES");
                if ( ! TextUtils.isEmpty(topicStr)) {
                    // Reordering happens only if the id is already stored: stored [3,7,9] and a
                    // click on 7 give [7,3,9]. serviceId is an Integer, so remove deletes that
                    // value, not the element at that index.
                    List<Integer> idList = JSON.parseObject(topicStr, List.class);
                    if (idList.contains(serviceId)) {
                        idList.remove(serviceId);
                        idList.add(0, serviceId);
                        DJStorageSDK.putString(StorageConstants.TOPIC_SERVICES, JSON.toJSONString(idList));
                    }
                }

                // Only items with a non-empty link are tracked and opened. The id is sent as the
                // string parameter fc_tools_id.
                if (commercial != null && !TextUtils.isEmpty(commercial.getLink())) {
                    JSONObject param = new JSONObject();
                    try {
                        param.put("fc_tools_id", String.valueOf(commercial.getId()));
                    } catch (JSONException e) {
                        // If the put fails, the event is still tracked, with the parameter object
                        // lacking fc_tools_id.
                        e.printStackTrace();
                    }
                    Skyline.track("click_tools_button_on_service_page", param);
                    WebViewSDK.openWebView(getContext(), commercial.getLink());
                }
            }
        });
    }


    /**
     * Builds {"record": [ids]} from the stored ids in their stored order, then posts it with a
     * "biz-type: fc" header and a Service response type.
     */
    private void loadServices() {
        JSONObject params = new JSONObject();
        try {
            JSONArray topicArray = new JSONArray();
            String topicStr = DJStorageSDK.getString("TOPIC_SERVICES");
            // Stored ids are sent as is, for example [7,3,9]. With no stored ids and no login, the
            // logged-out empty view is shown and no request is made. With no stored ids but a
            // login, an empty record array is sent.
            if ( ! TextUtils.isEmpty(topicStr)) {
                List<Integer> serviceIds = JSON.parseObject(topicStr, List.class);
                for (Integer serviceId : serviceIds) {
                    topicArray.put(serviceId);
                }
            } else {
                if ( ! SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
                    // 初始化为未登录状态，并且首页不显示出现服务的时候，应该显示未登录视图
                    normalView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    loginButton.setVisibility(View.VISIBLE);
                    return;
                }
            }
            params.put("record", topicArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only hides the button; a logged-out user who has stored ids keeps whatever visibility
        // the button already has.
        if (SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
            loginButton.setVisibility(View.GONE);
        }

        new NetworkJsonRequest<Service>()
                .setUrl(NetworkConfig.getInstance().getBaseUrl() + "/social/bola/api/v1/service-record")
                .setParams(params)
                .setResponseType(Service.class)
                .addHeader("biz-type", "fc")
                .setResponseListener(new Response.Listener<Service>() {
                    @Override
                    public void onResponse(Service service) {
                        if (service.getCommercial() != null) {
                            ArrayList<Integer> idList = new ArrayList<>();
                            // 保存服务ID到列表
                            for (Commercial commercial : service.getCommercial()) {
                                idList.add(commercial.getId());
                            }
                            // The stored order becomes the server's returned order, so the next
                            // request sends exactly the ids of this response. If the commercial
                            // list is null, both the stored ids and the commercials list stay
                            // unchanged.
                            DJStorageSDK.putString(StorageConstants.TOPIC_SERVICES, JSON.toJSONString(idList));
                            commercials.clear();
                            commercials.addAll(service.getCommercial());
                        }
                        serviceAdapter.setData(commercials);
                        // There are three outcomes. With an account flag, the normal view is shown
                        // and cards are loaded. Without the flag but with at least one service,
                        // the normal view is shown with the pager hidden. Otherwise, including a
                        // null list, the empty view is shown.
                        if (service.isHasSSAccount()) {
                            emptyView.setVisibility(View.GONE);
                            normalView.setVisibility(View.VISIBLE);
                            updateTipVisibility();
                            loadAccounts();
                        } else if (service.getCommercial() != null && service.getCommercial().size() != 0) {
                            emptyView.setVisibility(View.GONE);
                            normalView.setVisibility(View.VISIBLE);
                            updateTipVisibility();
                            cardPager.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            normalView.setVisibility(View.GONE);
                        }
                    }
                })
                .setErrorListener(new WacErrorListener() {
                    @Override
                    public void onErrorResponse(WacError wacError) {
                        // On any failure, the empty view replaces the normal view. The toast is
                        // skipped when getContext returns null, which happens once the fragment is
                        // detached.
                        emptyView.setVisibility(View.VISIBLE);
                        normalView.setVisibility(View.GONE);
                        if (getContext() != null) {
                            Toast.makeText(getContext(), wacError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .send();
    }


    /**
     * On the first call with the flag at 0 or below, the tip is shown and the flag is set to 1 at
     * once. Any later call hides the tip, even if it was never tapped.
     */
    private void updateTipVisibility() {
        if (DJStorageSDK.getInt(StorageConstants.IS_FIRST_SHOW_TIP) <= 0) {
            tipView.setVisibility(View.VISIBLE);
            DJStorageSDK.putInt(StorageConstants.IS_FIRST_SHOW_TIP, 1);

        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    private void loadAccounts() {
        // Logged-out users get no account request, and the pager is hidden.
        if ( ! SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
            // 未登录时不显示账户卡片
            cardPager.setVisibility(View.GONE);
            return;
        }

        new NetworkJsonRequest<AccountResult>()
                .setUrl(NetworkConfig.getInstance().getBaseUrl() + "/dj/account/all")
                .addHeader("biz-type", "fc")
                .setResponseType(AccountResult.class)
                .setResponseListener(new Response.Listener<AccountResult>() {
                    @Override
                    public void onResponse(AccountResult accountResult) {
                        // A null accountList still yields a pager holding only the add card,
                        // because appendAddAccount handles null.
                        cardPager.setVisibility(View.VISIBLE);

                        cardAdapter.setAccounts(appendAddAccount(accountResult.accountList));
                    }
                })
                .setErrorListener(new WacErrorListener() {
                    @Override
                    public void onErrorResponse(WacError wacError) {
                        // On failure the pager is hidden, and the service grid set by loadServices
                        // stays as it was. The toast is shown only while getContext is non-null.
                        cardPager.setVisibility(View.GONE);
                        if (getContext() != null) {
                            Toast.makeText(getContext(), wacError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .send();
    }
}
