package com.prinelia.df.datav.model.util.choose;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinelia.df.datav.R;

import java.util.List;

/**
 * Used only through the static show3. The inherited loading path is not used.
 */
public class SingleColumnChooseUtils extends BaseChooser {

    /**
     * Each show3 call replaces this with a newly built picker.
     */
    public static d.b.a.k.b  sharedPicker;

    /**
     * 单列选择器需要直接传入数据和回调
     *
     * */
    public static d.b.a.k.b show3(Activity activity, List<String> options, OnOptionSelectedListener listener) {
        d.b.a.g.a builder = new d.b.a.g.a(activity, new d.b.a.i.e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                // options1 indexes the same options list given to the picker. The listener gets
                // the string and its index.
                if (listener != null) {
                    listener.onSelected(options.get(options1), options1);
                }
            }
        });

        builder.l("确定");
        builder.e("取消");
        builder.j(16);
        builder.o(18);
        builder.n(Color.BLACK);
        builder.k(ContextCompat.getColor(activity, R.color.bg_titlebar));
        builder.d(Color.BLACK);
        builder.m(Color.WHITE);
        builder.c(Color.WHITE);
        builder.f(18);
        builder.g(false, false, false);
        builder.h(true);
        builder.b(false);

        sharedPicker = builder.a();

        sharedPicker.A(options, null, null);
        return sharedPicker;
    }

    @Override
    protected void loadData() {
        // attach, or show2 before a picker exists, reaches this and throws AbstractMethodError.
        throw new AbstractMethodError();
    }

    /**
     *
     * 回调接口
      */
    public interface OnOptionSelectedListener {
        void onSelected(String option, int position);
    }
}
