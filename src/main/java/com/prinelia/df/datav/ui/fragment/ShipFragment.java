/*
 * Shows a ship search screen. The user types a keyword and submits it with the keyboard's search
 * action or the search button. Either way, MyShapePresenter.requestMyNewShape is called with the
 * user fields cached in onResume. The presenter reports back through the ShapeDataCallback
 * methods: onNewShapeLoaded fills up to three rows in each of the fleet, my-ship and shared-ship
 * sections, and onSaveError shows the empty picture. initData must follow onCreateView, since it
 * binds the views, wires the listeners and creates the presenter. Clicks on section titles, more
 * links and rows open other activities with a getType extra of fleet, my or share.
 */
package com.prinelia.df.datav.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.MyShapePresenter;
import com.prinelia.df.datav.mvp.view.ShapeDataCallback;
import com.prinelia.df.datav.model.entity.MyNewShapeInfoBean;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.ui.activity.MyFleetActivity;
import com.prinelia.df.datav.ui.activity.MyShipDetailActivity;
import com.prinelia.df.datav.ui.activity.SearchMyAndShareShipActivity;
import com.prinelia.df.datav.ui.activity.SearchMyFleetActivity;
import com.prinelia.df.datav.ui.common.BaseFragment;

/**
 * Acts as both the click listener for its own views and the callback the presenter reports results
 * to; the fields below are shared by initData, onClick and the callbacks.
 */
public class ShipFragment extends BaseFragment implements ShapeDataCallback, View.OnClickListener {

