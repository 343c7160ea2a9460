/*
 * Shows a message's list of related questions as one multi-line text in which each question is a
 * clickable span. onBind joins the questions with newlines and finds each question's character
 * range in the joined text. It then attaches a span that, when tapped, reports the bound message
 * and then the question text to the CallbackManager singleton. The message is held in a field of
 * the holder, and the inner span class reads that field at click time.
 */
package com.elvivik.home.messages;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.elvivik.home.R;
import com.elvivik.home.messages.callback.CallbackManager;
import com.elvivik.home.model.Message;

import java.util.List;

@Keep
public class IncomingRelatedIssueViewHolder extends MessageHolders.IncomingTextMessageViewHolder<Message<List<String>>> {

    private TextView content;

    private Message<List<String>> mIMessage;

    public IncomingRelatedIssueViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        initView(itemView, payload);
    }

    @Override
    public void onBind(Message<List<String>> message) {
        this.mIMessage = message;
        if (content != null) {

            List<String> relatedQuestions = message.getPayload();
            StringBuilder builder = new StringBuilder();
            // Every question is followed by a newline, so [A, B] builds "A\nB\n".
            for (String question : relatedQuestions) {
                builder.append(question).append("\n");
            }

            // An empty list builds nothing, so the text view keeps whatever it showed before.
            if (builder.length() <= 0) {
                return;
            }

            // Drops the trailing newline, so "A\nB\n" becomes "A\nB".
            String text = builder.substring(0, builder.length() - 1);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

            for (String question : relatedQuestions) {
                // getRange uses the first match, so a question that also appears earlier gets its
                // span there. For example, with ["ab", "a"] the text is "ab\na" and "a" is found
                // at 0, not 3.
                Pair<Integer, Integer> pair = getRange(text, question);
                if (pair != null) {
                    // SPAN_INCLUSIVE_INCLUSIVE lets the span grow over text inserted at either
                    // edge.
                    spannableStringBuilder.setSpan(new IssueClickableSpan(content.getContext(), question), pair.first, pair.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

            content.setText(spannableStringBuilder);
            // A transparent highlight hides the color LinkMovementMethod paints behind a pressed
            // span.
            content.setHighlightColor(Color.TRANSPARENT);
            // LinkMovementMethod routes touches on the text to the spans' onClick.
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Returns a range whose start is included and whose end is excluded, or null when either
     * string is empty or subText is absent. For example, "B" in "A\nB" gives (2, 3).
     */
    private Pair<Integer, Integer> getRange(String totalText, String subText) {
        if (TextUtils.isEmpty(totalText) || TextUtils.isEmpty(subText)) {
            return null;
        }

        int offset = totalText.indexOf(subText);
        if (offset < 0) {
            return null;
        }

        int last = offset + subText.length();
        return new Pair<>(offset, last);
    }

    private void initView(View itemView, Object payload) {
        content = itemView.findViewById(R.id.content);
    }

    class IssueClickableSpan extends ClickableSpan {

        private Context context;

        private String issueText;

        public IssueClickableSpan(Context context, String issueText) {
            this.context = context;
            this.issueText = issueText;
        }

        @Override
        public void onClick(View widget) {
            // Reads the outer holder's mIMessage at click time, so after a rebind it reports the
            // newer message.
            CallbackManager.getInstance().notifyMessage(mIMessage);
            CallbackManager.getInstance().notifyText(issueText);
        }

        /**
         * Left empty so the span is drawn without ClickableSpan's default link color and
         * underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }
    }
}
