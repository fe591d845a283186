/*
 * A labelled selection row that shows either a placeholder in a faint hint colour or a chosen text
 * in a darker colour, alongside a separate publish code. Callers set the shown text with
 * setSelectText and the code with setPublishCode as two separate steps. showDefaultValue and
 * resetSelection put the hint back and clear the code together. hasPublishableValue reports true
 * only when both a real text and a non-empty code are present.
 */
package com.prinelia.df.datav.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelia.df.datav.R;
import com.prinelia.df.datav.ResourceIds;
import com.prinelia.df.datav.model.util.StringUtils;

import org.jetbrains.annotations.NotNull;

public class SelectInfoView extends ConstraintLayout {

  private TextView titleView;
  private TextView valueView;
  private View dividerView;


  /**
   * Text shown when nothing is chosen. It starts as the built-in default and the index-2 attribute
   * can replace it. hasPublishableValue compares the shown text against it to detect "no
   * selection".
   */
  private String placeholderText;
  /**
   * Code sent along with the selection. It starts empty and only showDefaultValue clears it again,
   * because setPublishCode ignores empty input.
   */
  private String publishCode;

  public SelectInfoView(@NonNull @NotNull Context context) {
    this(context, null);
  }

  public SelectInfoView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SelectInfoView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The defaults are set before initAttributes so that XML can override them. initViews runs
    // first because initAttributes writes into the inflated views.
    this.placeholderText = "不限";
    this.publishCode = "";
    initViews(context);
    initAttributes(context, attrs);
  }

  private void initViews(Context context) {
    View rootView = LayoutInflater.from(context).inflate(R.layout.view_select_info, this);
    titleView = rootView.findViewById(R.id.tv_label);
    valueView = rootView.findViewById(R.id.tv_select_value);
    dividerView = rootView.findViewById(R.id.v_line1);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    // The case numbers are positions in ResourceIds.singleAttr. An attribute missing from XML
    // keeps its local default: divider shown, no icon, empty label.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.singleAttr);
    boolean showDivider = true;
    int count = typedArray.getIndexCount();
    Drawable indicatorIcon = null;
    String labelText = "";
    for (int i = 0; i < count; i++) {
      int index = typedArray.getIndex(i);
      switch (index) {
        case 0:
          showDivider = typedArray.getBoolean(index, true);
          break;
        case 1:
          indicatorIcon = typedArray.getDrawable(index);
          break;
        case 2:
          placeholderText = typedArray.getString(index);
          break;
        case 3:
          labelText = typedArray.getString(index);
          break;
      }
    }
    titleView.setText(labelText);
    valueView.setText(placeholderText);
    dividerView.setVisibility(showDivider ? VISIBLE : GONE);
    if (indicatorIcon != null) {
      // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
      // to its intrinsic minimum size before it is attached to the label's start.
      indicatorIcon.setBounds(0, 0, indicatorIcon.getMinimumWidth(), indicatorIcon.getMinimumHeight());
      titleView.setCompoundDrawables(indicatorIcon, null, null, null);
      titleView.setCompoundDrawablePadding(StringUtils.dpToPx(getContext(), 5.0F));
    }
    typedArray.recycle();
  }

  /**
   * 重置为默认选项
   */
  public void resetSelection() {
    showDefaultValue(this.placeholderText);
  }

  /**
   * 以提示样式显示给定文本，并清空发布代码
   */
  public void showDefaultValue(String customText) {
    // Any text can be shown in hint style here. The publish code is emptied even when customText
    // is not the placeholder.
    valueView.setText(customText);
    valueView.setTextColor(Color.parseColor("#40000000"));
    this.publishCode = "";
  }

  public boolean hasPublishableValue() {
    // Example: setSelectText("A") followed by setPublishCode("7") gives true. Calling
    // resetSelection afterwards gives false, because the text equals the placeholder again and the
    // code is empty.
    if (placeholderText.equals(valueView.getText().toString())) {
      return false;
    } else if (StringUtils.isEmpty(publishCode)) {
      return false;
    }
    return true;
  }

  public String getPublishCode() {
    return publishCode;
  }

  public String getTextValue() {
    return valueView.getText().toString();
  }

  public void setPublishCode(String publishCode) {
    // Empty codes are dropped, so this cannot clear an earlier code; use showDefaultValue or
    // resetSelection for that.
    if (StringUtils.isEmpty(publishCode)) {
      return;
    } else {
      this.publishCode = publishCode;
    }
  }


  public void setSelectText(String selectText) {
    // Empty text, or text equal to the placeholder, is ignored, which leaves the current text and
    // colour in place. The publish code is not touched here.
    if (StringUtils.isEmpty(selectText) || selectText.equals(placeholderText)) {
      return;
    } else {
      valueView.setText(selectText);
      valueView.setTextColor(Color.parseColor("#de000000"));
    }


  }
}
