/*
 * Shows the phone numbers a ship is shared with and lets the user remove a share. onCreate copies
 * the user id, tenant, role and phone out of MyApplication.userInfo. setupViews then reads the
 * MyShapeInfoBean extra, fills the location line and builds ShareShapeAdapt from the first data
 * entry's shared phones. A delete tap opens a confirm dialog whose OK button sends the share id to
 * HomeFragmentPresenter, and the presenter answers through the ShapeListCallback methods.
 * onLoadFinish asks for the share list again from page 1, and onShapeDetailLoaded swaps in the new
 * phones.
 */
package com.prinelia.df.datav.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.HomeFragmentPresenter;
import com.prinelia.df.datav.databinding.ActivityShareShapeBinding;
import com.prinelia.df.datav.model.entity.MyShapeInfoBean;
import com.prinelia.df.datav.model.util.CustomToast;
import com.prinelia.df.datav.presenter.view.ShapeListCallback;
import com.prinelia.df.datav.ui.adapt.ShareShapeAdapt;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.customview.IosCommentDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

//此页面是共享该船舶的用户列表，并且可以进行删除
@RequiresApi(api = Build.VERSION_CODES.M)
public class ShareShapeActivity extends BaseActivity implements  View.OnClickListener, ShapeListCallback, OnRefreshListener, OnLoadMoreListener {

