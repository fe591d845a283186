/*
 * Plain RecyclerView adapter for a popup list of string actions. Each row shows one string, with a
 * divider below every row except the last. A tap on a row is passed to the registered listener
 * along with the string and its position. The listener can be set through the public field or
 * through the setter, and taps made while it is null are ignored.
 */
package com.prinelia.df.datav.ui.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.R;

import java.util.List;

/**
 * @describe 筛选
 */
public class PopupScreenAdapter extends RecyclerView.Adapter<PopupScreenAdapter.ViewHolder> {

    private Context context;
    private List<String> items;
    public OnItemClickListener onItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private TextView text;
        private View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.llContent);
            text = itemView.findViewById(R.id.tvAction);
            line = itemView.findViewById(R.id.viewLine);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PopupScreenAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public PopupScreenAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popup_screen, null);
        return new PopupScreenAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopupScreenAdapter.ViewHolder holder, int position) {
        // Only the first row gets 6 pixels of top padding. Every other row resets it to 0, which
        // matters because holders are reused.
        holder.text.setPadding(0, position == 0 ? 6 : 0, 0, 0);//第一个
        holder.text.setText(items.get(position));
        // INVISIBLE rather than GONE hides the last divider while keeping its space, so every row
        // keeps the same height.
        holder.line.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The lambda captures the position at bind time, and that is the value the listener later
        // receives.
        holder.layout.setOnClickListener((View.OnClickListener) view -> PopupScreenAdapter.this.onItemClick(position, view));
    }

    //点击事件
    private void onItemClick(int position, View view) {
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
