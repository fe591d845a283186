/*
 * Lets the user choose between two registration screens, RegisterCargoActivity and
 * RegisterCargoPersonalActivity, and opens either one under request code 99. onActivityResult
 * finishes this screen only when that code comes back with RESULT_OK, so a completed registration
 * also closes the role chooser, while backing out returns the user here.
 */
package com.prinelia.df.datav.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ui.common.BaseActivity;

public class RegisterRoleActivity extends BaseActivity {
    RelativeLayout rlBack;
    ImageView ivRoleCargo;
    ImageView ivRolePersonal;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results keep this screen open for another choice.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            RegisterRoleActivity.this.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_role;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("请选择角色");
        rlBack = findViewById(R.id.rl_back);
        rlBack.setVisibility(View.VISIBLE);
        ivRoleCargo = findViewById(R.id.iv_role_cargo);
        ivRolePersonal = findViewById(R.id.iv_role_cargo_personal);
        rlBack.setOnClickListener(view -> finish());

        // startActivityForResult with code 99 is what lets onActivityResult notice a successful
        // registration and close this screen.
        ivRoleCargo.setOnClickListener(view -> {
            Intent intent = new Intent(this, RegisterCargoActivity.class);
            startActivityForResult(intent, 99);
        });

        ivRolePersonal.setOnClickListener(view -> {
            Intent intent = new Intent(this, RegisterCargoPersonalActivity.class);
            startActivityForResult(intent, 99);
        });
    }
}
