/*
 * A chat input bar: it inflates a layout with a text field, a send button and an attachment
 * button, and shows only one button at a time depending on whether text is present. onTextChanged
 * drives the flow: it swaps the buttons, fetches remote suggestions once the text reaches three
 * characters, and restarts a timer that reports typing start and stop. A send click passes the
 * text to InputListener and clears the field only when the listener accepts it.
 * SoftKeyboardStateHelper reports the keyboard height, which places the suggestion popup above the
 * keyboard, and hiding the keyboard dismisses that popup. The constructor context must be an
 * Activity, because init casts it.
 */
package com.elvivik.home.messages;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elvivik.home.R;
import com.elvivik.home.messages.callback.CallbackManager;
import com.elvivik.home.model.InputRecommend;
import com.elvivik.home.network.Remote;
import com.elvivik.home.network.RespondCallback;
import com.elvivik.home.utils.AdaptScreenUtils;
import com.elvivik.home.utils.ClickUtils;
import com.elvivik.home.utils.SoftKeyboardStateHelper;
import com.elvivik.home.view.RvDecoration;
import com.elvivik.home.view.SuggestionRecycleView;
import com.elvivik.home.view.adapter.InputSuggestionsRvAdapter;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

import java.util.ArrayList;

public class MessageInput extends LinearLayout implements
        TextWatcher,
        View.OnClickListener,
        View.OnFocusChangeListener, SoftKeyboardStateHelper.SoftKeyboardStateListener, InputSuggestionsRvAdapter.OnRecyclerViewListener {

    protected Button sendButton;
    protected Button attachmentButton;
    protected EditText messageInput;

    private LinearLayout inputContainer;
    private PopupWindow suggestionPopup;
    private SuggestionRecycleView suggestionRecycleView;
    private MessagesList messagesList;
    private InputMethodManager inputMethodManager;
    private Activity activity;
    private InputSuggestionsRvAdapter suggestionsAdapter;
    /**
     * Last suggestion list returned by the server; onSuggestionClick indexes into it with the
     * adapter position.
     */
    private ArrayList<String> suggestions;

    /**
     * Keyboard height in pixels as last reported by onShown; it stays 0 until the keyboard has
     * been shown once, and it feeds the popup's vertical offset.
     */
    private int keyboardHeight;
    private CharSequence inputText;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;
    /**
     * True between onTypingStarted and onTypingStopped, so each burst of keystrokes reports its
     * start only once.
     */
    private boolean typing;
    private TypingListener typingListener;
    /**
     * Delay in milliseconds after the last keystroke before onTypingStopped fires.
     */
    private int typingDelay = 1500;
    /**
     * Previous focus state, so that focus loss reports onTypingStopped only on a real change from
     * focused to unfocused.
     */
    private boolean focused;

    private SoftKeyboardStateHelper keyboardStateHelper;



    public MessageInput(Context context) {
        super(context);
        init(context);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    public void setAttachmentsListener(AttachmentsListener listener) {
        this.attachmentsListener = listener;
    }

    public EditText getInputEditText() {
        return messageInput;
    }

    public Button getButton() {
        return sendButton;
    }

    public void focusInput() {
        messageInput.requestFocus();
        showKeyboard();
    }

    public void showKeyboard(){
        // Posted to the view's queue, so the request runs after the current event, for example
        // after requestFocus in focusInput.
        messageInput.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(messageInput, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    public void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
    }

    public void clearInputFocus() {
        messageInput.clearFocus();
    }

    public void setMessageList(MessagesList list) {
        this.messagesList = list;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.fcMessageSendButton) {
            // With no InputListener, isSendAllowed is false and the text stays in the field.
            if (isSendAllowed()){
                clearInput();
            }

            // mimic the same functionality as typing
            removeCallbacks(stopTypingRunnable);
            // Posted without delay, so the typing burst ends at once rather than after
            // typingDelay. Clearing the field calls onTextChanged with empty text, and that path
            // does not reschedule the timer.
            post(stopTypingRunnable);

        } else if (id == R.id.fcAttachmentButton) {
            // Focus and the keyboard are dropped before the listener is told, so an attachment
            // picker does not open under the keyboard.
            clearInputFocus();
            hideKeyboard();
            notifyAttachmentRequested();

        } else if (id == R.id.fcMessageInput) {
            messageInput.requestFocus();
            showKeyboard();
            if (messagesList != null) {
                messagesList.onInputClicked();
            }
        }
    }

    private void notifyAttachmentRequested() {
        if (attachmentsListener != null){
            attachmentsListener.onAttachmentRequested();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Example: typing "hel" (length 3) requests suggestions, and "he" hides the popup. Empty text
     * only swaps the buttons and leaves the typing timer and the popup alone.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        inputText = s;

        setSendButtonStyle(inputText.length() > 0);

        if (s.length() > 0) {
            if (s.length() >= 3) {
                loadSuggestions(messageInput, s.toString());
            } else {
                hideSuggestions();
            }
            if (!typing) {
                typing = true;
                if (typingListener != null) {
                    typingListener.onTypingStarted();
                }
            }
            removeCallbacks(stopTypingRunnable);
            // Debounce example: with keystrokes at 0 ms and 1000 ms, the first scheduled stop is
            // removed, and onTypingStopped fires at 2500 ms.
            postDelayed(stopTypingRunnable, typingDelay);
        }
    }

    private void setSendButtonStyle(boolean isInput) {
        sendButton.setVisibility(isInput ? View.VISIBLE : View.GONE);
        attachmentButton.setVisibility(isInput ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Reports a stop only when focus moves from gained to lost, not on repeated false
        // callbacks.
        if (focused && !hasFocus && typingListener != null) typingListener.onTypingStopped();
        if (inputListener != null) {
            inputListener.onFocusChanged(hasFocus);
        }
        focused = hasFocus;
    }

    private boolean isSendAllowed(){
        // Short-circuits to false when no listener is set. The listener's return value decides
        // whether onClick clears the field.
        return inputListener != null && inputListener.onSubmitMessage(inputText);
    }

    private void init(Context context) {
        inflate(context, R.layout.elvivik_view_message_input, this);

        // Throws ClassCastException if the view is created with a non-Activity context.
        activity = (Activity) context;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);

        inputContainer = findViewById(R.id.messageInput_container);
        sendButton = findViewById(R.id.fcMessageSendButton);
        attachmentButton = findViewById(R.id.fcAttachmentButton);
        messageInput = findViewById(R.id.fcMessageInput);

        messageInput.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        attachmentButton.setOnClickListener(this);
        messageInput.addTextChangedListener(this);
        // Clearing runs onTextChanged with empty text, which sets the starting state: send button
        // hidden and attachment button shown.
        clearInput();
        messageInput.setOnFocusChangeListener(this);

        suggestionRecycleView = createSuggestionView(context);
        suggestionsAdapter = new InputSuggestionsRvAdapter();
        suggestionRecycleView.setAdapter(suggestionsAdapter);
        suggestionsAdapter.setOnRecyclerViewListener(this);
        // Both specs are 0, which is MeasureSpec.UNSPECIFIED, so the list has a measured size
        // before the PopupWindow wraps it.
        suggestionRecycleView.measure(0, 0);
        suggestionPopup = new PopupWindow(suggestionRecycleView);
        suggestionPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        suggestionPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        suggestionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        suggestionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        suggestionPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_bg));

        // Together with the background drawable set above, this lets touches outside the popup
        // dismiss it.
        suggestionPopup.setOutsideTouchable(true);

        // Watches the root view for keyboard changes and calls onShown and onHidden on this
        // object.
        keyboardStateHelper = new SoftKeyboardStateHelper(messageInput.getRootView());
        keyboardStateHelper.addListener(this);

    }

    private SuggestionRecycleView createSuggestionView(Context context) {
        // Inflated without a parent because the PopupWindow, not this layout, hosts the list.
        SuggestionRecycleView recyclerView = (SuggestionRecycleView)LayoutInflater.from(context).inflate(R.layout.suggestion_rv_view, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RvDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_question, AdaptScreenUtils.ptToPx(16.0F)));
        return recyclerView;
    }

    private void hideSuggestions(){
        if (suggestionPopup != null && suggestionPopup.isShowing()){
            suggestionPopup.dismiss();
        }
    }

    /**
     * Called on every change once the text is at least three characters, so one request goes out
     * per keystroke. UI work on success runs through runOnUiThread.
     */
    private void loadSuggestions(final View view, final String keyword){
        Remote.loadRecommend(keyword, new RespondCallback<InputRecommend>() {
            @Override
            public void onSuccess(InputRecommend recommend) {
                // Stored before posting, so onSuggestionClick later reads the same list the
                // adapter shows.
                suggestions = (ArrayList<String>) recommend.getEsRecommend();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (suggestions != null) {
                            suggestionsAdapter.setSuggestions(suggestions, keyword);
                            // With Gravity.BOTTOM, the offset lifts the popup above the input bar
                            // and keyboard. For example, a 120 px container and an 800 px keyboard
                            // put its bottom 920 px above the window bottom.
                            suggestionPopup.showAtLocation(messageInput, Gravity.BOTTOM, 0, inputContainer.getMeasuredHeight() + keyboardHeight);
                            showKeyboard();
                        } else {
                            hideSuggestions();
                        }
                    }
                });
            }

            @Override
            public void onError(WacError error) {
                if (suggestionPopup.isShowing()){
                    suggestionPopup.dismiss();
                }
            }
        });
        // Runs right away, before the response arrives, so the field keeps focus and the keyboard
        // while the request is pending.
        focusInput();
    }

    private Runnable stopTypingRunnable = new Runnable() {
        @Override
        public void run() {
            // The guard makes a stop reported only once per burst, and a post from the send click
            // while not typing does nothing.
            if (typing) {
                typing = false;
                if (typingListener != null) {
                    typingListener.onTypingStopped();
                }
            }
        }
    };

    public void setTypingListener(TypingListener listener) {
        typingListener = listener;
    }

    @Override
    public void onSuggestionClick(int position){
        // Ignores taps that ClickUtils judges too close together, so one suggestion is not sent
        // twice.
        if (!ClickUtils.isFastClick()) {
            hideSuggestions();
            clearInput();
            // The chosen suggestion goes out through CallbackManager, not through InputListener,
            // after the field has been emptied.
            CallbackManager.getInstance().notifyText(suggestions.get(position));
        }
    }

    public void clearInput(){
        if (messageInput != null){
            messageInput.setText("");
        }
    }

    @Override
    public void onShown(int keyboardHeightInPx) {
        // Only stores the height; a popup already shown keeps its old position until the next
        // showAtLocation.
        keyboardHeight = keyboardHeightInPx;
    }

    @Override
    public void onHidden() {
        // Dismisses the suggestions whenever the keyboard goes away.
        hideSuggestions();
    }

    public interface InputListener {

        /**
         * Return true to accept the text, which makes onClick clear the field.
         */
        boolean onSubmitMessage(CharSequence input);

        void onFocusChanged(boolean isFocus);
    }

    public interface AttachmentsListener {

        void onAttachmentRequested();

    }

    /**
     * Started fires on the first keystroke of a burst. Stopped fires after typingDelay of silence,
     * on send, or when focus is lost.
     */
    public interface TypingListener {
        void onTypingStarted();
        void onTypingStopped();
    }
}
