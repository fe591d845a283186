/*
 * Base for picker helpers. attach stores the activity and calls the subclass's loadData, which is
 * expected to build pickerView. show2 shows that picker anchored on a view; while pickerView is
 * still null, it retries loadData and shows a loading toast instead. detach drops both references.
 */
package com.prinelia.df.datav.model.util.choose;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.prinelia.df.datav.MyApplication;

public abstract class BaseChooser {
    protected com.bigkoo.pickerview.view.OptionsPickerView  pickerView = null;
    protected Activity activity;

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void attach(Activity activity) {
        this.activity = activity;
        loadData();
    }

    /**
     * After detach, the next attach rebuilds the picker from the subclass's cached data, or
     * reloads the data if none is cached.
     */
    public void detach() {
        activity = null;
        pickerView = null;
    }

    /**
     * 需要进行数据准备
     * */
    protected abstract void loadData();

    public void show2(View view) {
        if (pickerView == null) {
            loadData();
            Toast.makeText(MyApplication.baseContext, "数据正在加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        pickerView.show(view);
        hideKeyboard(view);
    }
}
