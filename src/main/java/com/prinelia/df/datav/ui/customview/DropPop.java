/*
 * A dropdown popup for choosing goods types as filters, shown as wrapped chips with a leading "不限"
 * chip that means no restriction. The constructor creates the lists and views in initView and then
 * fills them from goodsTypes in initData. That order matters because initData adds to lists that
 * initView creates. Chip taps change checkedItems and selectedIds through onItemChecked. OK copies
 * checkedItems into savedItems and dismisses, and dismiss rebuilds checkedItems and selectedIds
 * from savedItems, so closing without OK discards any edits.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.CheakedBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.ui.adapt.PopOrderAdapt;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DropPop extends BasePopupWindow {




    /**
     * Type ids currently chosen, in tap order; the single entry "0" stands for the unrestricted
     * state.
     */
    List<String> selectedIds;

    /**
     * Chip states the adapter displays; the adapter holds this same list. Index 0 is "不限" and
     * index i+1 is goodsTypes[i].
     */
    List<CheakedBean> checkedItems;

    /**
     * Copies of the chip states as of the last OK, which dismiss uses to restore checkedItems.
     */
    List<CheakedBean> savedItems;

    /**
     * Runs parallel to checkedItems and holds the id for each chip position, with "" at index 0.
     */
    List<String> typeIds;

    List<GoodsTypeBean.DatasBean> goodsTypes;

    RecyclerView filterRecycler;

    PopOrderAdapt adapter;

    TextView okView;

    TextView cleanView;

    public DropPop(Context context, List<GoodsTypeBean.DatasBean> goodsTypes) {
        super(context);

        this.goodsTypes = goodsTypes;
        initView();
        initData();
    }



    /**
     * The tag on the tapped TextView decides the branch: "1" is handled as a selection and any
     * other value as a deselection. Example with types A (id "7") and B (id "9"): selecting A and
     * then B gives selectedIds ["7","9"]. Selecting "不限" afterwards unchecks both and resets the
     * list to ["0"].
     */
    private void onItemChecked(View view, int position){
        TextView tv = (TextView) view;
        String bj=(String) tv.getTag();//获取tag状态值
        if(bj.equals("1")){//选中
            if(tv.getText().toString().equals("不限")) {//选中的控件文本值为“不限”

                for (CheakedBean  checkedItem : checkedItems) {
                    if(!checkedItem.getName().equals("不限"))
                    checkedItem.setCheck(false);
                }
                //重置所有选择状态
                checkedItems.get(0).setCheck(true);

                adapter.setList(checkedItems);
                adapter.notifyDataSetChanged();

                selectedIds.clear();
                selectedIds.add("0");

            }else{
                checkedItems.get(0).setCheck(false);
                checkedItems.get(position).setCheck(true);

                // Removes the unrestricted marker if it is present; otherwise nothing changes.
                selectedIds.remove("0");
                selectedIds.add(typeIds.get(position));
                adapter.notifyDataSetChanged();
                System.out.println("list的值" + checkedItems.get(position).isCheck() + "listNew的值: " + savedItems.get(position).isCheck());
            }
        }else {//取消选中,还原 全部不选中的状态
            // Tapping "不限" cannot turn it off; the user has to choose another type instead.
            if(tv.getText().toString().equals("不限"))
                return;
            else{
                // When the last chosen type is being removed, "不限" is checked again so that some
                // chip stays on. selectedIds is left empty here, and dismiss later puts "0" back.
                if(selectedIds.size()==1&&(!checkedItems.get(0).isCheck())) checkedItems.get(0).setCheck(true);

                selectedIds.remove(typeIds.get(position));
                checkedItems.get(position).setCheck(false);

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called once, from the constructor. The clean button later rebuilds checkedItems the same way
     * but leaves typeIds as built here.
     */
    private  void initData() {

        checkedItems.add(new CheakedBean("不限",true));
        typeIds.add("");

        for (int i = 0; i < goodsTypes.size(); i++) {
            checkedItems.add(new CheakedBean(goodsTypes.get(i).getGoodsTypeName(),false));
            typeIds.add(goodsTypes.get(i).getId());

        }
        // Clones are stored rather than shared objects, so later chip edits do not change the
        // saved snapshot.
        for (CheakedBean bean : checkedItems) {
            savedItems.add(bean.clone());
        }

    }

    /**
     * Joins selectedIds with commas. For example, ["7","9"] gives "7,9", the unrestricted state
     * gives "0", and an empty list gives null.
     */
    public String getSelectedIds() {

        String temp = null;

        for (String id : selectedIds) {
            if (temp == null) {
                temp = id;
            } else {
                temp = temp + "," + id;
            }
        }

        return temp;
    }

    /**
     * Returns the codes of types whose id is selected, in goodsTypes order rather than tap order.
     * Returns null when no selected id matches a type.
     */
    public String getSelectedCodes() {

        String temp = null;

        for (int i = 0; i < goodsTypes.size(); i++) {
            for (String id : selectedIds) {
                if (id.equals(goodsTypes.get(i).getId())) {
                    if (temp == null) {
                        temp = goodsTypes.get(i).getGoodsTypeCode();
                    } else {
                        temp = temp + "," + goodsTypes.get(i).getGoodsTypeCode();
                    }
                }
            }
        }

        return temp;
    }




    @Override
    public void dismiss() {
        super.dismiss();
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // keeps this same instance.
        checkedItems.clear();

        for (CheakedBean checakedBean : savedItems) {
            checkedItems.add(checakedBean.clone());
        }

        selectedIds.clear();
        // Starts at 1 to skip "不限", whose typeId is "".
        for (int i = 1; i < checkedItems.size(); i++) {
            if (checkedItems.get(i).isCheck()) selectedIds.add(typeIds.get(i));
        }


        // No chosen type means unrestricted: "0" is restored and "不限" is checked in both lists, so
        // the next open shows it selected.
        if(selectedIds.size()==0){
            selectedIds.add("0");
            checkedItems.get(0).setCheck(true);
            savedItems.get(0).setCheck(true);
        }

        adapter.notifyDataSetChanged();
    }

    public void initView() {



        selectedIds = new ArrayList<>();

        checkedItems = new ArrayList<>();
        typeIds=new ArrayList<>();

        savedItems = new ArrayList<>();

        setContentView(R.layout.pop_filter);
        filterRecycler = findViewById(R.id.pop_filter_rc);

        okView = findViewById(R.id.tv_ok);
        cleanView = findViewById(R.id.tv_clean);

        adapter = new PopOrderAdapt(checkedItems);

        FlexboxLayoutManager plm = new FlexboxLayoutManager(getContext());
        plm.setFlexDirection(FlexDirection.ROW);//主轴为水平方向，起点在左端。
        plm.setFlexWrap(FlexWrap.WRAP);//按正常方向换行
        plm.setJustifyContent(JustifyContent.FLEX_START);//主轴的起点对齐。


        filterRecycler.setLayoutManager(plm);
        filterRecycler.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.item_pop_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick( @NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                onItemChecked(view,position);

            }
        });

        // Starts in the unrestricted state, matching the checked "不限" chip that initData adds.
        selectedIds.add("0");

        cleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resets only the visible chips and selectedIds and leaves savedItems alone, so
                // the reset is kept only if OK follows.
                checkedItems.clear();
                selectedIds.clear();
                selectedIds.add("0");
                checkedItems.add(new CheakedBean("不限",true));
                for (int i = 0; i < goodsTypes.size(); i++) {
                    checkedItems.add(new CheakedBean(goodsTypes.get(i).getGoodsTypeName(),false));
                }

                adapter.notifyDataSetChanged();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The snapshot is taken before dismiss because dismiss restores checkedItems from
                // savedItems.
                savedItems.clear();
                for (CheakedBean checakedBean : checkedItems) {
                    savedItems.add(checakedBean.clone());
                }
                dismiss();
            }
        });



    }



    @Override
    protected Animation onCreateDismissAnimation() {

        // A ScaleAnimation with no pivot scales about the top-left corner, so the popup collapses
        // vertically toward its top edge over 300 ms. The show animation below grows it back down
        // from that edge.
        Animation close = new ScaleAnimation(1f, 1f, 1f, 0f);

        close.setDuration(300);
        return close;

    }



    @Override
    protected Animation onCreateShowAnimation() {

        Animation show = new ScaleAnimation(1f, 1f, 0f, 1f);
        show.setDuration(300);
        return show;

    }



}
