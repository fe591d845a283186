/*
 * Lets the user pick a port of registry and hands the choice back to the caller. initObserver asks
 * ShipRegistryPresenter to load the registry, and showShipRegistry passes the same list to both
 * the RecyclerView adapter and the embedded search fragment. Typing in the search box shows the
 * fragment and filters it; emptying the box hides it again. A tap in the full list, or a port
 * reported through the fragment's PortSelectListener, ends the activity with RESULT_OK and the
 * PORT_NO and PORT_NAME extras.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.view.ShipRegistryView;
import com.prinelia.df.datav.presenter.ShipRegistryPresenter;
import com.prinelia.df.datav.model.entity.ShipRegistryBean;
import com.prinelia.df.datav.ui.adapt.ShipRegisterPortAdapter;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;
import com.prinelia.df.datav.ui.fragment.shipregister.SearchShipRegisterPortFragment;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ShipRegisterPortActivity extends BaseMVPActivity<ShipRegistryPresenter> implements ShipRegistryView {

    private ShipRegisterPortAdapter portAdapter;
    private TextView titleView;
    private RelativeLayout backLayout;
    private RecyclerView contentList;
    private EditText searchEdit;
    private ImageView clearButton;
    private SearchShipRegisterPortFragment searchFragment;
    
    @Override
    protected ShipRegistryPresenter createPresenter() {
        return new ShipRegistryPresenter();
    }

    @Override
    public void initParams() {
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);
        RelativeLayout titleLayout = findViewById(R.id.at_about_tittle);
        RelativeLayout searchLayout = findViewById(R.id.rl_search);
        // The search fragment is declared in the layout and looked up by id, not added here;
        // setupSearchFragment and the text watcher both dereference it.
        searchFragment = (SearchShipRegisterPortFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        contentList = findViewById(R.id.rv_content);
        TextView cancelEdit = findViewById(R.id.tv_search_ship);
        searchEdit = findViewById(R.id.et_search_ship);
        clearButton = findViewById(R.id.iv_clean_all);
        FrameLayout contentLayout = findViewById(R.id.fl_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_register_port;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // portAdapter is assigned only in initData, so this needs initData to have run before
        // initListeners.
        portAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @org.jetbrains.annotations.NotNull BaseQuickAdapter adapter, @NonNull @org.jetbrains.annotations.NotNull View view, int position) {
                // Adapter data holds the DatasBean list set in showShipRegistry, so the position
                // maps directly onto one port.
                ShipRegistryBean.DatasBean bean = (ShipRegistryBean.DatasBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("PORT_NO", bean.getNo());
                intent.putExtra("PORT_NAME", bean.getName());
                // The extras use the same keys as the search fragment path in setupSearchFragment,
                // so the caller reads one result shape whichever list was tapped.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the raw text, while the fragment below follows the
                // trimmed text: for input of only spaces, the icon shows but the fragment stays
                // hidden.
                if (!s.toString().isEmpty()) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
                if (s.toString().trim().length() > 0) {
                    // The isHidden checks skip a transaction when the fragment is already in the
                    // wanted state; commitAllowingStateLoss lets the commit go through even after
                    // the state has been saved.
                    if (searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
                    }
                } else {
                    // filterPorts runs after every change, including when the text is empty, so
                    // the fragment's filter always matches the box.
                    if (!searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
                    }
                }
                // 查询
                searchFragment.filterPorts(s.toString());
            }
        });
    }

    @Override
    public void initData() {
        titleView.setText("船籍港");
        backLayout.setVisibility(View.VISIBLE);
        contentList.setLayoutManager(new LinearLayoutManager(this));
        portAdapter = new ShipRegisterPortAdapter();
        contentList.setAdapter(portAdapter);
        // Runs after the adapter exists, so the fragment's listener is set before any data
        // arrives.
        setupSearchFragment();
    }

    private void setupSearchFragment() {
        // Starts hidden so the full list is what shows until the user types.
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
        searchFragment.setPortSelectListener(new SearchShipRegisterPortFragment.PortSelectListener() {
            @Override
            public void onPortSelected(String portNo, String portName) {
                Intent intent = new Intent();
                intent.putExtra("PORT_NO", portNo);
                intent.putExtra("PORT_NAME", portName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void showShipRegistry(ShipRegistryBean bean) {
        // Both views get the same list; the fragment filters within it rather than requesting data
        // itself.
        portAdapter.setList(bean.getDatas());
        searchFragment.showPorts(bean.getDatas());
    }

    @Override
    public void onRequestError(Throwable e, int errorCode) {

    }

    @Override
    public void initObserver() {
        // Starts the load; the result comes back through showShipRegistry, and failures reach
        // onRequestError, which does nothing.
        presenter.loadShipRegistry();
    }
}
