/*
 * Lets the user change a settlement formula and send it back to the calling screen. initParams
 * shows the "formula" extra in the text field. Submit returns the trimmed text under "settlement"
 * with RESULT_OK and finishes. Back closes the screen without setting a result. There is no
 * presenter, and the other lifecycle hooks are empty.
 */
package com.prinelia.df.datav.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.ui.common.BaseActivity;
import com.prinelia.df.datav.ui.common.BaseMVPActivity;

/**
 * 结算公式 修改
 *
 */
public class FormulaSettlementModifyActivity extends BaseMVPActivity {
    private EditText formulaEdit;
    private TextView submitView, titleView;
    private RelativeLayout backView;


    @Override
    public void initParams() {
        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.rl_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setResult here, so the caller receives Android's default RESULT_CANCELED and
                // no "settlement" extra.
                closeActivity();
            }
        });
        titleView.setText("结算公式");
        backView.setVisibility(View.VISIBLE);

        formulaEdit = findViewById(R.id.et_formula);
        formulaEdit.setText(getIntent().getStringExtra("formula"));//结算公式回显
        submitView = findViewById(R.id.tvSubmit);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BaseActivity.hideKeyboard(view);
                Intent intent = new Intent();
                // Trimmed, so surrounding spaces are dropped. An empty field returns "".
                intent.putExtra("settlement", formulaEdit.getText().toString().trim());//结算公式
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_formula_settlement_modify;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initObserver() {

    }
}
