/*
 * Shows the account page: the signed-in user's name, company and verification badge, plus two
 * four-column grids of entries that open other screens. onCreate builds the presenter,
 * onCreateView inflates the binding, and initData sets up the toolbar, finds the header views,
 * fills them from MyApplication.userInfo and builds the menu list before setupRecyclerViews binds
 * both lists. Each time the page becomes visible, dispatchVisibility repaints the header and asks
 * the presenter to reload the user, and onUserInfoLoaded stores that result and writes account
 * fields to shared preferences. Both grid click handlers and onClick ignore rapid repeat taps and
 * send a visitor with no stored user to the login screen.
 */
package com.prinelia.df.datav.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.databinding.FragmentPersonCenterBinding;
import com.prinelia.df.datav.model.entity.LedgerBean;
import com.prinelia.df.datav.model.entity.UserInfoBean;
import com.prinelia.df.datav.model.entity.VersionBean;
import com.prinelia.df.datav.model.util.ActivityStackManager;
import com.prinelia.df.datav.model.util.ClickThrottle;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.model.util.DateUtils;
import com.prinelia.df.datav.model.util.DecimalUtils;
import com.prinelia.df.datav.model.util.LoginChecker;
import com.prinelia.df.datav.model.util.CacheCleaner;
import com.prinelia.df.datav.mvp.view.LedgerCallback;
import com.prinelia.df.datav.presenter.HomeFragmentPresenter3;
import com.prinelia.df.datav.ui.activity.BindWeChatActivity;
import com.prinelia.df.datav.ui.activity.InvitationCodeActivity;
import com.prinelia.df.datav.ui.activity.LoginActivity;
import com.prinelia.df.datav.ui.activity.ShipManagerActivity;
import com.prinelia.df.datav.ui.activity.ShoppingActivity;
import com.prinelia.df.datav.ui.activity.security.SecurityIntroActivity;
import com.prinelia.df.datav.ui.adapt.PersonCenterAdapter;
import com.prinelia.df.datav.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's callback; of the LedgerCallback methods, only onPageLoading and
 * onUserInfoLoaded have bodies.
 */
public class PersonCenterFragment extends BaseFragment implements LedgerCallback, View.OnClickListener {
    /**
     * Created in onCreate with this fragment as its callback; dispatchVisibility calls it every
     * time the page is shown.
     */
    public HomeFragmentPresenter3 presenter;
    /**
     * Set in onCreateView and cleared in onDestroy, so it is only usable between those two calls.
     */
    private FragmentPersonCenterBinding binding;
    /**
     * These header views are looked up through the host activity in initData, not through the
     * binding, and stay null until initData has run.
     */
    private TextView userNameView;
    private TextView stateView;
    private TextView companyView;

    /**
     * Each row is a map holding an "img" drawable id and a "title" string; the click handlers
     * switch on the title, so a new entry only does something if its title matches a case label
     * exactly.
     */
    private List<Map<String,Object>> menuItems = new ArrayList<>();
    /**
     * Filled once when the fragment is constructed and never cleared, holding a single entry whose
     * title matches one case in onActionItemClick.
     */
    private List<Map<String,Object>> actionItems = new ArrayList<Map<String,Object>>(){{
        add(new HashMap<String,Object>(){{
            put("img",R.mipmap.ic_invitation_code);
            put("title","邀请码");
        }});
    }};

