/*
 * Receives the index data and a separate IntegerInfoBean result.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.IndexBean;
import com.prinelia.df.datav.model.entity.IntegerInfoBean;

public interface IndexView extends BaseView {
    void showIndex(IndexBean index);

    void showIntegerInfo(IntegerInfoBean integerInfo);
}
