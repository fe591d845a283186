/*
 * Models the goods type list reply; each item carries an id, a code and a display name. Items
 * implement IPickerViewData and return goodsTypeName, so the list can feed a picker directly. The
 * chosen item's id or code is read after selection.
 */
package com.prinelia.df.datav.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * Reply of the goods type list.
 */
public class GoodsTypeBean {

    private boolean success;
    private String desc;
    private List<DatasBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean implements IPickerViewData {

        private String id;
        private String goodsTypeCode;
        private String goodsTypeName;

        public String getId() {
            return id;
        }

        public String getGoodsTypeCode() {
            return goodsTypeCode;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        /**
         * The shown text is the name; the code stays hidden and is read from the selected item.
         */
        @Override
        public String getPickerViewText() {
            return goodsTypeName;
        }
    }
}
