/*
 * Holds a paged result in plain mutable objects with no logic of their own. An outer envelope
 * (code, count, desc, paging numbers, success flag) wraps a DatasBean, which pairs a CountBean of
 * per-state tallies with a list of ListBean records. Each getter returns the stored field and each
 * setter overwrites it, so nothing is checked, derived or copied on the way. Primitive fields read
 * 0 or false until set, and object fields read null. Only ListBean and its two photo types
 * implement Serializable; the envelope, DatasBean and CountBean do not.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled
 * field by field through the setters.
 */
public class UserAuthBean {

    /**
     * The status code is stored as given, and this class gives no meaning to any value; a code
     * that is never set reads 0.
     */
    private int code;
    /**
     * Nothing ties count to the size of the list inside DatasBean, so the two can hold different
     * numbers.
     */
    private int count;
    /**
     * datas is null until setDatas is called, so callers must check it before calling getCount or
     * getList on it.
     */
    private DatasBean datas;
    private String desc;
    /**
     * The paging numbers are stored independently. pages is not computed from count and pageSize
     * here: with count 45 and pageSize 20, pages stays at whatever was set rather than becoming 3.
     */
    private int pageFrom;
    private int pageSize;
    private int pages;
    /**
     * success is separate from code, and neither is derived from the other; it reads false until
     * set.
     */
    private boolean success;


    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the same DatasBean instance that the field holds, so changes made through it are
     * seen by every holder of this envelope.
     */
    public DatasBean getDatas() {
        return datas;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stores the reference exactly as given, including null.
     */
    public void setDatas(DatasBean datas) {
        this.datas = datas;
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

    /**
     * DatasBean is not Serializable, so among the payload types only the ListBean elements can go
     * through Java serialization on their own.
     */
    public static class DatasBean {

        private CountBean count;
        /**
         * The records list is kept by reference and is null until set; no method here puts an
         * empty list in its place.
         */
        private List<ListBean> list;

        public CountBean getCount() {
            return count;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing elements
         * through the result changes this bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list show up
         * here too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Holds one int per review state plus total. Nothing here sums the state fields: with pass
         * set to 3, reject set to 2 and total never set, getTotal still returns 0.
         */
        public static class CountBean {

            /**
             * Every counter defaults to 0 when absent and accepts any int, including negatives,
             * because the setters do no range checks.
             */
            private int moding;
            private int noAudit;
            private int pass;
            private int recheckPass;
            private int recheckReject;
            private int reject;
            private int total;

            public int getModing() {
                return moding;
            }

            public int getNoAudit() {
                return noAudit;
            }

            public int getPass() {
                return pass;
            }

            public int getRecheckPass() {
                return recheckPass;
            }

            public int getRecheckReject() {
                return recheckReject;
            }

            public int getReject() {
                return reject;
            }

            public int getTotal() {
                return total;
            }

            public void setModing(int moding) {
                this.moding = moding;
            }

            public void setNoAudit(int noAudit) {
                this.noAudit = noAudit;
            }

            public void setPass(int pass) {
                this.pass = pass;
            }

            public void setRecheckPass(int recheckPass) {
                this.recheckPass = recheckPass;
            }

            public void setRecheckReject(int recheckReject) {
                this.recheckReject = recheckReject;
            }

            public void setReject(int reject) {
                this.reject = reject;
            }

            /**
             * Overwrites total without comparing it against the per-state counters.
             */
            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * One record of the list. Because it implements Serializable, every value stored in it,
         * including the values in Object-typed fields, must itself be serializable for Java
         * serialization of the record to succeed.
         */
        public static class ListBean implements Serializable {

            /**
             * Object-typed fields such as this one accept any value, and their getters return it
             * untyped, so callers must check the runtime type and cast it themselves.
             */
            private Object applicantUserName;
            private String applicantUserPhone;
            private Object areaName;
            private String bankAccount;
            private String bankDeposit;
            /**
             * bankType and bankTypeName are stored separately, and nothing here keeps the number
             * and the text consistent with each other.
             */
            private int bankType;
            private String bankTypeName;
            private Object bankcardInfo;
            private String belongToArea;
            /**
             * businessLicensePhoto is declared with the IdentityCardPhotoFrontBean type, so it
             * carries the same name and url pair as the front identity-card photo.
             */
            private IdentityCardPhotoFrontBean businessLicensePhoto;
            private String businessType;
            private String certificateType;
            private Object crBankNo;
            /**
             * createTime and updateTime are long, while registTime and examineTime are Object, so
             * only the first two can be read as numbers without a cast.
             */
            private long createTime;
            private Object createUser;
            /**
             * Both settlement formulas are stored as text; nothing here parses or evaluates them.
             */
            private String downstreamPriceSettlementFormula;
            /**
             * driverId, id, shipOwnerId and userId are primitive ints, so an unset id reads 0 and
             * cannot be told apart from an explicit 0.
             */
            private int driverId;
            private Object driverList;
            private Object driverNameList;
            private Object examineTime;
            private int id;
            private String identityCardNum;
            private IdentityCardPhotoBackBean identityCardPhotoBack;
            private IdentityCardPhotoFrontBean identityCardPhotoFront;
            private String invoiceRecipient;
            private String invoiceTitle;
            private Object isDelete;
            /**
             * isEnable is a boxed Integer, so unlike the int fields it can be null. Unboxing a
             * null result of getIsEnable into an int throws NullPointerException.
             */
            private Integer isEnable;
            private int isShip;
            private Object legalPerson;
            /**
             * memberFirstNum, memberNum and memberSecondNum are independent Strings; none of them
             * is built from the others.
             */
            private String memberFirstNum;
            private String memberName;
            private String memberNum;
            private String memberSecondNum;
            private String memberState;
            private String phone;
            private String platformCompanyCode;
            private String platformCompanyName;
            private String profilePhoto;
            private String recipientAddress;
            private String recipientPhone;
            private Object refuseReason;
            private String registAddress;
            private String registPhone;
            private Object registTime;
            private String registType;
            private String registrationType;
            private Object roadTransportPermitNum;
            private Object roadTransportPermitPhoto;
            private String settlementFormula;
            private Object ship56Remark;
            private int ship56State;
            /**
             * shipAppState is boxed and can hold null, unlike the int ship56State above it; two
             * setter overloads both write this field.
             */
            private Integer shipAppState;
            private int shipOwnerId;
            private String taxpayerIdentificationNum;
            private Object tenant;
            /**
             * type is a primitive int and reads 0 when unset; the class attaches no meaning to its
             * values.
             */
            private int type;
            private Object unifiedSocietyCreditNumber;
            private long updateTime;
            private Object updateUser;
            private String updateUserName;
            private int userId;
            private Object vehicleList;
            private Object vehicleNameList;

            public Object getApplicantUserName() {
                return applicantUserName;
            }

            public String getApplicantUserPhone() {
                return applicantUserPhone;
            }

            public Object getAreaName() {
                return areaName;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public String getBankDeposit() {
                return bankDeposit;
            }

            public int getBankType() {
                return bankType;
            }

            public String getBankTypeName() {
                return bankTypeName;
            }

            public Object getBankcardInfo() {
                return bankcardInfo;
            }

            public String getBelongToArea() {
                return belongToArea;
            }

            /**
             * Returns the stored photo object itself, so setting its name or url through the
             * result changes this record.
             */
            public IdentityCardPhotoFrontBean getBusinessLicensePhoto() {
                return businessLicensePhoto;
            }

            public String getBusinessType() {
                return businessType;
            }

            public String getCertificateType() {
                return certificateType;
            }

            public Object getCrBankNo() {
                return crBankNo;
            }

            public long getCreateTime() {
                return createTime;
            }

            public Object getCreateUser() {
                return createUser;
            }

            public String getDownstreamPriceSettlementFormula() {
                return downstreamPriceSettlementFormula;
            }

            public int getDriverId() {
                return driverId;
            }

            public Object getDriverList() {
                return driverList;
            }

            public Object getDriverNameList() {
                return driverNameList;
            }

            public Object getExamineTime() {
                return examineTime;
            }

            public int getId() {
                return id;
            }

            /**
             * Kept as a String, so any leading zeros or letters stay exactly as set.
             */
            public String getIdentityCardNum() {
                return identityCardNum;
            }

            public IdentityCardPhotoBackBean getIdentityCardPhotoBack() {
                return identityCardPhotoBack;
            }

            public IdentityCardPhotoFrontBean getIdentityCardPhotoFront() {
                return identityCardPhotoFront;
            }

            public String getInvoiceRecipient() {
                return invoiceRecipient;
            }

            public String getInvoiceTitle() {
                return invoiceTitle;
            }

            public Object getIsDelete() {
                return isDelete;
            }

            /**
             * May return null; assign the result to an Integer or check it before using it as an
             * int.
             */
            public Integer getIsEnable() {
                return isEnable;
            }

            public int getIsShip() {
                return isShip;
            }

            public Object getLegalPerson() {
                return legalPerson;
            }

            public String getMemberFirstNum() {
                return memberFirstNum;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberNum() {
                return memberNum;
            }

            public String getMemberSecondNum() {
                return memberSecondNum;
            }

            public String getMemberState() {
                return memberState;
            }

            public String getPhone() {
                return phone;
            }

            public String getPlatformCompanyCode() {
                return platformCompanyCode;
            }

            public String getPlatformCompanyName() {
                return platformCompanyName;
            }

            public String getProfilePhoto() {
                return profilePhoto;
            }

            public String getRecipientAddress() {
                return recipientAddress;
            }

            public String getRecipientPhone() {
                return recipientPhone;
            }

            public Object getRefuseReason() {
                return refuseReason;
            }

            public String getRegistAddress() {
                return registAddress;
            }

            public String getRegistPhone() {
                return registPhone;
            }

            public Object getRegistTime() {
                return registTime;
            }

            public String getRegistType() {
                return registType;
            }

            public String getRegistrationType() {
                return registrationType;
            }

            public Object getRoadTransportPermitNum() {
                return roadTransportPermitNum;
            }

            public Object getRoadTransportPermitPhoto() {
                return roadTransportPermitPhoto;
            }

            public String getSettlementFormula() {
                return settlementFormula;
            }

            public Object getShip56Remark() {
                return ship56Remark;
            }

            public int getShip56State() {
                return ship56State;
            }

            /**
             * May return null, so the same unboxing caution as for getIsEnable applies.
             */
            public Integer getShipAppState() {
                return shipAppState;
            }

            public int getShipOwnerId() {
                return shipOwnerId;
            }

            public String getTaxpayerIdentificationNum() {
                return taxpayerIdentificationNum;
            }

            public Object getTenant() {
                return tenant;
            }

            public int getType() {
                return type;
            }

            public Object getUnifiedSocietyCreditNumber() {
                return unifiedSocietyCreditNumber;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            public String getUpdateUserName() {
                return updateUserName;
            }

            public int getUserId() {
                return userId;
            }

            public Object getVehicleList() {
                return vehicleList;
            }

            public Object getVehicleNameList() {
                return vehicleNameList;
            }

            public void setApplicantUserName(Object applicantUserName) {
                this.applicantUserName = applicantUserName;
            }

            public void setApplicantUserPhone(String applicantUserPhone) {
                this.applicantUserPhone = applicantUserPhone;
            }

            public void setAreaName(Object areaName) {
                this.areaName = areaName;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }

            public void setBankDeposit(String bankDeposit) {
                this.bankDeposit = bankDeposit;
            }

            public void setBankType(int bankType) {
                this.bankType = bankType;
            }

            public void setBankTypeName(String bankTypeName) {
                this.bankTypeName = bankTypeName;
            }

            public void setBankcardInfo(Object bankcardInfo) {
                this.bankcardInfo = bankcardInfo;
            }

            public void setBelongToArea(String belongToArea) {
                this.belongToArea = belongToArea;
            }

            public void setBusinessLicensePhoto(IdentityCardPhotoFrontBean businessLicensePhoto) {
                this.businessLicensePhoto = businessLicensePhoto;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public void setCertificateType(String certificateType) {
                this.certificateType = certificateType;
            }

            public void setCrBankNo(Object crBankNo) {
                this.crBankNo = crBankNo;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(Object createUser) {
                this.createUser = createUser;
            }

            public void setDownstreamPriceSettlementFormula(String downstreamPriceSettlementFormula) {
                this.downstreamPriceSettlementFormula = downstreamPriceSettlementFormula;
            }

            public void setDriverId(int driverId) {
                this.driverId = driverId;
            }

            public void setDriverList(Object driverList) {
                this.driverList = driverList;
            }

            public void setDriverNameList(Object driverNameList) {
                this.driverNameList = driverNameList;
            }

            public void setExamineTime(Object examineTime) {
                this.examineTime = examineTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdentityCardNum(String identityCardNum) {
                this.identityCardNum = identityCardNum;
            }

            public void setIdentityCardPhotoBack(IdentityCardPhotoBackBean identityCardPhotoBack) {
                this.identityCardPhotoBack = identityCardPhotoBack;
            }

            public void setIdentityCardPhotoFront(IdentityCardPhotoFrontBean identityCardPhotoFront) {
                this.identityCardPhotoFront = identityCardPhotoFront;
            }

            public void setInvoiceRecipient(String invoiceRecipient) {
                this.invoiceRecipient = invoiceRecipient;
            }

            public void setInvoiceTitle(String invoiceTitle) {
                this.invoiceTitle = invoiceTitle;
            }

            public void setIsDelete(Object isDelete) {
                this.isDelete = isDelete;
            }

            public void setIsEnable(Integer isEnable) {
                this.isEnable = isEnable;
            }

            public void setIsShip(int isShip) {
                this.isShip = isShip;
            }

            public void setLegalPerson(Object legalPerson) {
                this.legalPerson = legalPerson;
            }

            public void setMemberFirstNum(String memberFirstNum) {
                this.memberFirstNum = memberFirstNum;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setMemberNum(String memberNum) {
                this.memberNum = memberNum;
            }

            public void setMemberSecondNum(String memberSecondNum) {
                this.memberSecondNum = memberSecondNum;
            }

            public void setMemberState(String memberState) {
                this.memberState = memberState;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPlatformCompanyCode(String platformCompanyCode) {
                this.platformCompanyCode = platformCompanyCode;
            }

            public void setPlatformCompanyName(String platformCompanyName) {
                this.platformCompanyName = platformCompanyName;
            }

            public void setProfilePhoto(String profilePhoto) {
                this.profilePhoto = profilePhoto;
            }

            public void setRecipientAddress(String recipientAddress) {
                this.recipientAddress = recipientAddress;
            }

            public void setRecipientPhone(String recipientPhone) {
                this.recipientPhone = recipientPhone;
            }

            public void setRefuseReason(Object refuseReason) {
                this.refuseReason = refuseReason;
            }

            public void setRegistAddress(String registAddress) {
                this.registAddress = registAddress;
            }

            public void setRegistPhone(String registPhone) {
                this.registPhone = registPhone;
            }

            public void setRegistTime(Object registTime) {
                this.registTime = registTime;
            }

            public void setRegistType(String registType) {
                this.registType = registType;
            }

            public void setRegistrationType(String registrationType) {
                this.registrationType = registrationType;
            }

            public void setRoadTransportPermitNum(Object roadTransportPermitNum) {
                this.roadTransportPermitNum = roadTransportPermitNum;
            }

            public void setRoadTransportPermitPhoto(Object roadTransportPermitPhoto) {
                this.roadTransportPermitPhoto = roadTransportPermitPhoto;
            }

            public void setSettlementFormula(String settlementFormula) {
                this.settlementFormula = settlementFormula;
            }

            public void setShip56Remark(Object ship56Remark) {
                this.ship56Remark = ship56Remark;
            }

            public void setShip56State(int ship56State) {
                this.ship56State = ship56State;
            }

            /**
             * This int overload boxes its argument into the Integer field, so after it runs
             * getShipAppState does not return null. A call with a plain int argument resolves to
             * this overload.
             */
            public void setShipAppState(int shipAppState) {
                this.shipAppState = shipAppState;
            }

            public void setShipOwnerId(int shipOwnerId) {
                this.shipOwnerId = shipOwnerId;
            }

            public void setTaxpayerIdentificationNum(String taxpayerIdentificationNum) {
                this.taxpayerIdentificationNum = taxpayerIdentificationNum;
            }

            public void setTenant(Object tenant) {
                this.tenant = tenant;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnifiedSocietyCreditNumber(Object unifiedSocietyCreditNumber) {
                this.unifiedSocietyCreditNumber = unifiedSocietyCreditNumber;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }

            public void setUpdateUserName(String updateUserName) {
                this.updateUserName = updateUserName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setVehicleList(Object vehicleList) {
                this.vehicleList = vehicleList;
            }

            public void setVehicleNameList(Object vehicleNameList) {
                this.vehicleNameList = vehicleNameList;
            }

            /**
             * This Integer overload is the only way to store null in shipAppState, because null
             * cannot be passed to the int overload. A call with an Integer argument resolves here.
             */
            public void setShipAppState(Integer shipAppState) {
                this.shipAppState = shipAppState;
            }

            /**
             * IdentityCardPhotoBackBean and IdentityCardPhotoFrontBean have the same two String
             * fields but are separate types, so one cannot be assigned where the other is
             * expected.
             */
            public static class IdentityCardPhotoBackBean implements Serializable {

                private String name;
                /**
                 * url is kept as a plain String; nothing here checks its form or fetches it.
                 */
                private String url;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Serializable so it can be serialized together with its enclosing ListBean; it is
             * also the declared type of businessLicensePhoto.
             */
            public static class IdentityCardPhotoFrontBean implements Serializable {

                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }


        }
    }
}
