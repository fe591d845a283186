/*
 * Three nested levels of value/label nodes for a cascading picker: top nodes hold ChildrenBeanX
 * entries, which hold ChildrenBean leaves. Each level implements IPickerViewData and returns its
 * label from getPickerViewText. The wheel shows labels, and the value is read with getValue after
 * a pick. There are only getters, so values come from parsed data.
 */
package com.prinelia.df.datav.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * Node of the three-level port tree (value, label, children).
 */
public class DataBean implements IPickerViewData {

    /**
     * The value kept alongside the shown label; it is stored as a String, not a number.
     */
    private String value;
    private String label;
    private List<ChildrenBeanX> children;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }

    /**
     * Second level, with the same value, label and children shape as the outer node.
     */
    public static class ChildrenBeanX implements IPickerViewData {

        private String value;
        private String label;
        private List<ChildrenBean> children;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        @Override
        public String getPickerViewText() {
            return label;
        }

        /**
         * Leaf level, with no children list.
         */
        public static class ChildrenBean implements IPickerViewData {

            private String value;
            private String label;

            public String getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }

            @Override
            public String getPickerViewText() {
                return label;
            }
        }
    }
}
