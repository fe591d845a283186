/*
 * Shows a popup holding a vertical list of strings. Tapping an item passes its text and position
 * to the caller's listener and then closes the popup. The three-argument constructor inflates
 * popup_screen, makes it the content view, binds rvScreen with ButterKnife and only then calls
 * setupList, which needs rvScreen to be bound. The AttributeSet constructors only store the
 * context: they set no content, bind no list and leave items and listener null.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.adapt.PopupScreenAdapter;

import java.util.List;

public class ScreenPopupWindow extends PopupWindow {
    @BindView(R.id.rvScreen)
    RecyclerView rvScreen;

    private Context context;
    private List<String> items;
    private OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(String selectedItem, int position);
    }

    public ScreenPopupWindow(Context context, List<String> items, OnItemSelectListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;

        // Inflated with no parent, because the PopupWindow hosts the view and it is not attached
        // to any existing hierarchy.
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_screen, null);
        setContentView(popupView);
        // Must follow setContentView and come before setupList. Otherwise rvScreen is still null
        // when setupList uses it.
        ButterKnife.bind(this, popupView);

        setupList();
    }

    private void setupList() {
        // 设置背景，点击外部可关闭
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        rvScreen.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        PopupScreenAdapter adapter = new PopupScreenAdapter(context, items);
        // The listener may be null, in which case only the dismiss runs. Either way, every item
        // click closes the popup.
        adapter.setOnItemClickListener((data, position) -> {
            if (listener != null) {
                listener.onItemSelected(data, position);
            }
            dismiss();
        });
        rvScreen.setAdapter(adapter);
    }

    /**
     * This constructor and the next build no content and no list, so showing a popup made this way
     * displays nothing from items.
     */
    public ScreenPopupWindow(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.context = context;
    }

    public ScreenPopupWindow(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        this.context = context;
    }
}
