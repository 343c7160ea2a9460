/*
 * Abstract chat screen that inflates its layout, then wires the message list, input bar, function
 * panel and swipe-to-refresh, and creates and starts a HomePresenter that drives the screen
 * through the HomeContract.View methods a subclass implements. The adapter, presenter, EventBus
 * registration and CallbackManager callbacks are all set up in onViewCreated and released in
 * onDestroyView, so they exist only while a view does. Incoming messages are routed to six view
 * holders keyed by bytes 1 to 6, and isContentOfType maps each byte to one MessageType. Swipe
 * refresh asks the presenter for more history, and a UserEvent wipes session state and restarts
 * the presenter.
 */
package com.elvivik.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elvivik.home.R;
import com.elvivik.home.commons.ImageLoader;
import com.elvivik.home.commons.models.IMessage;
import com.elvivik.home.fragment.mvp.HomeContract;
import com.elvivik.home.fragment.presenter.HomePresenter;
import com.elvivik.home.messages.IncomingAnswerRecommendViewHolder;
import com.elvivik.home.messages.IncomingAnswerViewHolder;
import com.elvivik.home.messages.IncomingLabelViewHolder;
import com.elvivik.home.messages.IncomingLoadingViewHolder;
import com.elvivik.home.messages.IncomingRelatedIssueViewHolder;
import com.elvivik.home.messages.IncomingServiceViewHolder;
import com.elvivik.home.messages.MessageHolders;
import com.elvivik.home.messages.MessageInput;
import com.elvivik.home.messages.MessagesList;
import com.elvivik.home.messages.MessagesListAdapter;
import com.elvivik.home.messages.callback.CallbackManager;
import com.elvivik.home.messages.callback.IMessageCallback;
import com.elvivik.home.messages.callback.IServiceCallback;
import com.elvivik.home.model.MessageType;
import com.elvivik.home.model.ServiceToolItem;
import com.elvivik.home.model.UserEvent;
import com.elvivik.home.network.SessionManager;
import com.elvivik.home.network.StepManager;
import com.elvivik.home.view.FunctionPanelLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseHomeFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, HomeContract.View<IMessage>,
        MessageHolders.ContentChecker<IMessage>,
        MessageInput.AttachmentsListener,
        MessageInput.InputListener,
        IMessageCallback,
        IServiceCallback {

    /**
     * Clicks on views with this id are the only ones forwarded to onMessageClick, and subclasses
     * compare against it to recognise them.
     */
    protected static final int stateViewId = R.id.state;

    /**
     * Created in initViews and set to null in onDestroyView, so getMessagesListAdapter returns
     * null between a view's destruction and the next onViewCreated.
     */
    private MessagesListAdapter<IMessage> messagesListAdapter;
    private MessagesList messagesList;
    private MessageInput messageInput;

    private SwipeRefreshLayout refreshLayout;

    private FunctionPanelLayout functionPanel;

    /**
     * A new presenter is built on every initViews and destroyed in onDestroyView, so each view
     * instance gets its own.
     */
    private HomeContract.Presenter<IMessage> presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.elvivik_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before EventBus registration so that onUserChange, which uses the
        // adapter, presenter and refresh layout, never sees them unset.
        initViews(view);
        // Paired with the unregister in onDestroyView, so a recreated view hears user changes.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is added to an activity, letting HomeContract callers check
        // before touching the view.
        return this.isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The adapter is switched inactive before the reference is dropped; the null check covers
        // a view destroyed without initViews having set it.
        if (messagesListAdapter != null)
            messagesListAdapter.setActive(false);
        messagesListAdapter = null;
        getPresenter().destroy();
        EventBus.getDefault().unregister(this);
        CallbackManager.getInstance().setMessageCallback(null);
        CallbackManager.getInstance().setServiceCallback(null);
    }

    private void initViews(View view) {
        messagesList = view.findViewById(R.id.MessagesList);
        messageInput = view.findViewById(R.id.MessageInput);

        functionPanel = view.findViewById(R.id.function_panel_container_ll);

        messagesListAdapter = createAdapter();
        messagesList.setAdapter(messagesListAdapter);
        // The touch listener lets any touch on the list hide the keyboard and close the panel; see
        // onTouch.
        messagesList.setOnTouchListener(this);

        messageInput.setAttachmentsListener(this);
        messageInput.setInputListener(this);
        messageInput.setMessageList(messagesList);

        presenter = new HomePresenter(this);
        // The presenter is started before the singleton callbacks and the refresh layout are wired
        // below.
        presenter.start();

        // These singleton callbacks keep a reference to this fragment until onDestroyView.
        CallbackManager.getInstance().setMessageCallback(this);
        CallbackManager.getInstance().setServiceCallback(this);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Runs on the main thread because it clears the list and touches views. Order: drop the
     * session token and step, empty the adapter, start the presenter again, then re-enable swipe
     * refresh, which showNoMore may have disabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(UserEvent event) {
        SessionManager.getInstance().clearToken();
        StepManager.getInstance().clearStep();
        getMessagesListAdapter().clear();

        getPresenter().start();

        enableRefresh();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        clearInput();
        collapsePanel();
        // Returning false leaves the event unconsumed, so the list still scrolls normally after
        // input and panel are closed.
        return false;
    }

    @Override
    public void onRefresh() {
        // The presenter answers through finishLoadMore, or through showNoMore when there is no
        // more history.
        getPresenter().loadMore();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showNoMore() {
        refreshLayout.setRefreshing(false);
        // Swipe refresh stays disabled until enableRefresh is called, which in this class happens
        // only on a user change.
        refreshLayout.setEnabled(false);
    }

    public void enableRefresh() {
        refreshLayout.setEnabled(true);
    }

    protected void setInputVisible(boolean show) {
        messageInput.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void setTypingIndicator(boolean show) {
        if (show) {
            messageInput.focusInput();
        } else {
            messageInput.hideKeyboard();
        }
    }

    protected void setFunctionPanelTools(List<ServiceToolItem> list) {
        // A null or empty list leaves the panel's current data in place instead of blanking it.
        if (list == null || list.size() <= 0) {
            return;
        }
        functionPanel.setData(list);
    }

    protected void setFunctionPanelVisible(boolean show) {
        setViewVisible(functionPanel, show);
        // Scrolling after the panel is shown keeps the latest message in view above it.
        if (show) {
            scrollToBottom();
        }
    }

    protected void scrollToBottom() {
        // The null check covers calls made before initViews has assigned the list.
        if (messagesList != null) {
            messagesList.scrollToBottom();
        }
    }

    private void setViewVisible(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected MessagesListAdapter<IMessage> getMessagesListAdapter() {
        return messagesListAdapter;
    }

    protected HomeContract.Presenter<IMessage> getPresenter() {
        return presenter;
    }

    protected MessagesListAdapter<IMessage> createAdapter() {
        // "OUT_COMING" is passed as the first adapter argument; the image loader loads each url
        // with Glide into the given ImageView using this fragment's context, ignoring payload.
        MessagesListAdapter messagesListAdapter = new MessagesListAdapter<>("OUT_COMING", createHolders(), new ImageLoader() {
            @Override
            public void displayImage(ImageView imageView, @Nullable String url, @Nullable Object payload) {
                Glide.with(getContext()).load(url).into(imageView);
            }
        });
        // Click wiring is a protected step so subclasses overriding createAdapter or
        // registerClickListener can change it.
        registerClickListener(messagesListAdapter);
        return messagesListAdapter;
    }

    /**
     * Called with each registered content byte to decide which holder a message uses. Example: a
     * message whose type is ANSWER returns false for byte 1 and true for byte 2, so it is shown
     * with IncomingAnswerViewHolder. Any unregistered byte returns false.
     */
    @Override
    public boolean isContentOfType(IMessage message, byte type) {
        switch (type) {
            case 1:
                return MessageType.LOADING.equals(message.getMessageType());
            case 5:
                return MessageType.LABEL.equals(message.getMessageType());
            case 6:
                return MessageType.SERVICE.equals(message.getMessageType());
            case 2:
                return MessageType.ANSWER.equals(message.getMessageType());
            case 4:
                return MessageType.RELATED.equals(message.getMessageType());
            case 3:
                return MessageType.ANSWER_RECOMMEND.equals(message.getMessageType());
            default:
                return false;
        }
    }

    /**
     * Each registration binds a content byte to an incoming holder class and layout, with this
     * fragment as the ContentChecker; the bytes here must stay in step with the cases in
     * isContentOfType.
     */
    protected MessageHolders createHolders() {
        MessageHolders messageHolders = new MessageHolders();
        messageHolders.registerContentType((byte) 1,
                IncomingLoadingViewHolder.class,
                R.layout.item_incoming_loading_message,
                null, 0, this);

        messageHolders.registerContentType((byte) 2,
                IncomingAnswerViewHolder.class,
                R.layout.item_incoming_answer_message,
                null, 0, this);

        messageHolders.registerContentType((byte) 3,
                IncomingAnswerRecommendViewHolder.class,
                R.layout.item_incoming_answer_recommend_message,
                null, 0, this);

        messageHolders.registerContentType((byte) 4,
                IncomingRelatedIssueViewHolder.class,
                R.layout.item_incoming_related_issue_message,
                null, 0, this);

        messageHolders.registerContentType((byte) 5,
                IncomingLabelViewHolder.class,
                R.layout.item_incoming_label_message,
                null, 0, this);

        messageHolders.registerContentType((byte) 6,
                IncomingServiceViewHolder.class,
                R.layout.item_incoming_service_message,
                null, 0, this);

        return messageHolders;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment hides the keyboard through clearInput; showing it again does not
        // refocus input.
        if (hidden) {
            clearInput();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen also hides the keyboard.
        clearInput();
    }

    /**
     * Receives only clicks on views with stateViewId, because registerClickListener registers no
     * other id.
     */
    protected abstract void onMessageClick(View view, IMessage iMessage);

    protected void registerClickListener(MessagesListAdapter<IMessage> messagesListAdapter) {
        messagesListAdapter.registerViewClickListener(stateViewId, new MessagesListAdapter.OnMessageViewClickListener<IMessage>() {
            @Override
            public void onMessageViewClick(View view, IMessage message) {
                onMessageClick(view, message);
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Errors from the presenter are shown as a short toast using the fragment's context.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
