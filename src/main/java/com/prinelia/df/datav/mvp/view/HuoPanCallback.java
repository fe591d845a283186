/*
 * Receives loaded option and goods-type data, goods lists, status counts, one detail record,
 * string info and home page data. Title, address, quantity, input, form and name errors each
 * arrive as plain strings through their own method, alongside general and delete messages. It does
 * not extend MessageCallback, so general text comes through onHuoPanMessage instead.
 */
package com.prinelia.df.datav.mvp.view;

import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.HomePageInfoBean;
import com.prinelia.df.datav.model.entity.HuoPanDetailBean;
import com.prinelia.df.datav.model.entity.HuoPanStatusCountBean;
import com.prinelia.df.datav.model.entity.OptionsBean;
import com.prinelia.df.datav.model.entity.StringInfoBean;

public interface HuoPanCallback {
    void onItemSelected(int position, String dataKey);

    void onTitleError(String message);

    void onAddressError(String message);

    void onItemChanged(int position, String dataKey);

    void onOptionsLoaded(OptionsBean options);

    void onGoodsTypeLoaded(GoodsTypeBean goodsTypeBean);

    void onQuantityError(String message);

    void onInputError(String message);

    void onGoodsLoaded(GoodsBean goodsBean);

    void onFormError(String message);

    void onHuoPanMessage(String message);

    void onStatusCountLoaded(HuoPanStatusCountBean huoPanStatusCountBean);

    void onDetailLoaded(HuoPanDetailBean huoPanDetailBean);

    void onHuoPanDeleteError(String message);

    /**
     * Pairs a StringInfoBean with the list position it belongs to, unlike onStringInfoLoaded,
     * which carries no position.
     */
    void onStringItemLoaded(int position, StringInfoBean stringInfoBean);

    void onStringInfoLoaded(StringInfoBean stringInfoBean);

    void onHomePageLoaded(HomePageInfoBean homePageInfoBean);

    void onNameError(String message);
}
