/*
 * Dispatches string route keys to module service calls. An instance initializer fills proxyMap
 * with one INeutronV2Proxy per key, and a caller looks up a key and invokes execute with an
 * IBundle. Every proxy follows the same path: it reads the Activity, the query string from getQS
 * and the callback from the bundle, creates a fresh service object, and calls one of its methods
 * with those three values. Eleven proxies pass the service method's return value back, and the
 * rest return null after the call. Nothing is shared between proxies or calls except the map
 * itself, which is built anew for each NeutronManages instance.
 */
package com.lanrovan.android.neutron;

import android.app.Activity;

import com.lanrovan.android.ElvivikHomeNeutronService;
import com.lanrovan.android.agreement.AgreementNeutronService;
import com.lanrovan.android.bbs.lib.BBSLibNeutronService;
import com.lanrovan.android.bbs.nano.tips.BBSTipsNeutronService;
import com.lanrovan.android.bbs.sdk.BBSNeutronService;
import com.lanrovan.android.evaluate.SocialSecurityEvaluateNeutronService;
import com.lanrovan.android.elvivik.login.ElvivikLoginNeutronService;
import com.lanrovan.android.elvivik.mine.ElviVikSDKNeutronSerivce;
import com.lanrovan.android.elvivik.service.ElviVikServiceNeutronSerivce;
import com.lanrovan.android.loginregistersdk.LoginRegisterNeutronService;
import com.lanrovan.android.neutron.router.IBundle;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.soltabex.share.ShareSdkNeutronService;

import java.util.HashMap;

