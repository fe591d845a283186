/*
 * Models the index reply, which fills the home page in one call. datas combines a goods list
 * (reusing GoodsBean.DatasBean), a card of order counts and the app banners. CardBean splits its
 * counts into public and assign orders, and each side has a has-flag next to its counts.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the index page: goods list, order card and banners.
 */
public class IndexBean {

    private boolean success;
    private String desc;
    private DatasBean datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<GoodsBean.DatasBean> list;
        private CardBean card;
        /**
         * Banners use the same BannerData type as the other home page lists.
         */
        private List<BannerData> appBanner;

        public List<GoodsBean.DatasBean> getList() {
            return list;
        }

        public CardBean getCard() {
            return card;
        }

        public List<BannerData> getAppBanner() {
            return appBanner;
        }
    }

    public static class CardBean {

        /**
         * The has-flags are primitive booleans and the counts are ints. A missing card field reads
         * false or 0, so it looks the same as an empty one.
         */
        private boolean hasOrderPublic;
        private boolean hasOrderAssign;
        private int orderPublicProcessing;
        private int orderPublicCompleted;
        /**
         * Only the public side has a deleted count; the assign side has processing and completed
         * only.
         */
        private int orderPublicIsDelete;
        private int orderAssignProcessing;
        private int orderAssignCompleted;

        public boolean getHasOrderPublic() {
            return hasOrderPublic;
        }

        public boolean getHasOrderAssign() {
            return hasOrderAssign;
        }

        public int getOrderPublicProcessing() {
            return orderPublicProcessing;
        }

        public int getOrderPublicCompleted() {
            return orderPublicCompleted;
        }

        public int getOrderPublicIsDelete() {
            return orderPublicIsDelete;
        }

        public int getOrderAssignProcessing() {
            return orderAssignProcessing;
        }

        public int getOrderAssignCompleted() {
            return orderAssignCompleted;
        }
    }
}
