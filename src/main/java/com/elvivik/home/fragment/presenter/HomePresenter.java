/*
 * Drives a chat-style home screen against a remote robot service. start loads locally stored
 * history for users who are not logged in, and requests a greeting and the service toolbar; their
 * results can arrive in any order. Each query is shown at once with a loading placeholder; the
 * answer replaces the placeholder with incoming messages built from the response, and a failure
 * marks the query as failed. Answers write the next step and session token into shared singletons,
 * which later queries read. Every callback first checks isViewAttached, because destroy nulls the
 * view and the cached state.
 */
package com.elvivik.home.fragment.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.elvivik.home.commons.SimpleSubscriber;
import com.elvivik.home.commons.models.IMessage;
import com.elvivik.home.fragment.mvp.HomeContract;
import com.elvivik.home.model.Answer;
import com.elvivik.home.model.AnswerResponse;
import com.elvivik.home.model.AnswerType;
import com.elvivik.home.model.Extra;
import com.elvivik.home.model.HistoryMessage;
import com.elvivik.home.model.HistoryMessage2;
import com.elvivik.home.model.Message;
import com.elvivik.home.model.MessageState;
import com.elvivik.home.model.MessageType;
import com.elvivik.home.model.Recommend;
import com.elvivik.home.model.ServiceToolItem;
import com.elvivik.home.model.Speech;
import com.elvivik.home.model.Step;
import com.elvivik.home.model.User;
import com.elvivik.home.network.HistoryCallback;
import com.elvivik.home.network.Remote;
import com.elvivik.home.network.RespondCallback;
import com.elvivik.home.network.RobotCallback;
import com.elvivik.home.network.SessionManager;
import com.elvivik.home.network.StepManager;
import com.elvivik.home.task.AddHistoryTask;
import com.elvivik.home.task.AddQueryTask;
import com.elvivik.home.task.AnonymousHistoryManager;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter implements HomeContract.Presenter<IMessage> {
    /**
     * Set on each start and sent with page to loadChatHistory, so every page request carries the
     * same start time.
     */
    private long startTime;
    /**
     * Converted local history; stays null when logged in, before the background read finishes, or
     * if the view was gone when it finished.
     */
    private List<IMessage> historyMessages;
    /**
     * Last user message shown by sendQuery; the error path marks this one as failed.
     */
    private IMessage pendingMessage;
    /**
     * Created on first use; maps each loading key to its placeholder so a callback can find and
     * remove it.
     */
    private Map<String, IMessage> loadingMessages;
    private User outgoingUser = new User("OUT_COMING", "OUT_COMING", "", true);
    private User incomingUser = new User("IN_COMING", "IN_COMING", "", true);
    /**
     * Server history page, reset to 1 on start and advanced only after a non-empty page.
     */
    private int page = 1;
    private HomeContract.View<IMessage> view;

    public HomePresenter(HomeContract.View<IMessage> view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Reset before the attach check, so these values are fresh even when start returns early.
        page = 1;
        startTime = System.currentTimeMillis();
        if (!isViewAttached()) {
            return;
        }

        loadHistory();
        loadGreeting();

        loadServiceTools();
    }

    /**
     * Nulling the view makes isViewAttached false, so every callback still in flight drops its
     * result.
     */
    @Override
    public void destroy() {
        historyMessages = null;
        pendingMessage = null;
        loadingMessages = null;
        view = null;
    }

    @Override
    public void sendText(CharSequence input) {
        if (!isViewAttached()) {
            return;
        }
        sendQuery(input.toString());
    }

    /**
     * The old message leaves the list, and its text is sent again as a new message with a new id.
     */
    @Override
    public void sendMessage(IMessage message) {
        if (!isViewAttached()) {
            return;
        }
        String query = message.getText();

        getView().removeMessage(message);

        sendQuery(query);
    }

    @Override
    public void loadMore() {
        if (!isViewAttached()) {
            return;
        }
        if (SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
            loadMoreHistory();
        } else {
            // show local history
            showLocalHistory();
        }
    }

    private void loadServiceTools() {
        // A null error is ignored; the toolbar is then not shown and no error appears.
        Remote.loadServiceToolbar(new RespondCallback<List<ServiceToolItem>>() {
            @Override
            public void onSuccess(List<ServiceToolItem> result) {
                if (!isViewAttached()) {
                    return;
                }
                // service instruction
                getView().showServiceTools(result);
            }

            @Override
            public void onError(WacError error) {
                if (!isViewAttached()) {
                    return;
                }
                if (error != null) {
                    getView().showError(error.getMessage());
                }
            }
        });
    }

    private void loadGreeting() {
        // Uses the greeting step with an empty query and an empty key, and shows no placeholder.
        // Any non-null error is shown, unlike sendQuery, which filters by code.
        Remote.connectRobot(Step.GREETING.getStep(), "", "", new RobotCallback<AnswerResponse>() {
            @Override
            public void onSuccess(AnswerResponse result, String queryId) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessages(handleAnswer(result));
            }

            @Override
            public void onError(WacError error, String queryId) {
                if (!isViewAttached()) {
                    return;
                }
                if (error != null) {
                    // Clears the session token when the error code calls for it, before the
                    // message appears.
                    handleErrorCode(error.getErrCode());
                    getView().showError(error.getMessage());
                }
            }
        });
    }

    /**
     * Clears any cached list first. Logged-in users get history from the server in loadMoreHistory
     * instead.
     */
    private void loadHistory() {
        historyMessages = null;

        if (SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
            // login
            return;
        }

        // The stored history is read and converted on an io thread and delivered on the main
        // thread.
        Observable.create(new Observable.OnSubscribe<List<IMessage>>() {
            @Override
            public void call(Subscriber<? super List<IMessage>> subscriber) {
                subscribeHistory(subscriber);
            }

            public void subscribeHistory(Subscriber<? super List<IMessage>> subscriber) {
                List<HistoryMessage> historyMessages = AnonymousHistoryManager.loadHistory();
                subscriber.onNext(convertHistory(historyMessages));
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<IMessage>>() {
                    @Override
                    public void onNext(List<IMessage> messages) {
                        handleHistory(messages);
                    }

                    public void handleHistory(List<IMessage> messages) {
                        // Kept only while the view is attached; showLocalHistory shows it later
                        // when the user asks for more.
                        if (isViewAttached()) {
                            historyMessages = messages;
                        }
                    }
                });
    }

    /**
     * Shows the user message, then the placeholder, then sends the query with the placeholder's
     * key and the current step.
     */
    private void sendQuery(final String query) {

        pendingMessage = createUserMessage(query);
        getView().showMessage(pendingMessage);

        String loadingKey = createLoadingKey();
        showLoadingPlaceholder(loadingKey);

        Remote.connectRobot(StepManager.getInstance().getStep(), query, loadingKey, new RobotCallback<AnswerResponse>() {
            @Override
            public void onSuccess(AnswerResponse result, String queryId) {
                if (!isViewAttached()) {
                    return;
                }

                // The query is stored by the anonymous history task only after a successful
                // answer.
                AnonymousHistoryManager.runTask(new AddQueryTask(query));

                // The placeholder is found by the queryId the callback reports, so it is removed
                // only when that id equals the loadingKey passed in.
                removeLoadingMessage(queryId);

                getView().showMessages(handleAnswer(result));
            }

            @Override
            public void onError(WacError error, String queryId) {
                if (!isViewAttached()) {
                    return;
                }

                removeLoadingMessage(queryId);

                // handleError returns false for a null error, so getMessage is reached only for a
                // non-null one. Only the two listed codes show an error text; other errors just
                // mark the message failed.
                updateSendState(MessageState.SEND_ERROR);

                if (handleError(error)) {
                    getView().showError(error.getMessage());
                }
            }
        });
    }

    private void loadMoreHistory() {
        // The list is converted before the attach check. An empty page shows the end and keeps
        // page unchanged; an error leaves page as it is, so the next loadMore asks for the same
        // page again.
        Remote.loadChatHistory(page, startTime, new HistoryCallback<List<HistoryMessage2>>() {
            @Override
            public void onSuccess(List<HistoryMessage2> result) {
                List<IMessage> messages = convertHistory2(result);

                if (isViewAttached()) {
                    getView().collapsePanel();
                    getView().appendHistory(messages);
                    if (result.size() < 1) {
                        getView().showNoMore();
                    } else {
                        page++;
                        getView().finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(WacError error) {
                if (isViewAttached()) {
                    getView().finishLoadMore();
                }
            }
        });
    }

    /**
     * Each record yields up to two messages, query first: a record with query "hi" and answer
     * "hello" gives an outgoing "hi" and then an incoming "hello". Null records and empty texts
     * are skipped.
     */
    private List<IMessage> convertHistory2(List<HistoryMessage2> result) {
        List<IMessage> messages = new ArrayList<>();
        if (result == null || result.isEmpty()) {
            return messages;
        }
        for (HistoryMessage2 message : result) {
            if (message == null) {
                continue;
            }
            if (!TextUtils.isEmpty(message.query)) {
                messages.add(createUserMessage(message.query));
            }
            if (!TextUtils.isEmpty(message.answer)) {
                messages.add(createMessage("ANSWER", message.answer, null, MessageType.ANSWER));
            }
        }
        return messages;
    }

    private List<IMessage> convertHistory(List<HistoryMessage> result) {
        List<IMessage> messages = new ArrayList<>();
        if (result == null || result.isEmpty()) {
            return messages;
        }
        for (HistoryMessage message : result) {
            if (message == null) {
                continue;
            }
            // A record without a query is a stored answer, rebuilt with buildAnswerMessages; its
            // feedback flag is dropped here.
            if (TextUtils.isEmpty(message.query)) {
                messages.addAll(buildAnswerMessages(message.getAnswerResponse()).first);
            } else {
                messages.add(createUserMessage(message.query));
            }
        }
        return messages;
    }

    private void showLocalHistory() {
        if (isViewAttached()) {
            // Local history is one whole list, so the end is shown before it is appended.
            getView().showNoMore();
            getView().collapsePanel();
            if (historyMessages != null) {
                getView().appendHistory(historyMessages);
            }
        }
    }

    /**
     * A null response returns null, which goes straight to showMessages. Otherwise the step and
     * token are written first, even for the greeting, so the next query uses them.
     */
    private List<IMessage> handleAnswer(AnswerResponse answer) {
        if (answer == null) {
            return null;
        }

        StepManager.getInstance().setStep(answer.nextStep);
        SessionManager.getInstance().setToken(answer.session);

        boolean isGreeting = "greeting".equals(answer.currentStep);

        Pair<List<IMessage>, Boolean> pair = buildAnswerMessages(answer);
        if (pair.second) {
            getView().showFeedbackOptions();
        } else {
            getView().hideFeedbackOptions();
        }

        // Only non-greeting answers for users who are not logged in are saved to local history.
        if (!isGreeting && !SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
            AnonymousHistoryManager.runTask(new AddHistoryTask(answer));
        }

        return pair.first;
    }

    /**
     * Builds messages in a fixed order: the answer context (with its recommendation list when the
     * type is CONTEXT), speech slogans, extra slogans, then for UNKNOW answers the recommendation
     * slogan and service list, then extra labels, then speech labels. The Boolean is the feedback
     * state. Extra labels set it to true, and speech labels then override it. For example, with
     * both present and step "feedback", it ends false.
     */
    private Pair<List<IMessage>, Boolean> buildAnswerMessages(AnswerResponse answer) {
        // message list
        List<IMessage> messages = new ArrayList<>();

        Answer answerModel = answer.answer;
        Recommend recommend = answer.recommend;
        Speech speech = answer.speech;
        Extra extra = answer.extra;

        boolean isFeedback = false;
        String currentStep = answer.currentStep;

        // answer context
        if (answerModel != null && answerModel.context != null && !"".equals(answerModel.context)) {
            if (answerModel.answerType == AnswerType.CONTEXT.getType() && recommend != null && !isEmptyList(recommend.recommendDetail)) {
                // answer + recommendation list
                messages.add(createMessage("ANSWER_RECOMMEND", answerModel.context, recommend.recommendDetail, MessageType.ANSWER_RECOMMEND));
            } else {
                messages.add(createMessage("ANSWER", answerModel.context, null, MessageType.ANSWER));
            }
        }

        // speech
        if (speech != null && !isEmptyList(speech.speechSlogan)) {
            for (String text : speech.speechSlogan) {
                messages.add(createMessage("ANSWER", text, null, MessageType.ANSWER));
            }
        }

        // extra
        if (extra != null && !isEmptyList(extra.speechSlogan)) {
            for (String text : extra.speechSlogan) {
                messages.add(createMessage("ANSWER", text, null, MessageType.ANSWER));
            }
        }

        // recommendation slogan + recommendation list
        if (answerModel != null && answerModel.answerType == AnswerType.UNKNOW.getType() && recommend != null && !isEmptyList(recommend.recommendDetail)) {

            messages.add(createMessage("ANSWER", recommend.recommendSlogan, null, MessageType.ANSWER));

            messages.add(createMessage("SERVICE", "", recommend.recommendDetail, MessageType.SERVICE));
        }

        // label
        if (extra != null && !isEmptyList(extra.speechLabel)) {

            messages.add(createMessage("LABEL", "", extra.speechLabel, MessageType.LABEL));

            isFeedback = true;
        }

        // feedback label, decides the feedback state on its own
        if (speech != null && !isEmptyList(speech.speechLabel) && answerModel != null && answerModel.answerType != AnswerType.UNKNOW.getType()) {
            if (answerModel.answerType == AnswerType.RELATED_ISSUE.getType()) {
                messages.add(createMessage("RELATED", "", speech.speechLabel, MessageType.RELATED));
            } else {
                messages.add(createMessage("LABEL", "", speech.speechLabel, MessageType.LABEL));
            }

            // Feedback stays off for the greeting, feedback and unable steps, even when extra
            // labels set it on.
            isFeedback = !("greeting".equals(answer.currentStep) || "feedback".equals(answer.currentStep) || "unable".equals(currentStep));

        }

        return new Pair<List<IMessage>, Boolean>(messages, isFeedback);
    }

    /**
     * The id is the time plus the type, so millisecond 5000 gives "5000ANSWER". Messages of the
     * same type built in the same millisecond, such as several slogans, get equal ids.
     */
    private <PAYLOAD> IMessage createMessage(String type, String content, PAYLOAD payload, MessageType messageType) {
        return new Message<>(System.currentTimeMillis() + type, incomingUser, content, MessageState.SEND_COMPLETE, messageType, payload);
    }

    /**
     * Returns true only for code 31161030 or -1. The token is cleared first when the code asks for
     * it.
     */
    private boolean handleError(WacError error) {
        if (error == null) {
            return false;
        }

        handleErrorCode(error.getErrCode());

        return error.getErrCode() == 31161030 || error.getErrCode() == -1;
    }

    /**
     * 1) ErrorCode = 31161030, update token(SessionManager.clearToken);
     */
    private void handleErrorCode(int errorCode) {
        if (errorCode == 31161030) {
            SessionManager.getInstance().clearToken();
        }
    }

    private IMessage createUserMessage(String query) {
        // The id is an arithmetic sum, not a concatenation: at millisecond 5000, "hi" (hash 3329)
        // gives "8329". The message starts as SEND_COMPLETE; only a failure changes its state.
        return new Message<>(String.valueOf(System.currentTimeMillis() + query.hashCode()), outgoingUser, query, MessageState.SEND_COMPLETE, MessageType.TEXT);
    }

    /**
     * Two keys made in the same millisecond are equal, and the map then keeps only the later
     * placeholder.
     */
    private String createLoadingKey() {
        return System.currentTimeMillis() + "LOAD_MESSAGE";
    }

    private void removeLoadingMessage(String key) {
        // A missing or empty map and unknown keys do nothing. Only a placeholder still in the map
        // is taken out of it and off the list.
        if (loadingMessages == null || loadingMessages.isEmpty()) {
            return;
        }
        IMessage message = loadingMessages.remove(key);
        if (message != null) {
            getView().removeMessage(message);
        }
    }

    /**
     * The placeholder is shown before it is stored; the map is created on first use.
     */
    private void showLoadingPlaceholder(String key) {
        IMessage message = new Message<>(key, incomingUser, null, MessageState.LOADING, MessageType.LOADING);
        getView().showLoadingMessage(message);

        if (loadingMessages == null) {
            loadingMessages = new HashMap<>();
        }
        loadingMessages.put(key, message);
    }

    /**
     * Does nothing when no query has been sent since start or destroy.
     */
    private void updateSendState(MessageState state) {
        if (pendingMessage != null) {
            pendingMessage.updateMessageState(state);
            getView().refreshMessage(pendingMessage);
        }
    }

    private boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * The view must be non-null and report itself active; every callback and public entry checks
     * this first.
     */
    private boolean isViewAttached() {
        return view != null && view.isActive();
    }

    private HomeContract.View<IMessage> getView() {
        return view;
    }

}
