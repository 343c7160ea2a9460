/*
 * Concrete chat screen that carries out the presenter's view commands, passing message adds,
 * updates, removals and history to the list adapter, and switching between the typing input,
 * feedback options and the function panel. A panelExpanded flag records the panel state so the
 * attachment button can toggle it. Text and service taps from the message views come in through
 * the callback methods; a service tap may first run a login route, then handleService posts a
 * ServiceEvent and either shows a phone dialog or dispatches the url.
 */
package com.elvivik.home.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elvivik.home.commons.models.IMessage;
import com.elvivik.home.model.Service;
import com.elvivik.home.model.ServiceEvent;
import com.elvivik.home.model.ServiceToolItem;
import com.elvivik.home.utils.JumpDispatcher;
import com.elvivik.home.view.TelDialog;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ElvivikHomeFragment extends BaseHomeFragment {

    /**
     * Set true by expandPanel and false by collapsePanel; onAttachmentRequested reads it to decide
     * which way to toggle.
     */
    private boolean panelExpanded = true;

    @Override
    public void removeMessage(IMessage message) {
        // Removal goes through onMessage, which removes the message from the adapter.
        onMessage(message);
    }

    @Override
    public void showMessage(IMessage message) {
        appendMessage(message);
    }

    @Override
    public void showLoadingMessage(IMessage message) {
        // Loading placeholders go into the adapter like any other message; refreshMessage or
        // removeMessage later replaces or drops them.
        addMessage(message);
    }

    @Override
    public void refreshMessage(IMessage message) {
        updateMessage(message);
    }

    public static ElvivikHomeFragment newInstance() {
        return new ElvivikHomeFragment();
    }

    public void addMessage(IMessage message) {
        getMessagesListAdapter().addMessage(message);
    }

    public void updateMessage(IMessage message) {
        getMessagesListAdapter().updateMessage(message);
    }

    public void appendMessage(IMessage message) {
        getMessagesListAdapter().addMessage(message);
    }

    @Override
    public void showMessages(List<IMessage> messageList) {
        getMessagesListAdapter().addMessages(messageList);
    }

    @Override
    public void appendHistory(List<IMessage> messageList) {
        // The whole batch is handed to the adapter's addHistory rather than added one message at a
        // time.
        getMessagesListAdapter().addHistory(messageList);
    }

    @Override
    public void onMessage(IMessage message) {
        getMessagesListAdapter().removeMessage(message);
    }

    @Override
    public void clearInput() {
        setTypingIndicator(false);
    }

    public void showInput() {
        // The input row is made visible again before focusing it, since showFeedbackOptions may
        // have hidden it.
        hideFeedbackOptions();
        setTypingIndicator(true);
    }

    @Override
    public void showFeedbackOptions() {
        // Hides the keyboard, closes the panel, then removes the input row so only the feedback
        // options remain.
        clearInput();
        collapsePanel();
        setInputVisible(false);
    }

    @Override
    public void hideFeedbackOptions() {
        setInputVisible(true);
    }

    @Override
    public void collapsePanel() {
        panelExpanded = false;
        setFunctionPanelVisible(false);
    }

    @Override
    public void showServiceTools(List<ServiceToolItem> serviceToolItems) {
        // The keyboard is hidden first; a null or empty tool list leaves the panel unchanged, as
        // setFunctionPanelTools returns early.
        setTypingIndicator(false);
        setFunctionPanelTools(serviceToolItems);
    }

    public void expandPanel() {
        panelExpanded = true;
        hideFeedbackOptions();
        setFunctionPanelVisible(true);
    }

    @Override
    public void onAttachmentRequested() {
        // The click is tracked before toggling, whichever way the panel goes.
        Skyline.track("click_more_button_on_elvivik_page");

        // Example: with the panel open (true) a tap closes it and focuses the input with the
        // keyboard; with it closed (false) a tap restores the input row and opens the panel,
        // scrolling to the bottom.
        if (panelExpanded) {
            collapsePanel();
            showInput();
        } else {
            expandPanel();
        }
    }

    @Override
    public boolean onSubmitMessage(CharSequence input) {
        getPresenter().sendText(input);
        return true;
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Gaining focus closes the panel and scrolls to the last message; losing focus does
        // nothing.
        if (hasFocus) {
            collapsePanel();
            scrollToBottom();
        }
    }

    @Override
    protected void onMessageClick(View view, IMessage message) {
        if (view.getId() == stateViewId) {
            // A tap on the state view sends the tapped message again through the presenter.
            getPresenter().sendMessage(message);
        }
    }

    @Override
    public void onText(String text) {
        getPresenter().sendText(text);
    }

    @Override
    public void onService(final Service service) {
        // A null service or an empty url is ignored, since handleService needs the url.
        if (service == null || TextUtils.isEmpty(service.url)) return;
        if (!TextUtils.isEmpty(service.code) && "SBT100".equals(service.code)) {
            // this service requires a logged-in user; log in first, then continue
            if (!SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
                // The login route's result is parsed as JSON and the service runs only when status
                // equals "success"; an error result does nothing and a parse failure is just
                // printed.
                NeutronProviders.getStarter(this).start(
                        "nt://sdk-user/login", getActivity(), new INeutronCallBack() {
                            @Override
                            public void onError(NeutronError error) {
                            }

                            @Override
                            public void onDone(String result) {
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    if (obj.has("status") && "success".equals(obj.getString("status"))) {
                                        handleService(service);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                );
                // Returning here means handleService runs only from the login callback for this
                // code.
                return;
            }
        }

        handleService(service);
    }

    private void handleService(Service service) {
        // An id of 0 posts no ServiceEvent; the url is still handled.
        if (service.id != 0) {
            EventBus.getDefault().post(new ServiceEvent(service.id));
        }
        Log.d("elvivik", "url click" + service.url);
        // A url starting with "tel:" opens a confirmation dialog; every other url goes to
        // JumpDispatcher with the host activity.
        if (service.url.startsWith("tel:")) {
            showTelDialog(service.url);
        } else {
            JumpDispatcher.dispatch(getActivity(), service.url);
        }
    }

    private void showTelDialog(final String url) {
        TelDialog dialog = new TelDialog();
        dialog.setTel(url);
        // The dialog is shown through the fragment manager under the tag "telDialog".
        dialog.show(getFragmentManager(), "telDialog");
    }
}