    /**
     * The stored user is cleared before the check below, so the stack is finished and login opened
     * only when userInfo is null after clearing.
     */
    @Override
    public void onPageLoading() {
        CustomToast.showToastWithDuration(getActivity(), "退出成功！", Toast.LENGTH_LONG, "blue");
        new CacheCleaner(getActivity()).clean();
        MyApplication.clearUserInfo();
        if (MyApplication.userInfo == null) {
            ActivityStackManager.getInstance().finishAllActivities();
            openActivity(LoginActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_center;
    }

    /**
     * Runs on every visibility change but only acts when the page becomes visible and initData has
     * already found the header views.
     */
    @Override
    protected void dispatchVisibility(boolean isVisibleToUser) {
        super.dispatchVisibility(isVisibleToUser);
        if (isVisibleToUser) {
            if (userNameView != null) {
                if (MyApplication.userInfo != null) {
                    // Type 1 shows the applicant name and company; any other type shows the
                    // username and leaves companyView with whatever text it had before.
                    if (1 == MyApplication.userInfo.getDatas().getType()) {
                        userNameView.setText(MyApplication.userInfo.getDatas().getApplicantUserName());
                        companyView.setText(MyApplication.userInfo.getDatas().getCompanyName());
                    } else {
                        userNameView.setText(MyApplication.userInfo.getDatas().getUsername());
                    }

                    stateView.setVisibility(View.VISIBLE);
                    // State 0, 1 and 5 each get their own badge; every other value, for example 3,
                    // falls to the default failure badge.
                    switch (MyApplication.userInfo.getDatas().getState()) {
                        case 0:
                            stateView.setBackgroundResource(R.drawable.shape_green_light_4);
                            stateView.setTextColor(Color.parseColor("#FF1890FF"));
                            stateView.setText("认证中");
                            break;
                        case 1:
                            stateView.setBackgroundResource(R.drawable.shape_gradual_change_yellow);
                            stateView.setTextColor(Color.parseColor("#FF714301"));
                            stateView.setText("认证通过");
                            break;
                        case 5:
                            stateView.setBackgroundResource(R.drawable.shape_radius);
                            // The color filter with SRC mode paints the drawable in the given
                            // color, which gives this badge its fill.
                            stateView.getBackground().setColorFilter(Color.parseColor("#FFF7CF"), PorterDuff.Mode.SRC);
                            stateView.setTextColor(Color.parseColor("#F4A300"));
                            stateView.setText("待完善");
                            break;
                        default:
                            stateView.setBackgroundResource(R.drawable.shape_pink);
                            stateView.setTextColor(Color.parseColor("#FFFF3B30"));
                            stateView.setText("认证失败");
                            break;
                    }

                    // Asks for fresh user data on every showing; the answer arrives in
                    // onUserInfoLoaded, which repaints the name again.
                    presenter.loadUserInfo(String.valueOf(MyApplication.userInfo.getDatas().getUserId()));
                } else {
                    // Logged out: the name shows a placeholder and the company is emptied, while
                    // stateView keeps its earlier visibility and styling.
                    userNameView.setText("未登录");
                    companyView.setText("");
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The toolbar root is given to the immersion bar as the title bar, so the transparent
        // status bar sits over it.
        immersionBar.setTitleBar(this, binding.rlToolbar.getRoot());
        immersionBar.transparentStatusBar();
        immersionBar.init();
        binding.rlToolbar.tvTitle.setText("");
        binding.rlAccountCenter.setOnClickListener(this);

        // Found through the activity, so these ids must already be in the activity's view
        // hierarchy when initData runs, or later setText calls fail.
        userNameView = getActivity().findViewById(R.id.tv_center_user_name);
        stateView = getActivity().findViewById(R.id.tv_state);
        companyView = getActivity().findViewById(R.id.tv_center_user_company);

        // Same name and badge logic as dispatchVisibility, but with no logged-out branch, so the
        // header keeps its layout defaults when no user is stored.
        if (MyApplication.userInfo != null) {
            if (1 == MyApplication.userInfo.getDatas().getType()) {
                userNameView.setText(MyApplication.userInfo.getDatas().getApplicantUserName());
                companyView.setText(MyApplication.userInfo.getDatas().getCompanyName());
            } else {
                userNameView.setText(MyApplication.userInfo.getDatas().getUsername());
            }
            stateView.setVisibility(View.VISIBLE);
            switch (MyApplication.userInfo.getDatas().getState()) {
                case 0:
                    stateView.setBackgroundResource(R.drawable.shape_green_light_4);
                    stateView.setTextColor(Color.parseColor("#FF1890FF"));
                    stateView.setText("认证中");
                    break;
                case 1:
                    stateView.setBackgroundResource(R.drawable.shape_gradual_change_yellow);
                    stateView.setTextColor(Color.parseColor("#FF714301"));
                    stateView.setText("认证通过");
                    break;
                case 5:
                    stateView.setBackgroundResource(R.drawable.shape_radius);
                    stateView.getBackground().setColorFilter(Color.parseColor("#FFF7CF"), PorterDuff.Mode.SRC);
                    stateView.setTextColor(Color.parseColor("#F4A300"));
                    stateView.setText("待完善");
                    break;
                default:
                    stateView.setBackgroundResource(R.drawable.shape_pink);
                    stateView.setTextColor(Color.parseColor("#FFFF3B30"));
                    stateView.setText("认证失败");
                    break;
            }

        }

        menuItems.clear();
        menuItems.add(new HashMap<String, Object>() {
            {
                put("img", R.mipmap.ic_ship_manage);
                put("title", "船舶管理");
            }
        });

        // 安防服务入口只在该时间之后显示
        if(DecimalUtils.compare(System.currentTimeMillis()+"", DateUtils.toMillis("2022-11-18 23:59:59"))>0){
            // Placed between the ship entry and the bind entry, so when shown it takes the middle
            // cell of the first row.
            menuItems.add(new HashMap<String, Object>() {
                {
                    put("img", R.mipmap.mine_securityservices);
                    put("title", "安防服务");
                }
            });
        }
        menuItems.add(new HashMap<String, Object>() {
            {
                put("img", R.mipmap.icon_bind);
                put("title", "绑定管理");
            }
        });

        // The adapters take these lists as they stand, so all menu items must be added before this
        // call; menuItems is cleared first, so each run of initData builds a single set.
        setupRecyclerViews();
    }

    /**
     * Reads the tapped row back from the adapter's data by position, so the title seen here is the
     * one in menuItems at that index.
     */
    private void onMenuItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position){
        if(ClickThrottle.isFastClick()){
            return;
        }
        Map<String, Object> stringObjectMap = (Map<String, Object>) baseQuickAdapter.getData().get(position);
        // The security service entry is the only menu item that opens without a stored user; every
        // other title redirects to login.
        if(MyApplication.userInfo==null&&stringObjectMap.get("title")!="安防服务"){
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch ((String) stringObjectMap.get("title")) {
            case "船舶管理":
                openActivity(ShipManagerActivity.class);
                break;
            case "绑定管理":
                // Bind management is gated twice: by the stored user above and by LoginChecker,
                // and the screen opens only from onSuccess, while onFailure does nothing.
                LoginChecker.checkLogin(getHostContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                      openActivity(BindWeChatActivity.class);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                break;
            case "安防服务":
                openActivity(SecurityIntroActivity.class);
                break;
        }
    }

    /**
     * Unlike the menu grid, every action entry requires a stored user before its title is
     * examined.
     */
    private void onActionItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position){
        if(ClickThrottle.isFastClick()){
            return;
        }
        Map<String, Object> stringObjectMap = (Map<String, Object>) baseQuickAdapter.getData().get(position);
        if(MyApplication.userInfo==null){
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Only the shop and invitation-code titles open a screen; the other listed titles fall
        // through with no effect.
        switch ((String) stringObjectMap.get("title")) {
            case "每日签到":
                break;
            case "积分商城":
                openActivity(ShoppingActivity.class);
                break;
            case "福利中心":
                break;
            case "邀请码":

                LoginChecker.checkLogin(getHostContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        openActivity(InvitationCodeActivity.class);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                break;
            case "我的积分":
                break;
        }
    }

    /**
     * Builds new adapters on each call, replacing any earlier ones, and hands them the two list
     * objects rather than copies made here.
     */
    public void setupRecyclerViews() {
        // Both grids use four columns, so a fifth entry wraps to a second row.
        binding.rvOrder.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter adapter = new PersonCenterAdapter(getContext());
        binding.rvOrder.setAdapter(adapter);
        adapter.setList(menuItems);
        adapter.setOnItemClickListener((bqa,view,position) -> onMenuItemClick(bqa, view, position));

        binding.rvService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter adapter1 = new PersonCenterAdapter(getContext());
        binding.rvService.setAdapter(adapter1);
        adapter1.setList(actionItems);
        adapter1.setOnItemClickListener((bqa, view, position) -> onActionItemClick(bqa, view, position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any visibility dispatch, so dispatchVisibility can call it without
        // a null check.
        presenter = new HomeFragmentPresenter3(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // root; the view returned by super is discarded.
        binding = FragmentPersonCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Wired to the account-center row in initData; taps are throttled and route to login when
        // no user is stored.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (MyApplication.userInfo == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        view.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding here means setupRecyclerViews and initData must not run after
        // destroy.
        binding = null;
    }

    @Override
    public void onLedgerLoaded(LedgerBean ledgerBean) {
    }

    @Override
    public void onCountLoaded(String counter, int userCount) {

    }

    @Override
    public void onVersionLoaded(VersionBean versionBean) {

    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        // Stores first, then tests MyApplication.userInfo rather than the bean, so if storing
        // leaves no user, neither the header nor the preferences change.
        MyApplication.saveUserInfo(userInfoBean);
        if (MyApplication.userInfo == null){
            return;
        }

        // Uses the fresh bean rather than the stored user, with the same type-1 rule as the other
        // header paths; the badge is not repainted here.
        if (1 == userInfoBean.getDatas().getType()) {
            userNameView.setText(userInfoBean.getDatas().getApplicantUserName());
            companyView.setText(userInfoBean.getDatas().getCompanyName());
        } else {
            userNameView.setText(userInfoBean.getDatas().getUsername());
        }
        // Each value goes through its own editor and a synchronous commit on the calling thread;
        // most values come from MyApplication fields, and the phone is written under two keys.
        SharedPreferences sp = getActivity().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        sp.edit().putLong("myUserId", MyApplication.userId).commit();
        sp.edit().putString("myUserName", MyApplication.userName).commit();
        sp.edit().putString("myUserPhone", userInfoBean.getDatas().getPhone()).commit();
        sp.edit().putInt("realNameState", MyApplication.status).commit();
        sp.edit().putLong("id", MyApplication.timestamp).commit();
        sp.edit().putString("identityCardNum", MyApplication.deviceToken).commit();
        sp.edit().putString("myDrverAccount",userInfoBean.getDatas().getPhone()).commit();

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onPasswordError(String res) {

    }

    @Override
    public void onCodeSent(String newVersion) {

    }

    @Override
    public void onSaveError(String newVersion) {

    }

}