    /**
     * Inflated in onCreateView and read in initData for the top bar view, so initData fails on
     * null if it runs before onCreateView.
     */
    private View rootView4;//缓存Fragment view
    /**
     * Hides the soft keyboard using the window token of the given view, and does nothing if the
     * input method service is unavailable. It is static so the listeners can pass whatever view
     * fired the event.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    public ShipFragment() { // Required empty public constructor

    }

    /**
     * Configures the status bar, then binds every view and listener and creates the presenter; no
     * search can be sent before this, since shipPresenter is null until then.
     */
    @Override
    public void initData() {

        // Registers v_top with ImmersionBar as the title bar; the transparent and dark-font
        // settings below only take effect once init() applies them.
        ImmersionBar.setTitleBar(this, rootView4.findViewById(R.id.v_top));

            super.immersionBar.transparentStatusBar();
            super.immersionBar.statusBarDarkFont(true, 0.2f);//创建的时候默认黑色文字，为了设置浅色主题
        super.immersionBar.init();

        // These views are found through the activity, not rootView4, so the fragment layout must
        // already be attached to the activity's view tree; otherwise findViewById returns null and
        // the setOnClickListener calls that follow throw.
        myFleetLayout=getActivity().findViewById(R.id.lin_my_fleet);
        myFleetListLayout=getActivity().findViewById(R.id.lin_my_fleet_list);
        fleetMoreLayout=getActivity().findViewById(R.id.lin_fleet_more);fleetMoreLayout.setOnClickListener(this);
        myShipLayout=getActivity().findViewById(R.id.lin_my_ship);
        myShipListLayout=getActivity().findViewById(R.id.lin_my_ship_list);
        shipMoreLayout=getActivity().findViewById(R.id.lin_ship_more);shipMoreLayout.setOnClickListener(this);
        shareShipLayout=getActivity().findViewById(R.id.lin_share_ship);
        shareShipListLayout=getActivity().findViewById(R.id.lin_share_ship_list);
        shareMoreLayout=getActivity().findViewById(R.id.lin_share_more);shareMoreLayout.setOnClickListener(this);

        tvMyFleet=getActivity().findViewById(R.id.tv_myfleet);
        tvMyShip=getActivity().findViewById(R.id.tv_myship);
        tvShareShip=getActivity().findViewById(R.id.tv_shareship);
        // The three section titles open the full lists with an empty keyword, unlike the more
        // links, which pass the current search text.
        tvMyFleet.setOnClickListener(this);        tvMyShip.setOnClickListener(this);        tvShareShip.setOnClickListener(this);


        // Passes this fragment as the callback, so results arrive in onNewShapeLoaded and errors
        // in onSaveError.
        shipPresenter=new MyShapePresenter(this, getActivity());
        picNoneLayout=getActivity().findViewById(R.id.rl_pic_none);
        searchButton=getActivity().findViewById(R.id.tv_search_ship_my);
        searchEdit=getActivity().findViewById(R.id.et_search_ship_my);
        cleanButton=getActivity().findViewById(R.id.iv_clean_all);
        searchTypeLayout=getActivity().findViewById(R.id.lin_search_type);
        // Holds the three result sections and stays hidden until a search returns data.
        shipScrollView=getActivity().findViewById(R.id.at_ship_refresh);
        cleanButton.setOnClickListener(this);

        searchButton.setOnClickListener(this);
        //添加监听Edit内容改变的监听事件
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * 文本改变后
             * @param s
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Uses the raw, untrimmed text: typing only spaces shows the clear button, yet no
                // search is sent because both submit paths trim first.
                keyWord = s.toString();
                if(!keyWord.isEmpty()){
                    cleanButton.setVisibility(View.VISIBLE);
                }else{
                    // Emptying the box, by hand or via the clear button, returns the screen to the
                    // search type panel and hides both the results and the empty picture.
                    cleanButton.setVisibility(View.GONE);
                    shipScrollView.setVisibility(View.GONE);
                    picNoneLayout.setVisibility(View.GONE);
                    searchTypeLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //添加Enter完成动作
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false so the editor
                // applies its default handling.
                switch (actionId)
                {
                    case EditorInfo.IME_ACTION_SEARCH:
                        //执行动作
                        ShipFragment.hideKeyboard(v);
                        // Read again from the box and trimmed rather than taking the watcher's
                        // value, so surrounding spaces are not sent; an empty result sends nothing
                        // and opens no dialog.
                        keyWord = searchEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(keyWord)) {
                            showProgressDialog("\u641c\u7d22\u4e2d", false);
                            // Arguments follow the presenter's order: shipType all, an empty
                            // second filter, the keyword, the user fields from onResume, then
                            // pageSize 5 before pageNum 1.
                            shipPresenter.requestMyNewShape(shipType, "", keyWord, userId, tenant, roleId, phone, pageSize, pageNum);
                        }
                        return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        ShipFragment.hideKeyboard(v);
        Intent intent;
        switch (v.getId()){
            case R.id.tv_search_ship_my://搜索按钮
                // Same guarded request as the keyboard search action, so both submit paths behave
                // alike.
                keyWord = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                    ShipFragment.this.showProgressDialog("\u641c\u7d22\u4e2d", false);
                    shipPresenter.requestMyNewShape(shipType,"",keyWord,userId,tenant,roleId,phone,pageSize,pageNum);
                }
                break;
            case R.id.iv_clean_all://清空搜索框
                // setText fires afterTextChanged, which already resets the visibility and sets
                // keyWord to an empty string; the lines after then set keyWord to null and repeat
                // the resets.
                searchEdit.setText("");
                keyWord=null;
                shipScrollView.setVisibility(View.GONE);
                picNoneLayout.setVisibility(View.GONE);
                searchTypeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_myfleet://我的车队
                // Each list activity receives keyWord and getType extras; the title links always
                // pass an empty keyword.
                intent=new Intent(getContext(), SearchMyFleetActivity.class);
                intent.putExtra("keyWord","");
                intent.putExtra("getType","fleet");
                startActivity(intent);
                break;
            case R.id.tv_myship://我的船舶
                intent=new Intent(getContext(), SearchMyAndShareShipActivity.class);
                intent.putExtra("keyWord","");
                intent.putExtra("getType","my");
                startActivity(intent);
                break;
            case R.id.tv_shareship://共享船舶
                intent=new Intent(getContext(), SearchMyAndShareShipActivity.class);
                intent.putExtra("keyWord","");
                intent.putExtra("getType","share");
                startActivity(intent);
                break;
            case R.id.lin_fleet_more://车队 更多数据
                // The more links pass the current trimmed text. Fleet goes to
                // SearchMyFleetActivity, while the two ship kinds go to
                // SearchMyAndShareShipActivity and are told apart by getType.
                keyWord = searchEdit.getText().toString().trim();
                intent=new Intent(getContext(), SearchMyFleetActivity.class);
                intent.putExtra("keyWord",keyWord);
                intent.putExtra("getType","fleet");
                startActivity(intent);
                break;
            case R.id.lin_share_more://共享车辆更多数据
                keyWord = searchEdit.getText().toString().trim();
                intent=new Intent(getContext(), SearchMyAndShareShipActivity.class);
                intent.putExtra("keyWord",keyWord);
                intent.putExtra("getType","share");
                startActivity(intent);
                break;
            case R.id.lin_ship_more://我的船舶更多数据
                keyWord = searchEdit.getText().toString().trim();
                intent=new Intent(getContext(), SearchMyAndShareShipActivity.class);
                intent.putExtra("keyWord",keyWord);
                intent.putExtra("getType","my");
                startActivity(intent);
                break;
        }
    }
    /**
     * Adds nothing to the base setup; view work happens in onCreateView and initData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates fragment_ship without attaching it to container, because the fragment manager
     * attaches the returned view; the view is cached in rootView4 for initData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView4 = inflater.inflate(R.layout.fragment_ship, container, false);


        return rootView4;
    }

    /**
     * Refreshes the user fields on each resume so a search uses the current login; when
     * MyApplication.userInfo is null, the previous values are kept, which start as empty strings.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.userInfo!=null){
            userId=String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            // A null tenant becomes an empty string rather than the text null that String.valueOf
            // would give.
            tenant=MyApplication.userInfo.getDatas().getTenant()==null?"":String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            roleId=String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            // phone is copied as returned, so it becomes null if getPhone returns null.
            phone=MyApplication.userInfo.getDatas().getPhone();
        }
    }

    /**
     * Leaves the screen unchanged; the sections are filled only by onNewShapeLoaded.
     */
    @Override
    public void onShapeLoaded(MyShapeInfoBean myShapeInfoBean) {

    }

