/*
 * Models a counts reply: datas holds one int per state, from waiting orders to deleted. Each count
 * is a primitive int, so an absent value reads 0, not null. The class keeps no total; a caller
 * that needs one adds the fields itself.
 */
package com.prinelia.df.datav.model.entity;

/**
 * Reply of the pallet and waybill state counts.
 */
public class GoodsCountBean {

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

        private int waitOrders;
        private int processing;
        private int refused;
        private int waitConfirm;
        private int pendingSettle;
        private int completed;
        private int isDelete;

        public int getWaitOrders() {
            return waitOrders;
        }

        public int getProcessing() {
            return processing;
        }

        public int getRefused() {
            return refused;
        }

        public int getWaitConfirm() {
            return waitConfirm;
        }

        public int getPendingSettle() {
            return pendingSettle;
        }

        public int getCompleted() {
            return completed;
        }

        public int getIsDelete() {
            return isDelete;
        }
    }
}
