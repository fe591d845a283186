/*
 * Shows the profile screen: the phone number, a certification badge and a row that opens
 * CertificationInformationActivity. The badge's text and colors come from the state in
 * MyApplication.userInfo. onCreate inflates ActivityUserInfoBinding, installs its root as the
 * content view and then runs setupViews, which needs that hierarchy for both the binding's toolbar
 * and its findViewById lookups. The back control and the certification row both report to this
 * activity's onClick.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.R;
import com.prinelia.df.datav.databinding.ActivityUserInfoBinding;
import com.prinelia.df.datav.ui.common.BaseActivity;

/**
 * <p> 用户信息 </>
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView phoneNumView;
    private TextView certificationView;
    private RelativeLayout certificationLayout;
    private ActivityUserInfoBinding binding;
    //0认证中,1认证通过,5待完善,其余认证失败
    private int state=0;

    private void setupViews() {
        binding.rlToolbar.tvTitle.setText("个人资料");
        binding.rlToolbar.rlBack.setVisibility(View.VISIBLE);
        binding.rlToolbar.rlBack.setOnClickListener(this);
        phoneNumView=findViewById(R.id.tv_phone_num);
        certificationView=findViewById(R.id.tv_certification);
        certificationLayout=findViewById(R.id.rl_certification);
        certificationLayout.setOnClickListener(this);
        // With no userInfo loaded, state stays 0 and the phone text and badge keep whatever the
        // layout defines.
        if (MyApplication.userInfo != null) {
            state=MyApplication.userInfo.getDatas().getState();
            phoneNumView.setText(MyApplication.userInfo.getDatas().getPhone());
            // Any state other than 0, 1 or 5 falls to default; for example state 2 shows 认证失败 with
            // the pink shape and #FFFF3B30 text.
            switch (state) {
                case 0:
                    certificationView.setBackgroundResource(R.drawable.shape_green_light_4);
                    certificationView.setTextColor(Color.parseColor("#FF1890FF"));
                    certificationView.setText("认证中");
                    break;
                case 5:
                    certificationView.setBackgroundResource(R.drawable.shape_radius);
                    // SRC mode paints the shape in #FFF7CF in place of the drawable's own fill.
                    certificationView.getBackground().setColorFilter(Color.parseColor("#FFF7CF"), PorterDuff.Mode.SRC);
                    certificationView.setTextColor(Color.parseColor("#F4A300"));
                    certificationView.setText("待完善");
                    break;
                case 1:
                    certificationView.setBackgroundResource(R.drawable.shape_gradual_change_yellow);
                    certificationView.setTextColor(Color.parseColor("#FF714301"));
                    certificationView.setText("认证通过");
                    break;
                default:
                    certificationView.setBackgroundResource(R.drawable.shape_pink);
                    certificationView.setTextColor(Color.parseColor("#FFFF3B30"));
                    certificationView.setText("认证失败");
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                closeActivity();
                break;
            case R.id.rl_certification:
                startActivity(new Intent(UserInfoActivity.this, CertificationInformationActivity.class));
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        // The binding's root replaces the content, so findViewById in setupViews and the binding
        // fields resolve against the same views.
        setContentView(binding.getRoot());
        setupViews();
    }
}
