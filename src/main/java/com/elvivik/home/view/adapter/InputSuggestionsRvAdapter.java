/*
 * Lists search suggestions, colours each occurrence of the current keyword in them, and reports
 * the tapped row's position to OnRecyclerViewListener. setSuggestions replaces the list and the
 * keyword together and rebinds every row, so the highlight always matches the list it came with.
 */
package com.elvivik.home.view.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivik.home.R;

import java.util.ArrayList;

public class InputSuggestionsRvAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so the list can show before setSuggestions is first called.
     */
    private ArrayList<String> suggestions = new ArrayList<>();
    private String keyword;
    private OnRecyclerViewListener listener;

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_input_suggestion_ll, null);
        // Inflating without a parent leaves no layout params, so the row is set to full width and
        // content height here.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        RecyclerHolder holder = (RecyclerHolder) viewHolder;

        String suggestion = suggestions.get(position);
        // an empty keyword would match at every index and never end the loop below
        int start = TextUtils.isEmpty(keyword) ? -1 : suggestion.indexOf(keyword);

        if (start >= 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(suggestion);
            // Each search starts one past the last match, so overlapping matches are all coloured:
            // "aaa" with keyword "aa" gets spans from 0 to 2 and from 1 to 3.
            do {
                int end  = start + keyword.length();
                // Each occurrence needs its own span object, because setting one span instance
                // again would move it instead of adding a range.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E5B")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = suggestion.indexOf(keyword, start + 1);
            } while (start >= 0);

            holder.getContentText().setText(builder);
        } else {
            // With no keyword or no match the plain text is shown.
            holder.getContentText().setText(suggestion);
        }

        // Kept in the holder for the click callback.
        holder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return suggestions != null ? suggestions.size() : -1;
    }

    class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View rootView;
        private TextView contentText;
        private int position;

        public TextView getContentText() {
            return contentText;
        }

        public void setPosition(int pos) {
            position = pos;
        }

        private RecyclerHolder(View v) {
            super(v);
            contentText = v.findViewById(R.id.item_input_suggestion_content);

            // Before the row is attached it has no parent, so getRootView returns the row itself
            // and the click listener covers the whole row.
            rootView = v.getRootView();
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSuggestionClick(position);
            }
        }
    }

    public void setSuggestions(ArrayList<String> list, String keyword) {
        this.suggestions = list;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewListener {

        void onSuggestionClick(int position);
    }
}
