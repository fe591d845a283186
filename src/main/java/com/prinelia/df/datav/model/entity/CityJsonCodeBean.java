/*
 * Three nested levels of one shape (province, city, district), each with a code, a name and,
 * except the last, a list of children. Every level implements IPickerViewData and returns its name
 * from getPickerViewText. Lists of any level can therefore go straight to the picker library's
 * option wheels. There are only getters, so values come from parsed data.
 */
package com.prinelia.df.datav.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * Province of assets/city20.json: code, name and cities, each with its districts.
 */
public class CityJsonCodeBean implements IPickerViewData {

    private String code;
    private String name;
    /**
     * Second level; each city entry carries its own district list.
     */
    private List<ChildrenBeanX> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    /**
     * The picker shows this text for the row. Only the name is used, so two entries with the same
     * name look alike, and the code must be read from the chosen item.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ChildrenBeanX implements IPickerViewData {

        private String code;
        private String name;
        private List<ChildrenBean> children;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Deepest level; it has no children list.
         */
        public static class ChildrenBean implements IPickerViewData {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
