/*
 * Shows a row of title buttons, one per ServiceToolItem tip, with the selected title in dark text
 * and the others grey. A click on another title moves selectedPosition there and reports the old
 * and new positions to OnRecyclerViewListener. The adapter never refreshes rows itself, so the
 * colours change only when rows are bound again.
 */
package com.elvivik.home.view.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elvivik.home.R;
import com.elvivik.home.model.ServiceToolItem;

import java.util.List;

public class FunctionPanelTitleRvAdapter extends RecyclerView.Adapter {

    private List<ServiceToolItem> items;

    /**
     * Starts at zero, the first title, and binding position 0 sets it back to zero.
     */
    private int selectedPosition;
    /**
     * Shared by all holders and set on each selection change.
     */
    private int previousPosition;

    private OnRecyclerViewListener listener;

    public FunctionPanelTitleRvAdapter() {
    }

    public FunctionPanelTitleRvAdapter(List<ServiceToolItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_function_panel_list_title, null);

        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerHolder holder = (RecyclerHolder) viewHolder;

        if (position == 0) {
            // Rebinding the first row, for example after notifyDataSetChanged, moves the selection
            // back to it even if another title was chosen.
            selectedPosition = position;
        }
        // A recycled holder takes the colour of the title it now shows.
        holder.titleButton.setTextColor(Color.parseColor(position == selectedPosition ? "#FF333333" : "#FF999999"));

        holder.titleButton.setText(items.get(position).getTip());
        // The click handler compares this with selectedPosition.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Button titleButton;
        private int position;

        private RecyclerHolder(View v) {
            super(v);
            titleButton = v.findViewById(R.id.item_function_panel_list_title_btn);
            titleButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Clicks without a listener, or on the title already selected, change nothing.
            if (listener == null || position == selectedPosition) {
                return;
            }

            previousPosition = selectedPosition;
            selectedPosition = position;
            listener.onSelectionChanged(previousPosition, selectedPosition);
        }
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewListener {

        void onSelectionChanged(int previousPos, int currentPos);
    }
}
