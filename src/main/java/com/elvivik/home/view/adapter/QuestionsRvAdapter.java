/*
 * Lists question titles from ServiceToolItemContent items, one row each, and reports the position
 * of a tapped row to OnRecyclerViewListener.onQuestionClick. onBindViewHolder writes the title and
 * stores the position in the holder, and the holder's click handler passes that position on.
 */
package com.elvivik.home.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivik.home.R;
import com.elvivik.home.model.ServiceToolItemContent;

import java.util.List;

public class QuestionsRvAdapter extends RecyclerView.Adapter {

    /**
     * Set only by the one-argument constructor; rows are read from it by index.
     */
    private List<ServiceToolItemContent> items;
    private OnRecyclerViewListener listener;

    public QuestionsRvAdapter() {
    }

    public QuestionsRvAdapter(List<ServiceToolItemContent> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_function_panel_question_ll, null);
        // The row is inflated without a parent, so full width and content height are set here.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerHolder holder = (RecyclerHolder) viewHolder;
        holder.getTitleText().setText(items.get(position).getTitle());
        // A recycled holder reports the position it was last bound to.
        holder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View rootView;
        private TextView titleText;
        private int position;

        public TextView getTitleText() {
            return titleText;
        }

        public void setPosition(int pos) {
            position = pos;
        }

        private RecyclerHolder(View v) {
            super(v);
            titleText = v.findViewById(R.id.item_panel_question_title);

            // The row has no parent yet, so getRootView returns the row itself and the whole row
            // takes clicks.
            rootView = v.getRootView();
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Clicks before a listener is set are dropped.
            if (listener != null) {
                listener.onQuestionClick(position);
            }
        }
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewListener {

        void onQuestionClick(int position);
    }
}
