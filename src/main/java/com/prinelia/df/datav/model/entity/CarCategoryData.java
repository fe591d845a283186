/*
 * Holds the truck category reply: a success flag, a desc message and a list of id/category pairs.
 * There are no setters or constructors taking values, so the fields are only filled by a parser
 * writing them directly.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the truck category list.
 */
public class CarCategoryData {

    private boolean success;
    private String desc;
    private List<Datas> datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public List<Datas> getDatas() {
        return datas;
    }

    /**
     * One category; its id is kept as a String.
     */
    public static class Datas {

        private String id;
        private String category;

        public String getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }
    }
}
