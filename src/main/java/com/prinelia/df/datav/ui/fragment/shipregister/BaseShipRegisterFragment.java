/*
 * Base fragment for ship registration forms that switches all of its input views between editable
 * and disabled by a numeric state code. Views are collected into trackedViews as subclasses look
 * them up through findView in initFields, plus whatever getExtraViews returns. initData then calls
 * applyState with the stored code. Disabling hides visible icons and writes the placeholder 无 into
 * plain-text fields. Restoring reverses this, using each field's tag to recover a phone or decimal
 * input type that fillEmptyFields swapped out. It also provides text and icon styling helpers for
 * action TextViews.
 */
package com.prinelia.df.datav.ui.fragment.shipregister;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.presenter.BasePresenter;
import com.prinelia.df.datav.ui.common.BaseMVPFragment;

import java.lang.Character.UnicodeBlock;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseShipRegisterFragment<T extends BasePresenter> extends BaseMVPFragment<T> {
    /**
     * State code read by initData: 0 is editable, and 1, 20–22 and 30–31 disable the fields. Any
     * other value is stored but leaves the views unchanged.
     */
    private int state = 0;

    /**
     * Every findView call appends, so a view looked up twice is listed twice.
     */
    List<View> trackedViews = new ArrayList<>();

    /**
     * Input types are compared with ==, so a field carrying any extra flag matches none of these
     * combinations and is skipped.
     */
    private int emailInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    private int decimalInputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    public BaseShipRegisterFragment() {
    }

    /**
     * Only stores the code; it takes effect at the next applyState, for example from initData.
     */
    public void setState(int state) {
        this.state = state;
    }

    protected void onStateLocked() {
        disableFields();
    }

    protected void onStateReadOnly() {
        disableFields();
    }

    /**
     * 将空的字段填充为 "无"
     */
    protected void fillEmptyFields() {
        // Empty text and email fields get 无 directly. Decimal and phone fields are first switched
        // to plain text, with the original type kept in the tag. This lets restoreEditFields,
        // which only clears 无 in plain-text fields, recognise the placeholder and restore the
        // type. Other input types stay empty.
        for (View v : trackedViews) {
            if (v instanceof EditText) {
                EditText editText = ((EditText) v);
                if (editText.getText().toString().equals("")) {
                    if (editText.getInputType() == InputType.TYPE_CLASS_TEXT ||
                            editText.getInputType() == emailInputType) { //文本类型
                        editText.setText("无");
                    } else if (editText.getInputType() == decimalInputType) { //浮点类型
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        editText.setTag(decimalInputType);
                        editText.setText("无");
                    } else if (editText.getInputType() == InputType.TYPE_CLASS_PHONE) { //电话号码类型
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        editText.setTag(InputType.TYPE_CLASS_PHONE);
                        editText.setText("无");
                    }
                }
            }
        }
    }

    /**
     * Hidden ImageViews are shown again and skipped. An ImageView that is already visible falls
     * through and is enabled like any other view.
     */
    protected void restoreEditFields() {
        for (View v : trackedViews) {
            if (v instanceof ImageView) {
                if (v.getVisibility() == View.GONE) {
                    v.setVisibility(View.VISIBLE);
                    continue;
                }
            }
            v.setEnabled(true);
            //单独处理EditText的输入类型
            if(v instanceof EditText){
                EditText editText = ((EditText) v);
                // A placeholder in a plain-text field is cleared, and the tag decides whether the
                // phone or decimal type comes back. Untagged fields stay plain text.
                if (editText.getInputType() == InputType.TYPE_CLASS_TEXT &&
                        editText.getText().toString().equals("无")) {
                    editText.setText("");
                    //电话类型的输入格式
                    try {
                        if(editText.getTag() != null && (Integer)editText.getTag() == InputType.TYPE_CLASS_PHONE){
                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                        }else if (editText.getTag() != null && (Integer) editText.getTag() == decimalInputType) { //浮点数类型的输入格式
                            editText.setInputType(decimalInputType);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else if(editText.getText().toString().equals("0.000")){ //值为0.000时清空该字段
                    editText.setText("");
                }
                // Email fields keep their own input type, so the plain-text branch above never
                // clears their placeholder; this check does.
                if (editText.getInputType() == emailInputType &&
                        editText.getText().toString().equals("无")){  //邮箱的输入类型，原来的值为无就设为空
                    editText.setText("");
                }
            }
        }
    }

    /**
     * 重设某些特殊字段
     */
    public abstract void resetFields();

    /**
     * Routing lookups through here registers each view automatically, so views from initFields
     * take part in state changes.
     */
    @Override
    protected <VT extends View> VT findView(int id) {
        View view = super.findView(id);
        trackView(view);
        return (VT) view;
    }

    public void trackView(View view) {
        trackedViews.add(view);
    }

    /**
     * For example, applyState(21) goes to onStateLocked and disables everything. applyState(0)
     * re-enables the fields and then lets the subclass adjust special ones in resetFields.
     */
    public void applyState(int state) {
        this.state = state;
        switch (state) {
            case 0: //修改状态
                restoreEditFields();
                resetFields();
                break;
            case 1:
                disableFields();
                break;
            case 30:
            case 31:
                onStateReadOnly();
                break;
            case 20:
            case 21:
            case 22:
                onStateLocked();
                break;

        }

    }

    /**
     * Visible ImageViews are hidden and not disabled. Every other view is disabled, and plain-text
     * EditTexts are set to 无 whatever they held.
     */
    protected void disableFields() {
        for (View v : trackedViews) {
            if (v instanceof ImageView) {
                if (v.getVisibility() == View.VISIBLE) {
                    v.setVisibility(View.GONE);
                    continue;
                }
            }
            v.setEnabled(false);
            if(v instanceof EditText){
                EditText editText = ((EditText) v);
                if (editText.getInputType() == InputType.TYPE_CLASS_TEXT) {
                    editText.setText("无");
                }
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
        // initFields must run before applyState so its findView calls have filled trackedViews.
        initFields();
        trackedViews.addAll(getExtraViews());
        applyState(state);
    }

    public abstract void initFields();

    public abstract List<View> getExtraViews();

    public int getState() {
        return state;
    }

    /**
     * 校验输入的字符是否是汉字或中文标点
     */
    public boolean isCjkChar(char c) {
        UnicodeBlock ub = UnicodeBlock.of(c);
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.GENERAL_PUNCTUATION ||
                ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * 设置可用状态的样式
     */
    public void setEnabledStyle(TextView textView,boolean addIcon){
        //设置字体颜色
        if(!addIcon){
            textView.setTextColor(Color.parseColor("#40000000"));
        }else if(addIcon){
            textView.setTextColor(Color.parseColor("#de000000"));
        }

        Drawable rightDrawableSelect = getResources().getDrawable(getIconResId(textView));
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        rightDrawableSelect.setBounds(0, 0, rightDrawableSelect.getMinimumWidth(),
                rightDrawableSelect.getMinimumHeight());
        textView.setCompoundDrawables(null, null, rightDrawableSelect,
                null);
    }

    /**
     * 设置不可用状态的样式
     */
    public void setDisabledStyle(TextView textView){
        // Uses the same dark text as the enabled style and removes every compound drawable.
        textView.setTextColor(Color.parseColor("#de000000"));
        textView.setCompoundDrawables(null, null, null, null);
    }

    //获取对应的导航图标
    private int getIconResId(TextView textView) {
        // Creation and change date actions get a calendar icon; any other view gets the right
        // arrow.
        int id = textView.getId();
        switch (id) {
            case R.id.tv_ship_creater_time_action: //创建日期选择
            case R.id.tv_ship_recreater_time_action: //变更日期选择
                return R.mipmap.calendaroutline;
            default:
                return R.mipmap.ic_arrow_right_item;
        }
    }

}
