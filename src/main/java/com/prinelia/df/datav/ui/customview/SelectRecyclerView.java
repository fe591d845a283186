/*
 * A vertical list whose rows can be deleted, with an "add" footer, working over a
 * SelectShipRVAdapter supplied by the caller. bindAdapter must run first. It attaches the adapter,
 * inflates the footer, sets its title and wires delete and add clicks to the optional
 * ItemActionListener. Until bindAdapter has run, the data methods do nothing and getDatas returns
 * null. onMeasure is overridden so that the list reports the height of all its rows.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.BaseSelectShipRVBean;
import com.prinelia.df.datav.ui.adapt.SelectShipRVAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 可删除条目、并带有添加按钮底部视图的列表
 */
public class SelectRecyclerView<E extends BaseSelectShipRVBean> extends RecyclerView {

  /**
   * Stays null until bindAdapter or setCommonAdapter is called. Every data method checks it first.
   */
  private SelectShipRVAdapter<E> shipAdapter;
  /**
   * Read at click time, so setCallback may be called before or after bindAdapter.
   */
  private ItemActionListener callback;

  public SelectRecyclerView(@NonNull @NotNull Context context) {
    this(context, null);
  }

  public SelectRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SelectRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setLayoutManager(new LinearLayoutManager(context));
  }


  private void bindListeners() {
    shipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        // Only taps on the delete icon act here. The callback gets the item's id and name before
        // removeAt is called with the same position.
        if (view.getId() == R.id.iv_delete) {
          if (callback != null) {
            callback.onDeleteClicked(((BaseSelectShipRVBean) adapter.getData().get(position)).getSelectRVId(), ((BaseSelectShipRVBean) adapter.getData().get(position)).getSelectRVName());
          }
          adapter.removeAt(position);
        }
      }
    });
    // The whole footer layout acts as the add button. The list itself does not change here; the
    // callback decides what to add.
    shipAdapter.getFooterLayout().setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (callback != null) {
          callback.onAddClicked();
        }
      }
    });
  }

  public void addItem(E bean) {
    if (shipAdapter != null) {
      shipAdapter.addData(bean);
    }
  }

  public void addItems(List<E> beanList) {
    if (shipAdapter != null) {
      shipAdapter.addData(beanList);
    }
  }

  public void bindAdapter(SelectShipRVAdapter<E> adapter, String bottomAdapterTitle) {
    this.shipAdapter = adapter;
    setAdapter(adapter);
    // The footer is inflated without a parent; setFooterView places it inside the adapter's footer
    // layout.
    View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.item_add_fleet_footer, null);
    adapter.setFooterView(layoutView);

    // 更新底部标题
    View rootView = adapter.getFooterLayout();
    View tvTitle = rootView.findViewById(R.id.tv_shape_name);
    if (tvTitle instanceof TextView) {
      // A null or empty title keeps whatever text the footer layout already has.
      if (!TextUtils.isEmpty(bottomAdapterTitle)) {
        ((TextView) tvTitle).setText(bottomAdapterTitle);
      }
    }
    // This has to come after setFooterView, because bindListeners reads getFooterLayout to attach
    // the add click.
    bindListeners();
  }

  public List<E> getDatas() {
    if (shipAdapter != null) {
      return shipAdapter.getData();
    }
    // Returns null rather than an empty list when no adapter is bound.
    return null;
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    // 以极大的 AT_MOST 高度测量，使全部条目展开显示
    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    // Only the height spec is replaced; the width spec passes through unchanged. The size is
    // shifted right by two because MeasureSpec keeps its mode in the top two bits.
    super.onMeasure(widthSpec, expandSpec);
  }

  public void setCallback(ItemActionListener callback) {
    this.callback = callback;
  }

  public interface ItemActionListener {
    void onAddClicked();

    /**
     * Receives getSelectRVId and getSelectRVName of the tapped row, before that row is removed.
     */
    void onDeleteClicked(String fleetId, String fleetName);
  }

  public void setCommonAdapter(SelectShipRVAdapter<E> commonAdapter) {
    // An empty title leaves the footer layout's own title text.
    bindAdapter(commonAdapter, "");
  }

  public void setNewDatas(List<E> newDatas) {
    if (shipAdapter != null) {
      // Replaces the whole list, unlike addItem and addItems, which append.
      shipAdapter.setList(newDatas);
    }
  }
}
