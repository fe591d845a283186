/*
 * Four separate callbacks for goods data: type, goods, options and counts. Each has its own
 * method, so one implementer can serve several requests.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.GoodsBean;
import com.prinelia.df.datav.model.entity.GoodsCountBean;
import com.prinelia.df.datav.model.entity.GoodsTypeBean;
import com.prinelia.df.datav.model.entity.OptionsBean;

public interface GoodsView extends BaseView {
    void showGoodsType(GoodsTypeBean goodsType);

    void showGoods(GoodsBean goods);

    void showOptions(OptionsBean options);

    void showGoodsCount(GoodsCountBean goodsCount);
}
