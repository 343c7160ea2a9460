/*
 * Pairs a chat screen's view and presenter, both generic over the message type. The presenter
 * sends typed text, resends an existing message and asks for older history. The view receives
 * whole message lists, single messages, loading placeholders, history pages, end-of-history and
 * feedback toggles, and input or panel resets.
 */
package com.elvivik.home.fragment.mvp;

import com.elvivik.home.model.ServiceToolItem;

import java.util.List;

public interface HomeContract {
    interface View<MESSAGE> extends BaseView {
        void showServiceTools(List<ServiceToolItem> toolItems);
        void showLoadingMessage(MESSAGE message);
        void showMessages(List<MESSAGE> messages);
        void showMessage(MESSAGE message);
        void showFeedbackOptions();
        void hideFeedbackOptions();
        void showNoMore();
        void removeMessage(MESSAGE message);
        void refreshMessage(MESSAGE message);
        void appendHistory(List<MESSAGE> messages);
        void finishLoadMore();
        void clearInput();
        void collapsePanel();
    }

    interface Presenter<MESSAGE> extends BasePresenter {
        void sendText(CharSequence input);
        /**
         * Unlike sendText, this takes the message off the list before its text is sent again.
         */
        void sendMessage(MESSAGE message);
        void loadMore();
    }
}