    /**
     * Closes the dialog opened on submit and hides the search type panel, then either shows the
     * empty picture or rebuilds each section from its list.
     */
    @Override
    public void onNewShapeLoaded(MyNewShapeInfoBean myNewShapeInfoBean) {
        dismissProgressDialog();
        searchTypeLayout.setVisibility(View.GONE);
        // The empty picture appears when all three lists are null or empty.
        if ((myNewShapeInfoBean.getDatas().getShare()==null||myNewShapeInfoBean.getDatas().getShare().isEmpty())&&(myNewShapeInfoBean.getDatas().getFleet()==null||myNewShapeInfoBean.getDatas().getFleet().isEmpty())&&(myNewShapeInfoBean.getDatas().getMy()==null||myNewShapeInfoBean.getDatas().getMy().isEmpty())){
            picNoneLayout.setVisibility(View.VISIBLE);
            shipScrollView.setVisibility(View.GONE);
        }else{
            shipScrollView.setVisibility(View.VISIBLE);
            picNoneLayout.setVisibility(View.GONE);
            // A section is shown only for a non-empty list and hidden otherwise, so sections from
            // a previous search do not linger.
            if(myNewShapeInfoBean.getDatas().getFleet()!=null&&myNewShapeInfoBean.getDatas().getFleet().size()>0) {
                myFleetLayout.setVisibility(View.VISIBLE);
                // Clears rows from earlier searches before adding new ones, so repeated searches
                // do not stack rows.
                myFleetListLayout.removeAllViews();
                // At most three rows are drawn, and the more link appears only for four or more
                // items. A list of 5 gives fleetCount 3 with more visible; a list of exactly 3
                // gives 3 rows with more hidden.
                if (myNewShapeInfoBean.getDatas().getFleet().size() < 4) {
                    fleetMoreLayout.setVisibility(View.GONE);
                    fleetCount = myNewShapeInfoBean.getDatas().getFleet().size();
                } else {
                    fleetMoreLayout.setVisibility(View.VISIBLE);
                    fleetCount = 3;
                }
                for (int i = 0; i < fleetCount; i++) {
                    // Inflated with a null parent, so the item root's layout attributes are not
                    // applied and addView gives it the list's default parameters.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_fleet, null);
                    TextView fleetInfoName = (TextView) view.findViewById(R.id.tv_fleet_name);
                    LinearLayout linearLayout = view.findViewById(R.id.lin_fleet);
                    fleetInfoName.setText(myNewShapeInfoBean.getDatas().getFleet().get(i).getFleetName());
                    // The loop index is copied into a final local for the anonymous listener,
                    // which reads the list from the bean only when the row is clicked.
                    final int index = i;
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent2 = new Intent(getContext(), MyFleetActivity.class);
                            // The id is turned into a string by concatenation, so the target
                            // activity receives it as a String extra.
                            intent2.putExtra("id", myNewShapeInfoBean.getDatas().getFleet().get(index).getId() + "");
                            intent2.putExtra("getType", "fleet");
                            startActivity(intent2);
                        }
                    });
                    myFleetListLayout.addView(view);
                }
            }else{
                myFleetLayout.setVisibility(View.GONE);
            }
            if(myNewShapeInfoBean.getDatas().getMy()!=null&&myNewShapeInfoBean.getDatas().getMy().size()>0) {
                myShipLayout.setVisibility(View.VISIBLE);
                myShipListLayout.removeAllViews();
                if (myNewShapeInfoBean.getDatas().getMy().size() < 4) {
                    shipMoreLayout.setVisibility(View.GONE);
                    myShipCount = myNewShapeInfoBean.getDatas().getMy().size();
                } else {
                    shipMoreLayout.setVisibility(View.VISIBLE);
                    myShipCount = 3;
                }
                for (int i = 0; i < myShipCount; i++) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_shape, null);
                    // This local myShipLayout shadows the section field of the same name inside
                    // the loop; here it is the clickable row root from item_my_shape.
                    ConstraintLayout myShipLayout = (ConstraintLayout) view.findViewById(R.id.cl_ship_my);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_type);
                    TextView shipName = (TextView) view.findViewById(R.id.tv_ship_name);
                    TextView teamName = (TextView) view.findViewById(R.id.tv_team_name);
                    ImageView iv_light = view.findViewById(R.id.iv_light);
                    ImageView iv_gps = view.findViewById(R.id.iv_gps);
                    ImageView iv_monitor = view.findViewById(R.id.iv_monitor);
                    shipName.setText(myNewShapeInfoBean.getDatas().getMy().get(i).getTransportNumber());
                    teamName.setText(myNewShapeInfoBean.getDatas().getMy().get(i).getFleetName() == null ? "" : myNewShapeInfoBean.getDatas().getMy().get(i).getFleetName());

                    // Only transitSign 1 picks yunshuzhong; 0, any other value and null all pick
                    // weiyunshu, and the icon is made visible in every case.
                    if (myNewShapeInfoBean.getDatas().getMy().get(i).getTransitSign()!=null) {
                        if (1 == myNewShapeInfoBean.getDatas().getMy().get(i).getTransitSign()) {
                            //运输中
                            imageView.setImageResource(R.mipmap.yunshuzhong);
                            imageView.setVisibility(View.VISIBLE);
                        } else if (myNewShapeInfoBean.getDatas().getMy().get(i).getTransitSign()==0) {
                            imageView.setImageResource(R.mipmap.weiyunshu);
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setImageResource(R.mipmap.weiyunshu);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }else{imageView.setImageResource(R.mipmap.weiyunshu);
                        imageView.setVisibility(View.VISIBLE);}


                    // cameraStatus 1 picks ic_ship_monitor, and 0 or null picks light_close; any
                    // other value sets no image, so the row keeps whatever item_my_shape provides.
                    if (myNewShapeInfoBean.getDatas().getMy().get(i).getCameraStatus()!=null) {
                        if (myNewShapeInfoBean.getDatas().getMy().get(i).getCameraStatus()==1) {
                            iv_monitor.setImageResource(R.mipmap.ic_ship_monitor);
                        }else if(myNewShapeInfoBean.getDatas().getMy().get(i).getCameraStatus()==0) {
                            iv_monitor.setImageResource(R.mipmap.light_close);
                        }
                    }else{
                        iv_monitor.setImageResource(R.mipmap.light_close);
                    }

                    // terminalStatus 1 picks light, 0 picks light_nei and null picks light_close;
                    // other values leave the layout's image.
                    if (myNewShapeInfoBean.getDatas().getMy().get(i).getTerminalStatus()!=null) {
                        if (myNewShapeInfoBean.getDatas().getMy().get(i).getTerminalStatus()==1) {
                            iv_light.setImageResource(R.mipmap.light);
                        }else if(myNewShapeInfoBean.getDatas().getMy().get(i).getTerminalStatus()==0) {
                            iv_light.setImageResource(R.mipmap.light_nei);
                        }
                    }else{
                        iv_light.setImageResource(R.mipmap.light_close);
                    }
                    // vehicleStatus maps 1 to jizhan, 2 to jizhan_close, 3 to gps_close and 4 to
                    // gps; null picks light_close, and any other value leaves the layout's image.
                    if (myNewShapeInfoBean.getDatas().getMy().get(i).getVehicleStatus()!=null) {
                        if (myNewShapeInfoBean.getDatas().getMy().get(i).getVehicleStatus()==1) {
                            iv_gps.setImageResource(R.mipmap.jizhan);
                        }else if(myNewShapeInfoBean.getDatas().getMy().get(i).getVehicleStatus()==2) {
                            iv_gps.setImageResource(R.mipmap.jizhan_close);
                        }else if(myNewShapeInfoBean.getDatas().getMy().get(i).getVehicleStatus()==3) {
                            iv_gps.setImageResource(R.mipmap.gps_close);
                        }else if(myNewShapeInfoBean.getDatas().getMy().get(i).getVehicleStatus()==4) {
                            iv_gps.setImageResource(R.mipmap.gps);
                        }
                    }else{
                        iv_gps.setImageResource(R.mipmap.light_close);
                    }

                    final int index = i;
                    myShipLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent1 = new Intent(getContext(), MyShipDetailActivity.class);
                            // getType my tells MyShipDetailActivity which list the id came from;
                            // the shared section sends share instead.
                            intent1.putExtra("id", myNewShapeInfoBean.getDatas().getMy().get(index).getId() + "");
                            intent1.putExtra("getType", "my");
                            startActivity(intent1);
                        }
                    });
                    myShipListLayout.addView(view);
                }
            }else{
                myShipLayout.setVisibility(View.GONE);
            }
            // Shared ships use the same item layout and status rules as my ships; only the list,
            // the count, the more link and the getType extra differ.
            if(myNewShapeInfoBean.getDatas().getShare()!=null&&myNewShapeInfoBean.getDatas().getShare().size()>0) {
                shareShipLayout.setVisibility(View.VISIBLE);
                shareShipListLayout.removeAllViews();
                if (myNewShapeInfoBean.getDatas().getShare().size() < 4) {
                    shareMoreLayout.setVisibility(View.GONE);
                    shareShipCount = myNewShapeInfoBean.getDatas().getShare().size();
                } else {
                    shareMoreLayout.setVisibility(View.VISIBLE);
                    shareShipCount = 3;
                }
                for (int i = 0; i < shareShipCount; i++) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_shape, null);
                    ConstraintLayout myShipLayout = (ConstraintLayout) view.findViewById(R.id.cl_ship_my);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_type);
                    TextView shipName = (TextView) view.findViewById(R.id.tv_ship_name);
                    TextView teamName = (TextView) view.findViewById(R.id.tv_team_name);
                    ImageView iv_light = view.findViewById(R.id.iv_light);
                    ImageView iv_gps = view.findViewById(R.id.iv_gps);
                    ImageView iv_monitor = view.findViewById(R.id.iv_monitor);
                    shipName.setText(myNewShapeInfoBean.getDatas().getShare().get(i).getTransportNumber());
                    teamName.setText(myNewShapeInfoBean.getDatas().getShare().get(i).getFleetName() == null ? "" : myNewShapeInfoBean.getDatas().getShare().get(i).getFleetName());

                    if (myNewShapeInfoBean.getDatas().getShare().get(i).getTransitSign()!=null) {
                        if (1 == myNewShapeInfoBean.getDatas().getShare().get(i).getTransitSign()) {
                            //运输中
                            imageView.setImageResource(R.mipmap.yunshuzhong);
                            imageView.setVisibility(View.VISIBLE);
                        } else if (myNewShapeInfoBean.getDatas().getShare().get(i).getTransitSign()==0) {
                            imageView.setImageResource(R.mipmap.weiyunshu);
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setImageResource(R.mipmap.weiyunshu);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }else{imageView.setImageResource(R.mipmap.weiyunshu);
                        imageView.setVisibility(View.VISIBLE);}


                    if (myNewShapeInfoBean.getDatas().getShare().get(i).getCameraStatus()!=null) {
                        if (myNewShapeInfoBean.getDatas().getShare().get(i).getCameraStatus()==1) {
                            iv_monitor.setImageResource(R.mipmap.ic_ship_monitor);
                        }else if(myNewShapeInfoBean.getDatas().getShare().get(i).getCameraStatus()==0) {
                            iv_monitor.setImageResource(R.mipmap.light_close);
                        }
                    }else{
                        iv_monitor.setImageResource(R.mipmap.light_close);
                    }

                    if (myNewShapeInfoBean.getDatas().getShare().get(i).getTerminalStatus()!=null) {
                        if (myNewShapeInfoBean.getDatas().getShare().get(i).getTerminalStatus()==1) {
                            iv_light.setImageResource(R.mipmap.light);
                        }else if(myNewShapeInfoBean.getDatas().getShare().get(i).getTerminalStatus()==0) {
                            iv_light.setImageResource(R.mipmap.light_nei);
                        }
                    }else{
                        iv_light.setImageResource(R.mipmap.light_close);
                    }
                    if (myNewShapeInfoBean.getDatas().getShare().get(i).getVehicleStatus()!=null) {
                        if (myNewShapeInfoBean.getDatas().getShare().get(i).getVehicleStatus()==1) {
                            iv_gps.setImageResource(R.mipmap.jizhan);
                        }else if(myNewShapeInfoBean.getDatas().getShare().get(i).getVehicleStatus()==2) {
                            iv_gps.setImageResource(R.mipmap.jizhan_close);
                        }else if(myNewShapeInfoBean.getDatas().getShare().get(i).getVehicleStatus()==3) {
                            iv_gps.setImageResource(R.mipmap.gps_close);
                        }else if(myNewShapeInfoBean.getDatas().getShare().get(i).getVehicleStatus()==4) {
                            iv_gps.setImageResource(R.mipmap.gps);
                        }
                    }else{
                        iv_gps.setImageResource(R.mipmap.light_close);
                    }

                    final int index = i;
                    myShipLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent2 = new Intent(getContext(), MyShipDetailActivity.class);
                            intent2.putExtra("id", myNewShapeInfoBean.getDatas().getShare().get(index).getId() + "");
                            intent2.putExtra("getType", "share");
                            startActivity(intent2);
                        }
                    });
                    shareShipListLayout.addView(view);
                }
            }else{
                shareShipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes the progress dialog, shows the error text and switches to the empty picture; the
     * search type panel keeps its current visibility.
     */
    @Override
    public void onSaveError(String error) {
        dismissProgressDialog();
        showMessage(error);
        picNoneLayout.setVisibility(View.VISIBLE);
        shipScrollView.setVisibility(View.GONE);
    }

    /**
     * Warnings are ignored and nothing on screen changes.
     */
    @Override
    public void onWarning(String warning) {

    }

    /**
     * View references bound in initData from the activity's view tree; all are null before
     * initData runs.
     */
    private TextView searchButton;
    private ImageView cleanButton;
    private EditText searchEdit;
    private RelativeLayout picNoneLayout;

    private LinearLayout myFleetLayout;
    private LinearLayout shipMoreLayout;
    private LinearLayout fleetMoreLayout;
    private LinearLayout shareMoreLayout;
    /**
     * Rows drawn in each section by the last onNewShapeLoaded, capped at 3; only the row loops
     * read them.
     */
    private int fleetCount = 0;
    private int myShipCount = 0;
    private int shareShipCount = 0;
    private LinearLayout myFleetListLayout;
    private LinearLayout myShipLayout;
    private LinearLayout myShipListLayout;
    private LinearLayout shareShipLayout;
    private LinearLayout shareShipListLayout;
    private TextView tvMyFleet;
    private TextView tvMyShip;
    private TextView tvShareShip;
    private LinearLayout searchTypeLayout;
    private ScrollView shipScrollView;

    /**
     * shipType, pageNum and pageSize are never changed in this class, so each search sends type
     * all with pageNum 1 and pageSize 5.
     */
    String shipType = "all";
    /**
     * Last search text. It is set by the watcher, the submit paths and the more links, and set to
     * null by the clear button.
     */
    String keyWord = "";
    /**
     * Filled in onResume from MyApplication.userInfo and sent with each search.
     */
    String userId = "";
    String tenant = "";
    String roleId = "";
    String phone = "";
    private Integer pageNum = 1;
    private Integer pageSize = 5;

    /**
     * Created in initData with this fragment as its callback, and null until then.
     */
    public MyShapePresenter shipPresenter;
}