    TextView titleView;
    RelativeLayout backLayout;
    RecyclerView recyclerView;
    TextView locationView;
    private ShareShapeAdapt shareAdapter;
    /**
     * Ship passed in through the intent. Every request and the adapter read only entry 0 of its
     * datas list, so get(0) throws IndexOutOfBoundsException if that list is empty.
     */
    private MyShapeInfoBean shapeInfo;
    private HomeFragmentPresenter presenter;
    /**
     * Paging starts at 1. onRefresh resets it to 1, and onLoadMore increments it before
     * requesting, so the first onLoadMore call asks for page 2.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 10;
    /**
     * These four fields stay empty strings when no user info exists. They are passed unchanged to
     * every requestShapeInfo call.
     */
    String userId = "";
    String tenantId = "";
    String roleId = "";
    String phone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_shape;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityShareShapeBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_shape);
        //获取数据
        if(MyApplication.userInfo!=null){
            userId = String.valueOf(MyApplication.userInfo.getDatas().getUserId());
            // A null tenant becomes an empty string rather than the text "null" that
            // String.valueOf would produce.
            if(MyApplication.userInfo.getDatas().getTenant()==null){
                tenantId = "";
            }else {
                tenantId = String.valueOf(MyApplication.userInfo.getDatas().getTenant());
            }
            roleId = String.valueOf(MyApplication.userInfo.getDatas().getRoleId());
            phone = MyApplication.userInfo.getDatas().getPhone();
        }else{
            // Without user info the page still builds its views; the only effect here is a red
            // toast asking for a new login.
            CustomToast.showToastWithDuration(ShareShapeActivity.this,"请重新登录", Toast.LENGTH_LONG,"red");
        }
        setupViews();
    }

    private void setupViews() {
        presenter = new HomeFragmentPresenter(this,this);
        locationView =findViewById(R.id.tv_location);
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.rl_back);

        titleView.setText("共享船舶");
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);

        new ArrayList<>();

        //传过来已经共享的用户手机号列表，包含在shapeInfo中
        Bundle bundle=getIntent().getExtras();
        // The starting intent must carry a MyShapeInfoBean under this key, because bundle and
        // shapeInfo are dereferenced directly below.
        shapeInfo=(MyShapeInfoBean)bundle.getSerializable("MyShapeInfoBean");
        if(shapeInfo.getDatas().get(0).getLocation()!= null&&!shapeInfo.getDatas().get(0).getLocation().equals("")){
            // The text is the location plus a trailing dash, and the ImageSpan covers exactly that
            // dash. For location "ABC" the string is "ABC-" and the span runs from index 3 to 4,
            // so the icon appears right after the place name.
            SpannableString spannableString = new SpannableString(shapeInfo.getDatas().get(0).getLocation()!=null ? shapeInfo.getDatas().get(0).getLocation()+"-":"");
            Drawable d = getResources().getDrawable(R.mipmap.icon_locate);
            // The icon keeps its own width, and its height is its intrinsic height plus 5 pixels.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()+5);
            ImageSpan span = new ImageSpan(d);
            spannableString.setSpan(span, shapeInfo.getDatas().get(0).getLocation().length(), shapeInfo.getDatas().get(0).getLocation().length() + 1, 0);

            locationView.setText(spannableString);
        }else{
            locationView.setText("无");
        }

        // The adapter starts with entry 0's shared phones, and later lists replace them through
        // setList.
        shareAdapter = new ShareShapeAdapt(shapeInfo.getDatas().get(0).getBeSharedPhone());

        shareAdapter.setOnDeleteClickListener(new ShareShapeAdapt.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, String shareId) {
                IosCommentDialog nameDialog = new IosCommentDialog(ShareShapeActivity.this, false, "您确定要解除该用户共享的船舶吗？？", "取消", "确定", "");
                nameDialog.setOnDialogButtonListener(new IosCommentDialog.OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(IosCommentDialog iosCommentDialog, View v) {
                        if (v.getId() == R.id.dialog_ios_bt_ok) {
                            // Only the OK button sends a request. shareId goes through
                            // Integer.parseInt, so a non-numeric id throws NumberFormatException
                            // here. The presenter's answer arrives through the callback methods
                            // below.
                            presenter.requestDetail(Integer.parseInt(shareId));
                        }
                    }
                });
                nameDialog.show();
            }
        });

        recyclerView = findViewById(R.id.rv_share_shape);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shareAdapter);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {
        // This callback is handled as a successful unshare: a blue toast is shown, then page 1 of
        // this ship's share list is requested so onShapeDetailLoaded can redraw it.
        CustomToast.showToastWithDuration(ShareShapeActivity.this,"解除成功", Toast.LENGTH_LONG,"blue");
        //重新获取列表
        pageNum = 1;
        // The "share" type and the ship id from entry 0 pick the list. The two empty strings, the
        // user fields and the paging values are passed through unchanged.
        presenter.requestShapeInfo("share",String.valueOf(shapeInfo.getDatas().get(0).getId()),"","",userId,tenantId,roleId,phone,pageSize,pageNum);
    }

    @Override
    public void onShapeDetailLoaded(MyShapeInfoBean shapeInfoBean) {
        // setList replaces the whole list with entry 0's shared phones, so a later page overwrites
        // the list rather than adding to it.
        shareAdapter.setList(shapeInfoBean.getDatas().get(0).getBeSharedPhone());
        shareAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShapeSaved(MyShapeInfoBean shapeInfoBean) {

    }

    @Override
    public void onLoadError(String errMessage) {

    }

    @Override
    public void onEmptyResult(String message) {

    }

    @Override
    public void onWarning(String message) {
        // Any warning is shown as a failed unshare, and the message text itself is not displayed.
        CustomToast.showToastWithDuration(ShareShapeActivity.this,"解除失败", Toast.LENGTH_LONG,"red");
    }

    /**
     * errMessage is ignored; the adapter is emptied and the page closes.
     */
    @Override
    public void onDeleteError(String errMessage) {
        // Passes null to setList before leaving the page.
        shareAdapter.setList(null);
        shareAdapter.notifyDataSetChanged();
        //关闭页面
        closeActivity();
    }


    @Override
    public void onSubmitError(String errMessage) {

    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //将页码定位到第一页
        pageNum=1;
        // Same request as in onLoadFinish, with the same ship id and user fields.
        presenter.requestShapeInfo("share",String.valueOf(shapeInfo.getDatas().get(0).getId()),"","",userId,tenantId,roleId,phone,pageSize,pageNum);
    }

    //上拉加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        presenter.requestShapeInfo("share",String.valueOf(shapeInfo.getDatas().get(0).getId()),"","",userId,tenantId,roleId,phone,pageSize,pageNum);
    }

    @Override
    public void onClick(View v) {
        // Only the back layout is registered with this listener, so this is the only id handled.
        if (v.getId() == R.id.rl_back) {
            closeActivity();
        }

    }
}
