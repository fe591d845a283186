/*
 * Shows a popup with the twelve months of one year in a three-column grid. The user can step
 * between years with the two arrow views, and the chosen year and month go out through
 * MonthSelectListener. The year passed to the constructor is kept as initialYear. In that year
 * only the first enabledMonthCount months are enabled, earlier years enable all twelve, and later
 * years enable none. Each year step rebuilds the month list by that rule, resets the adapter's
 * selection and hands it the new list. A listener must be set before the user picks a month,
 * because the selection callback calls it directly.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.model.entity.MonthBean;
import com.prinelia.df.datav.ui.adapt.GridSpacingItemDecoration;
import com.prinelia.df.datav.ui.adapt.MonthAdapt;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MonthPop extends BasePopupWindow implements View.OnClickListener {

    private RecyclerView monthRecycler;
    private TextView yearText;
    private RelativeLayout leftArrow;
    private RelativeLayout rightArrow;
    private Context context;
    /**
     * Year currently on screen. The arrow handlers change it, and it is the year reported on
     * selection.
     */
    private int year;

    private MonthAdapt adapter;
    private MonthSelectListener monthSelectListener;
    /**
     * Number of leading months enabled in initialYear. For example, 5 enables months 1 to 5,
     * because index i is disabled once i >= 5.
     */
    private int enabledMonthCount;
    private int initialYear;
    /**
     * List shown by the adapter. Each year change replaces it with a new list.
     */
    private List<MonthBean> months;

    public MonthPop(Context context, int year, int enabledMonthCount) {
        super(context);
        setContentView(R.layout.pop_month);
        monthRecycler = findViewById(R.id.rv_month);
        yearText = findViewById(R.id.tv_year);
        leftArrow = findViewById(R.id.rl_left);
        rightArrow = findViewById(R.id.rl_right);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        this.context = context;
        this.year = year;
        initialYear = year;
        this.enabledMonthCount = enabledMonthCount;
        yearText.setText(this.year+"年");
        monthRecycler.setLayoutManager(new GridLayoutManager(this.context, 3));
        months = new ArrayList<>();
        // i runs 0 to 11 while months are numbered 1 to 12. A count of 0 or less disables every
        // month, and 12 or more enables every month.
        for (int i=0; i<12; i++){
            MonthBean bean = new MonthBean();
            bean.setMonth(i+1);
            if(i >= enabledMonthCount){
                bean.setEnaBled(false);
            }else {
                bean.setEnaBled(true);
            }
            months.add(bean);
        }
        adapter = new MonthAdapt(this.context, months, enabledMonthCount);
        // Reports the year on screen at click time, which is not necessarily initialYear, and then
        // closes the popup.
        adapter.setOnSelectListener(new MonthAdapt.OnMonthSelectListener() {
            @Override
            public void onMonthSelected(int month) {
                Log.e("MonthPop",month+"");
                adapter.notifyDataSetChanged();
                MonthPop.this.monthSelectListener.onMonthSelected(MonthPop.this.year,month);
                dismiss();
            }
        });
        monthRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        monthRecycler.setHasFixedSize(true);
        monthRecycler.setAdapter(adapter);

        this.setBackground(context.getDrawable(R.color.black));
        // Drawable alpha runs from 0 to 255, so 102 gives a black backdrop at 40% opacity.
        this.getPopupBackground().setAlpha(102);
    }

    /**
     * Steps back one year unless the year is already 0, then rebuilds the month list with the same
     * enable rule as the constructor.
     */
    private void showPreviousYear(){
        if(year == 0){
            return;
        }
        months.clear();
        year--;
        yearText.setText(year+"年");
        months = new ArrayList<>();
        // Example with initialYear Y and a count of 4: moving from Y+1 back to Y enables months 1
        // to 4 again, and moving from Y to Y-1 enables all twelve.
        if(year == initialYear){
            for (int i=0; i<12; i++){
                MonthBean bean = new MonthBean();
                bean.setMonth(i+1);
                if(i >= enabledMonthCount){
                    bean.setEnaBled(false);
                }else {
                    bean.setEnaBled(true);
                }
                months.add(bean);
            }
        }else if(year > initialYear){
            for (int i=0; i<12; i++){
                MonthBean bean = new MonthBean();
                bean.setMonth(i+1);
                bean.setEnaBled(false);
                months.add(bean);
            }
        }else if(year < initialYear){
            for (int i=0; i<12; i++){
                MonthBean bean = new MonthBean();
                bean.setMonth(i+1);
                bean.setEnaBled(true);
                months.add(bean);
            }
        }
        // After the selection reset and list swap, the grid is told to redraw.
        adapter.resetSelection();
        adapter.setList(months);
        adapter.notifyDataSetChanged();
    }

    /**
     * Steps forward one year with no upper limit. It applies the same three-way rule, so coming
     * back up to initialYear restores its partial enabling.
     */
    private void showNextYear() {
        months.clear();
        year++;
        yearText.setText(year+"年");
        months = new ArrayList<>();
        if(year == initialYear){
            for (int i=0; i<12; i++){
                MonthBean bean = new MonthBean();
                bean.setMonth(i+1);
                if(i >= enabledMonthCount){
                    bean.setEnaBled(false);
                }else {
                    bean.setEnaBled(true);
                }
                months.add(bean);
            }
        }else if(year > initialYear){
            for (int i=0; i<12; i++){
                MonthBean bean = new MonthBean();
                bean.setMonth(i+1);
                bean.setEnaBled(false);
                months.add(bean);
            }
        }else if(year < initialYear){
            for (int i=0; i<12; i++){
                MonthBean bean = new MonthBean();
                bean.setMonth(i+1);
                bean.setEnaBled(true);
                months.add(bean);
            }
        }
        adapter.resetSelection();
        adapter.setList(months);
        adapter.notifyDataSetChanged();
    }

    public void setMonthSelectListener(MonthSelectListener monthSelectListener){
        this.monthSelectListener = monthSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Both arrows share this handler. The view id picks the direction.
        switch (v.getId()){
            case R.id.rl_left:
                showPreviousYear();
            break;
            case R.id.rl_right:
                showNextYear();
            break;
        }
    }

    public interface MonthSelectListener{
        void onMonthSelected(int year, int month);
    }
}
