/*
 * Models one paged list response: a status code and success flag, a description, paging counters
 * and a list of ship rows. The row type implements the picker library's IPickerViewData, so the
 * list can be handed straight to a picker, which shows each row through getPickerViewText. Nothing
 * here checks code or success, reconciles count with datas or fills defaults, so datas stays null
 * until set.
 */
package com.prinelia.df.datav.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The int and boolean fields default to 0 and false when never set, so an unset instance reports
 * success as false and every counter as 0.
 */
public class SelectShipBean {


    /**
     * code : 200
     * count : 1
     * datas : [{"cameraIsNull":0,"centerCameraNo":null,"id":1,"isChoose":0,"leftCameraNo":null,"rightCameraNo":null,"shipType":0,"transportNumber":"顺祥6号"}]
     * desc : 请求成功
     * pageFrom : 1
     * pageSize : 20
     * pages : 0
     * success : true
     */

    private int code;
    private int count;
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    /**
     * The list is stored by reference: setDatas does not copy it and getDatas returns that same
     * list, so a change made on either side is seen by both.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public int getPageFrom() {
        return pageFrom;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One ship row. The three camera number fields are typed Object, so whatever value is assigned
     * is kept as is, and callers must check its runtime type before use.
     */
    public static class DatasBean implements IPickerViewData {

        /**
         * cameraIsNull : 0
         * centerCameraNo : null
         * id : 1
         * isChoose : 0
         * leftCameraNo : null
         * rightCameraNo : null
         * shipType : 0
         * transportNumber : 顺祥6号
         */

        private int cameraIsNull;
        private Object centerCameraNo;
        private int id;
        private int isChoose;
        private Object leftCameraNo;
        private Object rightCameraNo;
        private int shipType;
        private String transportNumber;

        /**
         * An int flag read as given; this class gives no meaning to its values.
         */
        public int getCameraIsNull() {
            return cameraIsNull;
        }

        public Object getCenterCameraNo() {
            return centerCameraNo;
        }

        public int getId() {
            return id;
        }
        /**
         * Supplies the picker row text from transportNumber, so a row with no transport number
         * yields null as its label.
         */
        @Override
        public String getPickerViewText() {
            return transportNumber;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public Object getLeftCameraNo() {
            return leftCameraNo;
        }

        public Object getRightCameraNo() {
            return rightCameraNo;
        }

        public int getShipType() {
            return shipType;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public void setCameraIsNull(int cameraIsNull) {
            this.cameraIsNull = cameraIsNull;
        }

        public void setCenterCameraNo(Object centerCameraNo) {
            this.centerCameraNo = centerCameraNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Any int is accepted; no range is enforced.
         */
        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }

        public void setLeftCameraNo(Object leftCameraNo) {
            this.leftCameraNo = leftCameraNo;
        }

        public void setRightCameraNo(Object rightCameraNo) {
            this.rightCameraNo = rightCameraNo;
        }

        public void setShipType(int shipType) {
            this.shipType = shipType;
        }

        public void setTransportNumber(String transportNumber) {
            this.transportNumber = transportNumber;
        }
    }
}