public class NeutronManages {
    /**
     * Raw HashMap from route key to proxy, so get returns Object and the caller has to cast the
     * value to INeutronV2Proxy before calling execute. A key that was never registered yields null
     * from get. The field is public and non-final, so outside code can add, replace or remove
     * routes after construction.
     */
    public HashMap proxyMap = new HashMap();
{
        // This instance initializer runs as part of constructing NeutronManages, so the map
        // already holds all 62 keys, each with its own new proxy object, by the time new
        // NeutronManages() returns. Lookups need the exact key: the three keys starting
        // sdk-bbs2_get-home-page differ only in their digits and lead to getHomeTabPage,
        // getGreyHomePage and getJzHomeTabPage respectively. Putting a key that already appears
        // makes the later put silently replace the earlier proxy.
        proxyMap.put("sdk-bbs2_share_1486204824757_1",new NeutronServiceBBSLibNeutronService_bbsCustomShareProxyV2());        proxyMap.put("sdk-bbs2_recentQuestion_1505104762752_1",new NeutronServiceBBSTipsNeutronService_openLastQuestionProxyV2());        proxyMap.put("sdk-bbs2_recentQuestion_1539165210200_2",new NeutronServiceBBSTipsNeutronService_openLastQuestionForJizhangProxyV2());        proxyMap.put("sdk-bbs2_answer_detail_1490161202213_1",new NeutronServiceBBSTipsNeutronService_answerDetailProxyV2());        proxyMap.put("sdk-bbs2_question-detail_1489557072817_1",new NeutronServiceBBSTipsNeutronService_questionDetailProxyV2());        proxyMap.put("sdk-bbs2_answer-comment_1508753244198_1",new NeutronServiceBBSTipsNeutronService_answerCommentNewProxyV2());        proxyMap.put("sdk-bbs2_askQuestion_1490257599780_1",new NeutronServiceBBSTipsNeutronService_createQuestionProxyV2());        proxyMap.put("sdk-bbs2_answerQuestion_1490257694878_1",new NeutronServiceBBSTipsNeutronService_createAnswerProxyV2());        proxyMap.put("sdk-bbs2_selfInfo_1538193655138_2",new NeutronServiceBBSNeutronService_getUserHomePageProxyV2());        proxyMap.put("sdk-bbs2_visit-history_1512562593628_1",new NeutronServiceBBSNeutronService_openVisitHistoryProxyV2());        proxyMap.put("sdk-bbs2_get-home-page_1527664217228_1",new NeutronServiceBBSNeutronService_getHomeTabPageProxyV2());        proxyMap.put("sdk-bbs2_homepage_1525244274940_2",new NeutronServiceBBSNeutronService_openGreyIndependentHomeTabPageProxyV2());        proxyMap.put("sdk-bbs2_post-reply_1487596744367_1",new NeutronServiceBBSNeutronService_replyProxyV2());        proxyMap.put("sdk-bbs2_post_1487593353662_1",new NeutronServiceBBSNeutronService_postProxyV2());        proxyMap.put("sdk-bbs2_get-home-page_1527664799597_2",new NeutronServiceBBSNeutronService_getGreyHomePageProxyV2());        proxyMap.put("sdk-bbs2_get-home-page_1538193455673_3",new NeutronServiceBBSNeutronService_getJzHomeTabPageProxyV2());        proxyMap.put("sdk-bbs2_selfInfo_1505104939702_1",new NeutronServiceBBSNeutronService_openIndependentUserHomeTabPageProxyV2());        proxyMap.put("sdk-bbs2_tips_1505095417444_1",new NeutronServiceBBSNeutronService_openIndependentTipsTabPageProxyV2());        proxyMap.put("sdk-bbs2_homepage_1505094125289_1",new NeutronServiceBBSNeutronService_openIndependentHomeTabPageProxyV2());        proxyMap.put("a-elvivik-service-sdk_service_page_1566814960865_1",new NeutronServiceElviVikServiceNeutronSerivce_getServiceFragmentProxyV2());        proxyMap.put("a-elvivik-mine-sdk_mine_page_1566789101948_1",new NeutronServiceElviVikSDKNeutronSerivce_getMinePageProxyV2());        proxyMap.put("a-elvivik-mine-sdk_check-new-version_1566387675542_1",new NeutronServiceElviVikSDKNeutronSerivce_checkNewVersionProxyV2());        proxyMap.put("a-elvivik-login-sdk_jump_to_login_1566378816068_1",new NeutronServiceElvivikLoginNeutronService_jumpToLoginProxyV2());        proxyMap.put("a-elvivik-home_message_tab_1567650722177_1",new NeutronServiceElvivikHomeNeutronService_getElvivikHomeFragmentProxyV2());        proxyMap.put("ss-feedback-sdk_feed-back_1534390152434_1",new NeutronServiceSocialSecurityEvaluateNeutronService_jumpToEvaluateProxyV2());        proxyMap.put("sdk-user_mobile_1492157308554_1",new NeutronServiceLoginRegisterNeutronService_bindMobileProxyV2());        proxyMap.put("sdk-user_getHistoryAccounts_1500274906187_1",new NeutronServiceLoginRegisterNeutronService_getHistoryAccountsProxyV2());        proxyMap.put("sdk-user_chooseAvatar_1498808452985_1",new NeutronServiceLoginRegisterNeutronService_chooseAvatarProxyV2());        proxyMap.put("sdk-user_loginWithThirdMethod_1498808128186_1",new NeutronServiceLoginRegisterNeutronService_loginWithThirdMethodProxyV2());        proxyMap.put("sdk-user_getAgreements_1517197235463_2",new NeutronServiceLoginRegisterNeutronService_getAgreementsProxyV2());        proxyMap.put("sdk-user_getPrivacyAgreementVersion_1564715248803_1",new NeutronServiceLoginRegisterNeutronService_getPrivacyAgreementVersionProxyV2());        proxyMap.put("sdk-user_fetchUserAvatarURL_1506409274586_1",new NeutronServiceLoginRegisterNeutronService_fetchUserAvatarUrlProxyV2());        proxyMap.put("sdk-user_getImageVerifyCode_1525413811580_2",new NeutronServiceLoginRegisterNeutronService_getImageVerifyCodeProxyV2());        proxyMap.put("sdk-user_getSupportThirdMethods_1498808178459_1",new NeutronServiceLoginRegisterNeutronService_getSupportThirdMethodsProxyV2());        proxyMap.put("sdk-user_loginWithUsernameAndPassword_1498808018510_1",new NeutronServiceLoginRegisterNeutronService_loginWithUsernameAndPasswordProxyV2());        proxyMap.put("sdk-user_getSMSVercodeForBindMobileNumber_1502866136919_1",new NeutronServiceLoginRegisterNeutronService_getSMSVercodeForBindMobileNumberProxyV2());        proxyMap.put("sdk-user_register_1477044343714_1",new NeutronServiceLoginRegisterNeutronService_openRegisterActProxyV2());        proxyMap.put("sdk-user_getLoginSMSVercode_1498808196971_1",new NeutronServiceLoginRegisterNeutronService_getLoginSMSVercodeProxyV2());        proxyMap.put("sdk-user_getuserinfo_1486974195119_1",new NeutronServiceLoginRegisterNeutronService_getUserInfoProxyV2());        proxyMap.put("sdk-user_getUserAvatarURL_1506395100633_1",new NeutronServiceLoginRegisterNeutronService_getUserAvatarURLProxyV2());        proxyMap.put("sdk-user_login_1477040750144_1",new NeutronServiceLoginRegisterNeutronService_openLoginActProxyV2());        proxyMap.put("sdk-user_getLastUserModel_1498807785358_1",new NeutronServiceLoginRegisterNeutronService_getLastUserModelProxyV2());        proxyMap.put("sdk-user_chooseUser_1500281099103_1",new NeutronServiceLoginRegisterNeutronService_chooseUserProxyV2());        proxyMap.put("sdk-user_fetchCurrentUserModel_1506406456015_1",new NeutronServiceLoginRegisterNeutronService_fetchCurrentUserModelProxyV2());        proxyMap.put("sdk-user_updateNickName_1498808605059_1",new NeutronServiceLoginRegisterNeutronService_updateNickNameProxyV2());        proxyMap.put("sdk-user_forgetPassword_1500281049434_1",new NeutronServiceLoginRegisterNeutronService_forgetPasswordProxyV2());        proxyMap.put("sdk-user_updateCurrentUserModel_1500284386632_2",new NeutronServiceLoginRegisterNeutronService_updateCurrentUserModelProxyV2());        proxyMap.put("sdk-user_changepassword_1492065996223_1",new NeutronServiceLoginRegisterNeutronService_changePasswordProxyV2());        proxyMap.put("sdk-user_refreshtoken_1482565434248_1",new NeutronServiceLoginRegisterNeutronService_refreshTokenProxyV2());        proxyMap.put("sdk-user_loginWithSMSVercode_1498808218166_1",new NeutronServiceLoginRegisterNeutronService_loginWithSMSVercodeProxyV2());        proxyMap.put("sdk-user_activeR360_1498808387367_1",new NeutronServiceLoginRegisterNeutronService_activeR360ProxyV2());        proxyMap.put("sdk-user_logout_1487159210160_1",new NeutronServiceLoginRegisterNeutronService_logoutProxyV2());        proxyMap.put("sdk-user_getCurrentUserModel_1498807289185_1",new NeutronServiceLoginRegisterNeutronService_getCurrentUserModelProxyV2());        proxyMap.put("sdk-user_bindMobileNumberWithVercode_1502866293762_1",new NeutronServiceLoginRegisterNeutronService_bindMobileNumberWithVercodeProxyV2());        proxyMap.put("sdk-user_getAgreement_1498808158398_1",new NeutronServiceLoginRegisterNeutronService_getAgreementProxyV2());        proxyMap.put("sdk-share_login_1478071513310_1",new NeutronServiceShareSdkNeutronService_authProxyV2());        proxyMap.put("sdk-share_repay_1497429115508_1",new NeutronServiceShareSdkNeutronService_repayProxyV2());        proxyMap.put("sdk-share_jump-wechat-miniprogram_1527652344085_1",new NeutronServiceShareSdkNeutronService_openMiniProgramProxyV2());        proxyMap.put("sdk-share_unify-share_1484905617827_1",new NeutronServiceShareSdkNeutronService_shareProxyV2());        proxyMap.put("dj-agreement-sdk_show_agreement_dialog_1565262653933_1",new NeutronServiceAgreementNeutronService_showAgreementDialogProxyV2());        proxyMap.put("dj-agreement-sdk_jump_to_private_agreement_1565232522598_1",new NeutronServiceAgreementNeutronService_jumpToPrivateAgreementProxyV2());        proxyMap.put("dj-agreement-sdk_should_show_agreement_1565258430954_1",new NeutronServiceAgreementNeutronService_shouldShowAgreementDialogProxyV2());    }

