/*
 * Builds one pager page per entry of tabTitles and keeps a single screenData bean that all tabs
 * share. onClick sends the current bean to ScreenDialog under request code 1. onActivityResult
 * swaps in the returned bean. The pager listener then hands whichever bean is current to each tab
 * as it is selected, so a tab that was visited before a filter change gets the new filter on its
 * next selection.
 */
package com.prinelia.df.datav.ui.activity.shipper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.databinding.ActivityTrucksSettlementBinding;
import com.prinelia.df.datav.model.entity.ScreenDataBean;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BillType;
import com.prinelia.df.datav.ui.common.TransportType;
import com.prinelia.df.datav.ui.customview.ScreenDialog;
import com.prinelia.df.datav.ui.fragment.shipper.TrucksSettlementItemFragment;

import java.util.ArrayList;

/**
 * 汽运结算: one TrucksSettlementItemFragment per settlement state tab. "筛选" opens ScreenDialog
 * (SETTLEMENT) and the result is applied to the visible tab; a tab gets the filter when selected.
 */
public class TrucksSettlementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before initView runs; every view that initView and the listeners touch is
     * reached through it.
     */
    private ActivityTrucksSettlementBinding binding;

    /**
     * Order matters: the index goes to TrucksSettlementItemFragment.newInstance, whose switch maps it
     * to a settlement state.
     */
    private String[] tabTitles = {"全部", "待提交", "待审核", "审核拒绝", "待支付", "支付中", "已支付", "支付失败"};
    /**
     * fragments.get(i) is the page of tabTitles[i]; both listeners index this list by pager
     * position and cast to TrucksSettlementItemFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starts as an empty bean, so the dialog and any tab selected before the first filter both see
     * an unfiltered state.
     */
    private ScreenDataBean screenData = new ScreenDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_trucks_settlement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityTrucksSettlementBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        // The root of the binding inflated above becomes the content, so binding.viewPager and the
        // tab layout are the views on screen.
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.tvTitle.setText("汽运结算");
        binding.rlBack.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);

        // newInstance(i) gets the tab position, so eight titles give eight fragments with indexes
        // 0 to 7.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(TrucksSettlementItemFragment.newInstance(i));
        }
        binding.slidingTabLayout.setViewPager(binding.viewPager, tabTitles, this, fragments);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Runs with the pager position, which equals the index in fragments because both were
            // filled in the same loop order.
            @Override
            public void onPageSelected(int position) {
                // Only tab 0 loads by itself; the others load here with the current filter.
                ((TrucksSettlementItemFragment) fragments.get(position)).setScreenData(screenData);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;
            case R.id.tv_right:
                // The current bean goes along as "data" so the dialog opens with the filter
                // already applied; request code 1 is the one onActivityResult checks.
                Intent intent = new Intent(this, ScreenDialog.class);
                intent.putExtra("screen_dialog_type", BillType.SETTLEMENT);
                intent.putExtra("transport_mode", TransportType.TRUCKS);
                intent.putExtra("data", screenData);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog or a null result leaves screenData and the visible tab unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The returned bean replaces the shared one, so later tab selections in onPageSelected
            // pass this new filter.
            screenData = (ScreenDataBean) data.getSerializableExtra("data");
            ((TrucksSettlementItemFragment) fragments.get(binding.viewPager.getCurrentItem())).setScreenData(screenData);
        }
    }
}