    /**
     * Handles sdk-bbs2_share_1486204824757_1. As a static nested class it holds no reference to a
     * NeutronManages and has no fields, so one instance can serve any number of execute calls.
     */
    public static class NeutronServiceBBSLibNeutronService_bbsCustomShareProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            // None of the three values taken from the bundle is checked for null here; each is
            // handed to the service exactly as the bundle returns it.
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // A new BBSLibNeutronService is created on every call, so its instance fields do not
            // outlive this call. Whatever bbsCustomShare yields is not kept, and the router's
            // caller gets null.
            new BBSLibNeutronService().bbsCustomShare(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_recentQuestion_1505104762752_1 by calling openLastQuestion and answering
     * the router with null.
     */
    public static class NeutronServiceBBSTipsNeutronService_openLastQuestionProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // The service instance exists only for this statement, so repeated routes each start
            // from a freshly constructed BBSTipsNeutronService.
            new BBSTipsNeutronService().openLastQuestion(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_recentQuestion_1539165210200_2. That key shares its action word with the
     * previous route but calls openLastQuestionForJizhang instead, so the two keys must be kept
     * apart when editing the map.
     */
    public static class NeutronServiceBBSTipsNeutronService_openLastQuestionForJizhangProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSTipsNeutronService().openLastQuestionForJizhang(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_answer_detail_1490161202213_1. Unlike the proxies above, it passes back
     * whatever answerDetail returns, so the router's caller receives that object directly.
     */
    public static class NeutronServiceBBSTipsNeutronService_answerDetailProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // The interface declares Object as the return type, so the caller has to know the
            // runtime type of the returned value before casting it.
            return new BBSTipsNeutronService().answerDetail(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Handles sdk-bbs2_question-detail_1489557072817_1 and returns the result of questionDetail
     * unchanged.
     */
    public static class NeutronServiceBBSTipsNeutronService_questionDetailProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            return new BBSTipsNeutronService().questionDetail(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Handles sdk-bbs2_answer-comment_1508753244198_1. It calls answerCommentNew and returns null,
     * so the caller gets nothing back through execute itself.
     */
    public static class NeutronServiceBBSTipsNeutronService_answerCommentNewProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSTipsNeutronService().answerCommentNew(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_askQuestion_1490257599780_1. The action word in the key, askQuestion,
     * differs from the method it reaches, createQuestion, so a search by method name will not find
     * the key.
     */
    public static class NeutronServiceBBSTipsNeutronService_createQuestionProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSTipsNeutronService().createQuestion(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_answerQuestion_1490257694878_1, which reaches createAnswer and returns
     * null.
     */
    public static class NeutronServiceBBSTipsNeutronService_createAnswerProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSTipsNeutronService().createAnswer(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_selfInfo_1538193655138_2. Although the method is getUserHomePage, this
     * proxy returns null rather than its result. The other selfInfo key, the one ending _1, goes
     * to openIndependentUserHomeTabPage.
     */
    public static class NeutronServiceBBSNeutronService_getUserHomePageProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSNeutronService().getUserHomePage(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_visit-history_1512562593628_1 by calling openVisitHistory and returning
     * null.
     */
    public static class NeutronServiceBBSNeutronService_openVisitHistoryProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSNeutronService().openVisitHistory(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_get-home-page_1527664217228_1, the first of three get-home-page keys. It
     * returns the result of getHomeTabPage.
     */
    public static class NeutronServiceBBSNeutronService_getHomeTabPageProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            return new BBSNeutronService().getHomeTabPage(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Handles sdk-bbs2_homepage_1525244274940_2, which calls openGreyIndependentHomeTabPage. The
     * homepage key ending _1 maps to openIndependentHomeTabPage, so the suffix decides which page
     * opens.
     */
    public static class NeutronServiceBBSNeutronService_openGreyIndependentHomeTabPageProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSNeutronService().openGreyIndependentHomeTabPage(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_post-reply_1487596744367_1, which reaches reply and returns null.
     */
    public static class NeutronServiceBBSNeutronService_replyProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSNeutronService().reply(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_post_1487593353662_1. It returns what post returns, which is one of the few
     * BBS routes that hands a value back.
     */
    public static class NeutronServiceBBSNeutronService_postProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            return new BBSNeutronService().post(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Handles sdk-bbs2_get-home-page_1527664799597_2 and returns the result of getGreyHomePage.
     */
    public static class NeutronServiceBBSNeutronService_getGreyHomePageProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            return new BBSNeutronService().getGreyHomePage(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Handles sdk-bbs2_get-home-page_1538193455673_3 and returns the result of getJzHomeTabPage.
     */
    public static class NeutronServiceBBSNeutronService_getJzHomeTabPageProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            return new BBSNeutronService().getJzHomeTabPage(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Handles sdk-bbs2_selfInfo_1505104939702_1, which calls openIndependentUserHomeTabPage and
     * returns null.
     */
    public static class NeutronServiceBBSNeutronService_openIndependentUserHomeTabPageProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSNeutronService().openIndependentUserHomeTabPage(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_tips_1505095417444_1 by calling openIndependentTipsTabPage and returning
     * null.
     */
    public static class NeutronServiceBBSNeutronService_openIndependentTipsTabPageProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSNeutronService().openIndependentTipsTabPage(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-bbs2_homepage_1505094125289_1 by calling openIndependentHomeTabPage and
     * returning null.
     */
    public static class NeutronServiceBBSNeutronService_openIndependentHomeTabPageProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new BBSNeutronService().openIndependentHomeTabPage(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Routed by "a-elvivik-service-sdk_service_page_1566814960865_1". Returns the result of
     * getServiceFragment.
     */
    public static class NeutronServiceElviVikServiceNeutronSerivce_getServiceFragmentProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // A fresh ElviVikServiceNeutronSerivce is built for this single call, and its result
            // goes back to the router's caller without a check or cast.
            return new ElviVikServiceNeutronSerivce().getServiceFragment(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Routed by "a-elvivik-mine-sdk_mine_page_1566789101948_1". Returns the result of
     * getMinePage.
     */
    public static class NeutronServiceElviVikSDKNeutronSerivce_getMinePageProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // The value from getMinePage is returned as is. If the service method yields null, so
            // does execute.
            return new ElviVikSDKNeutronSerivce().getMinePage(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Routed by "a-elvivik-mine-sdk_check-new-version_1566387675542_1". It uses the same service
     * class as the route above but returns null.
     */
    public static class NeutronServiceElviVikSDKNeutronSerivce_checkNewVersionProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // checkNewVersion gets its own new service object, separate from the one getMinePage
            // uses, so the two routes share no instance state.
            new ElviVikSDKNeutronSerivce().checkNewVersion(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Routed by "a-elvivik-login-sdk_jump_to_login_1566378816068_1". Returns null.
     */
    public static class NeutronServiceElvivikLoginNeutronService_jumpToLoginProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // Only the call's side effects matter to the router here. Any outcome can reach the
            // caller only through the callback passed in, not through this return.
            new ElvivikLoginNeutronService().jumpToLogin(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Routed by "a-elvivik-home_message_tab_1567650722177_1". Returns the result of
     * getElvivikHomeFragment.
     */
    public static class NeutronServiceElvivikHomeNeutronService_getElvivikHomeFragmentProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // The value from getElvivikHomeFragment passes straight through, with the same
            // Object-typed contract as the other returning proxies.
            return new ElvivikHomeNeutronService().getElvivikHomeFragment(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Handles ss-feedback-sdk_feed-back_1534390152434_1, which reaches jumpToEvaluate and returns
     * null.
     */
    public static class NeutronServiceSocialSecurityEvaluateNeutronService_jumpToEvaluateProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // As elsewhere, the service object is discarded after this call.
            new SocialSecurityEvaluateNeutronService().jumpToEvaluate(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_mobile_1492157308554_1 by calling bindMobile. It is the first of 29 proxies
     * that each create their own LoginRegisterNeutronService.
     */
    public static class NeutronServiceLoginRegisterNeutronService_bindMobileProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // Because each call builds a new LoginRegisterNeutronService, instance fields set
            // during one user route are not visible to the next, for example between login and
            // logout.
            new LoginRegisterNeutronService().bindMobile(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_getHistoryAccounts_1500274906187_1, which calls getHistoryAccounts and
     * returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getHistoryAccountsProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getHistoryAccounts(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_chooseAvatar_1498808452985_1, which calls chooseAvatar and returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_chooseAvatarProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().chooseAvatar(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_loginWithThirdMethod_1498808128186_1, which calls loginWithThirdMethod and
     * returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_loginWithThirdMethodProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().loginWithThirdMethod(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_getAgreements_1517197235463_2. Note the plural:
     * sdk-user_getAgreement_1498808158398_1 is a separate route reaching getAgreement.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getAgreementsProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getAgreements(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_getPrivacyAgreementVersion_1564715248803_1, which calls
     * getPrivacyAgreementVersion and returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getPrivacyAgreementVersionProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getPrivacyAgreementVersion(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_fetchUserAvatarURL_1506409274586_1. The key spells URL in capitals while
     * the method is fetchUserAvatarUrl, so the key must be copied exactly.
     */
    public static class NeutronServiceLoginRegisterNeutronService_fetchUserAvatarUrlProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().fetchUserAvatarUrl(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_getImageVerifyCode_1525413811580_2 and returns null after
     * getImageVerifyCode.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getImageVerifyCodeProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getImageVerifyCode(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_getSupportThirdMethods_1498808178459_1 and returns null after
     * getSupportThirdMethods.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getSupportThirdMethodsProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getSupportThirdMethods(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_loginWithUsernameAndPassword_1498808018510_1. The query string from the
     * bundle is the only parameter text passed on.
     */
    public static class NeutronServiceLoginRegisterNeutronService_loginWithUsernameAndPasswordProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().loginWithUsernameAndPassword(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_getSMSVercodeForBindMobileNumber_1502866136919_1, which calls
     * getSMSVercodeForBindMobileNumber and returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getSMSVercodeForBindMobileNumberProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getSMSVercodeForBindMobileNumber(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_register_1477044343714_1. It returns the result of openRegisterAct, one of
     * two user routes that hand a value back.
     */
    public static class NeutronServiceLoginRegisterNeutronService_openRegisterActProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // The returned value is whatever openRegisterAct produces, unexamined, so a null from
            // the service becomes a null from execute.
            return new LoginRegisterNeutronService().openRegisterAct(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Handles sdk-user_getLoginSMSVercode_1498808196971_1, which calls getLoginSMSVercode and
     * returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getLoginSMSVercodeProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getLoginSMSVercode(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_getuserinfo_1486974195119_1. The key is lower case while the method is
     * getUserInfo, and only the exact key matches in the HashMap.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getUserInfoProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getUserInfo(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_getUserAvatarURL_1506395100633_1, which is distinct from the
     * fetchUserAvatarURL route above. It returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getUserAvatarURLProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getUserAvatarURL(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_login_1477040750144_1 and returns the result of openLoginAct, the other
     * user route besides register that passes a value back.
     */
    public static class NeutronServiceLoginRegisterNeutronService_openLoginActProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            return new LoginRegisterNeutronService().openLoginAct(activity, paramsInfo, iNeutronCallBack);
        }
    }
    
    /**
     * Handles sdk-user_getLastUserModel_1498807785358_1, which calls getLastUserModel and returns
     * null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getLastUserModelProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getLastUserModel(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_chooseUser_1500281099103_1, which calls chooseUser and returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_chooseUserProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().chooseUser(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_fetchCurrentUserModel_1506406456015_1, which is separate from the
     * getCurrentUserModel route further down. It returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_fetchCurrentUserModelProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().fetchCurrentUserModel(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_updateNickName_1498808605059_1, which calls updateNickName and returns
     * null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_updateNickNameProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().updateNickName(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_forgetPassword_1500281049434_1, which calls forgetPassword and returns
     * null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_forgetPasswordProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().forgetPassword(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_updateCurrentUserModel_1500284386632_2, which calls updateCurrentUserModel
     * and returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_updateCurrentUserModelProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().updateCurrentUserModel(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_changepassword_1492065996223_1. The key is all lower case while the method
     * is changePassword.
     */
    public static class NeutronServiceLoginRegisterNeutronService_changePasswordProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().changePassword(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_refreshtoken_1482565434248_1, which calls refreshToken and returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_refreshTokenProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().refreshToken(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_loginWithSMSVercode_1498808218166_1, which calls loginWithSMSVercode and
     * returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_loginWithSMSVercodeProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().loginWithSMSVercode(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_activeR360_1498808387367_1, which calls activeR360 and returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_activeR360ProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().activeR360(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_logout_1487159210160_1, which calls logout on a new service object and
     * returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_logoutProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().logout(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_getCurrentUserModel_1498807289185_1. Despite the get name, execute returns
     * null and does not pass the method's result back.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getCurrentUserModelProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getCurrentUserModel(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_bindMobileNumberWithVercode_1502866293762_1, which calls
     * bindMobileNumberWithVercode and returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_bindMobileNumberWithVercodeProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().bindMobileNumberWithVercode(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-user_getAgreement_1498808158398_1, the singular counterpart of the getAgreements
     * route, and returns null.
     */
    public static class NeutronServiceLoginRegisterNeutronService_getAgreementProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new LoginRegisterNeutronService().getAgreement(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-share_login_1478071513310_1. The key says login but the method reached is auth
     * on ShareSdkNeutronService.
     */
    public static class NeutronServiceShareSdkNeutronService_authProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new ShareSdkNeutronService().auth(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-share_repay_1497429115508_1, which calls repay and returns null.
     */
    public static class NeutronServiceShareSdkNeutronService_repayProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new ShareSdkNeutronService().repay(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-share_jump-wechat-miniprogram_1527652344085_1, which reaches openMiniProgram.
     */
    public static class NeutronServiceShareSdkNeutronService_openMiniProgramProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new ShareSdkNeutronService().openMiniProgram(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles sdk-share_unify-share_1484905617827_1, which reaches share. Like every share route,
     * it returns null.
     */
    public static class NeutronServiceShareSdkNeutronService_shareProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new ShareSdkNeutronService().share(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles dj-agreement-sdk_show_agreement_dialog_1565262653933_1, which calls
     * showAgreementDialog and returns null.
     */
    public static class NeutronServiceAgreementNeutronService_showAgreementDialogProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new AgreementNeutronService().showAgreementDialog(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles dj-agreement-sdk_jump_to_private_agreement_1565232522598_1, which calls
     * jumpToPrivateAgreement and returns null.
     */
    public static class NeutronServiceAgreementNeutronService_jumpToPrivateAgreementProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            new AgreementNeutronService().jumpToPrivateAgreement(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    /**
     * Handles dj-agreement-sdk_should_show_agreement_1565258430954_1, which calls
     * shouldShowAgreementDialog.
     */
    public static class NeutronServiceAgreementNeutronService_shouldShowAgreementDialogProxyV2 implements INeutronV2Proxy {
        @Override
        public Object execute(IBundle bundle) {
            Activity activity = bundle.getActivity();
            String paramsInfo = bundle.getQS();
            INeutronCallBack iNeutronCallBack = bundle.getCallBack();
            // Whatever shouldShowAgreementDialog yields is not returned from execute, so the
            // caller learns the outcome only through the callback handed to the service.
            new AgreementNeutronService().shouldShowAgreementDialog(activity, paramsInfo, iNeutronCallBack);
            return null;
        }
    }
    
    
}
