/*
 * Holds a paged result of ship records as plain mutable beans. The outer type keeps status and
 * paging values plus a list of DatasBean records, and each record nests camera, GPS, certificate
 * and supplementary-detail beans. No method computes or checks anything: every getter returns its
 * field as it stands and every setter overwrites it. Nested objects and lists are shared by
 * reference, so a change made through one holder shows through every other holder of the same
 * instance. Unset object fields read as null and unset primitives as 0 or false, so callers must
 * null-check before walking a nested list. Only SupplementaryInfoBean and the types nested in it
 * implement Serializable.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one leaves every field at its default until
 * a setter runs; the class is not Serializable, so writing it to an ObjectOutputStream throws
 * NotSerializableException.
 */
public class ShipDetailInfoBean {

    /**
     * Kept apart from success: neither setter touches the other field, so a bean can hold any
     * pairing of the two, and a reader must decide which one to trust.
     */
    private int code;
    /**
     * Nothing here relates count, pages, pageFrom and pageSize to each other or to datas.size();
     * each setter stores what it is given. A caller that derives a page count itself, for example
     * by ceiling division where count 45 and pageSize 20 give 3, must guard pageSize 0, which
     * throws ArithmeticException in int division.
     */
    private int count;
    private String desc;
    private int pages;
    private int pageFrom;
    private int pageSize;
    /**
     * Defaults to false, so a bean whose setSuccess was never called reads as unsuccessful; the
     * boolean getter uses the "is" prefix, so the bean property name is "success".
     */
    private boolean success;
    /**
     * Null until setDatas runs; after that it is the very list the caller passed in, not a copy.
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

    public int getPages() {
        return pages;
    }

    public int getPageFrom() {
        return pageFrom;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean's contents; returns null when no list was ever set.
     */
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

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show up here, and passing null
     * clears the records.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Static nested type, so instances are created without an outer ShipDetailInfoBean. It is not
     * Serializable even though it holds a Serializable SupplementaryInfoBean, so Java
     * serialization of a DatasBean fails with NotSerializableException.
     */
    public static class DatasBean {

        /**
         * Fields typed Object receive no conversion: the getter returns whatever value was stored,
         * and a caller must test and cast it, getting a ClassCastException if the cast target is
         * wrong.
         */
        private Object cameraDevices;
        private Object cameraNames;
        private Object centerCamera;
        /**
         * Held as Object here but as int in SupplementaryInfoBean; the two fields are independent
         * and nothing copies one into the other.
         */
        private Object completeState;
        private String contact;
        private String contactEmail;
        private String contactPhone;
        /**
         * A primitive long that reads 0 when never set, while updateTime is an Object that reads
         * null, so the unset cases of the two differ.
         */
        private long createTime;
        private Object createUser;
        private Object dwbId;
        private Object dwbName;
        private Object fleetId;
        private Object gpsDevices;
        private String gpsNames;
        /**
         * Reads 0 when never set, which cannot be told apart from a real id of 0.
         */
        private int id;
        private Object isDelete;
        /**
         * Left and right cameras use two separate classes with the same fields, so a
         * LeftCameraBean cannot be passed to setRightCamera or the reverse; moving data between
         * them means copying field by field.
         */
        private LeftCameraBean leftCamera;
        /**
         * Kept as text; nothing here parses it, so arithmetic needs a caller-side parse, which
         * throws NumberFormatException on non-numeric text.
         */
        private String loadingTons;
        /**
         * SupplementaryInfoBean has its own mmsi field as well; setting one never updates the
         * other, so the two can disagree.
         */
        private String mmsi;
        private String rejectReason;
        private RightCameraBean rightCamera;
        private Object sharePhone;
        private String shipperNames;
        /**
         * Stored as a raw int with no range check; any value, including negatives, is accepted.
         */
        private int state;
        private SupplementaryInfoBean supplementaryInfo;
        private Object tenant;
        private String transportCode;
        /**
         * Duplicated in SupplementaryInfoBean.transportNumber, and the two are not kept in sync.
         */
        private String transportNumber;
        private String transportType;
        private String transportTypeName;
        private Object updateTime;
        private Object updateUser;
        private String yid;
        private String yname;
        private Object yytId;
        private Object yytName;
        private Object zid;
        private Object zname;
        private List<GpsMapBean> gpsMap;
        /**
         * The element type resolves to DatasBean's own ShipOwnershipRegistrationCertificateBean,
         * the non-Serializable one declared in DatasBean, not the Serializable class of the same
         * simple name inside SupplementaryInfoBean.
         */
        private List<ShipOwnershipRegistrationCertificateBean> shipOwnershipRegistrationCertificate;
        /**
         * Elements are boxed Integers and may be null; unboxing a null element into an int throws
         * NullPointerException.
         */
        private List<Integer> shipperTenants;

        public Object getCameraDevices() {
            return cameraDevices;
        }

        public Object getCameraNames() {
            return cameraNames;
        }

        public Object getCenterCamera() {
            return centerCamera;
        }

        public Object getCompleteState() {
            return completeState;
        }

        public String getContact() {
            return contact;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public Object getDwbId() {
            return dwbId;
        }

        public Object getDwbName() {
            return dwbName;
        }

        public Object getFleetId() {
            return fleetId;
        }

        public Object getGpsDevices() {
            return gpsDevices;
        }

        public String getGpsNames() {
            return gpsNames;
        }

        public int getId() {
            return id;
        }

        /**
         * The getter is named getIsDelete, so under JavaBean naming the property name is
         * "isDelete" and the value is whatever Object was stored.
         */
        public Object getIsDelete() {
            return isDelete;
        }

        public LeftCameraBean getLeftCamera() {
            return leftCamera;
        }

        public String getLoadingTons() {
            return loadingTons;
        }

        public String getMmsi() {
            return mmsi;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public RightCameraBean getRightCamera() {
            return rightCamera;
        }

        public Object getSharePhone() {
            return sharePhone;
        }

        public String getShipperNames() {
            return shipperNames;
        }

        public int getState() {
            return state;
        }

        public SupplementaryInfoBean getSupplementaryInfo() {
            return supplementaryInfo;
        }

        public Object getTenant() {
            return tenant;
        }

        public String getTransportCode() {
            return transportCode;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public String getTransportType() {
            return transportType;
        }

        public String getTransportTypeName() {
            return transportTypeName;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public String getYid() {
            return yid;
        }

        public String getYname() {
            return yname;
        }

        public Object getYytId() {
            return yytId;
        }

        public Object getYytName() {
            return yytName;
        }

        public Object getZid() {
            return zid;
        }

        public Object getZname() {
            return zname;
        }

        public List<GpsMapBean> getGpsMap() {
            return gpsMap;
        }

        /**
         * Returns the list of the DatasBean-level certificate type, so code that handles
         * SupplementaryInfoBean's certificate list cannot take this result without conversion.
         */
        public List<ShipOwnershipRegistrationCertificateBean> getShipOwnershipRegistrationCertificate() {
            return shipOwnershipRegistrationCertificate;
        }

        public List<Integer> getShipperTenants() {
            return shipperTenants;
        }

        public void setCameraDevices(Object cameraDevices) {
            this.cameraDevices = cameraDevices;
        }

        public void setCameraNames(Object cameraNames) {
            this.cameraNames = cameraNames;
        }

        public void setCenterCamera(Object centerCamera) {
            this.centerCamera = centerCamera;
        }

        public void setCompleteState(Object completeState) {
            this.completeState = completeState;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public void setDwbId(Object dwbId) {
            this.dwbId = dwbId;
        }

        public void setDwbName(Object dwbName) {
            this.dwbName = dwbName;
        }

        public void setFleetId(Object fleetId) {
            this.fleetId = fleetId;
        }

        public void setGpsDevices(Object gpsDevices) {
            this.gpsDevices = gpsDevices;
        }

        public void setGpsNames(String gpsNames) {
            this.gpsNames = gpsNames;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public void setLeftCamera(LeftCameraBean leftCamera) {
            this.leftCamera = leftCamera;
        }

        public void setLoadingTons(String loadingTons) {
            this.loadingTons = loadingTons;
        }

        public void setMmsi(String mmsi) {
            this.mmsi = mmsi;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public void setRightCamera(RightCameraBean rightCamera) {
            this.rightCamera = rightCamera;
        }

        public void setSharePhone(Object sharePhone) {
            this.sharePhone = sharePhone;
        }

        public void setShipperNames(String shipperNames) {
            this.shipperNames = shipperNames;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSupplementaryInfo(SupplementaryInfoBean supplementaryInfo) {
            this.supplementaryInfo = supplementaryInfo;
        }

        public void setTenant(Object tenant) {
            this.tenant = tenant;
        }

        public void setTransportCode(String transportCode) {
            this.transportCode = transportCode;
        }

        public void setTransportNumber(String transportNumber) {
            this.transportNumber = transportNumber;
        }

        public void setTransportType(String transportType) {
            this.transportType = transportType;
        }

        public void setTransportTypeName(String transportTypeName) {
            this.transportTypeName = transportTypeName;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public void setYid(String yid) {
            this.yid = yid;
        }

        public void setYname(String yname) {
            this.yname = yname;
        }

        public void setYytId(Object yytId) {
            this.yytId = yytId;
        }

        public void setYytName(Object yytName) {
            this.yytName = yytName;
        }

        public void setZid(Object zid) {
            this.zid = zid;
        }

        public void setZname(Object zname) {
            this.zname = zname;
        }

        public void setGpsMap(List<GpsMapBean> gpsMap) {
            this.gpsMap = gpsMap;
        }

        /**
         * Accepts only lists of the DatasBean-level certificate type; a List of
         * SupplementaryInfoBean's same-named type does not compile here, so moving certificates
         * across means building new instances.
         */
        public void setShipOwnershipRegistrationCertificate(List<ShipOwnershipRegistrationCertificateBean> shipOwnershipRegistrationCertificate) {
            this.shipOwnershipRegistrationCertificate = shipOwnershipRegistrationCertificate;
        }

        public void setShipperTenants(List<Integer> shipperTenants) {
            this.shipperTenants = shipperTenants;
        }

        /**
         * A plain holder with no link to RightCameraBean; it is not Serializable.
         */
        public static class LeftCameraBean {

            /**
             * deviceName and device_name are two separate fields with separate accessors; setting
             * one leaves the other unchanged, and the snake_case pair keeps the underscore in its
             * bean property name.
             */
            private String deviceName;
            private String device_name;
            private int id;
            /**
             * Stored as a raw int with no range check.
             */
            private int useStatus;

            public String getDeviceName() {
                return deviceName;
            }

            public String getDevice_name() {
                return device_name;
            }

            public int getId() {
                return id;
            }

            public int getUseStatus() {
                return useStatus;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUseStatus(int useStatus) {
                this.useStatus = useStatus;
            }
        }

        /**
         * Same fields as LeftCameraBean but a distinct type, so instances of the two cannot be
         * assigned to each other.
         */
        public static class RightCameraBean {

            private String deviceName;
            private String device_name;
            private int id;
            private int useStatus;

            public String getDeviceName() {
                return deviceName;
            }

            public String getDevice_name() {
                return device_name;
            }

            public int getId() {
                return id;
            }

            public int getUseStatus() {
                return useStatus;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUseStatus(int useStatus) {
                this.useStatus = useStatus;
            }
        }

        /**
         * Serializable while its enclosing DatasBean is not. With no serialVersionUID declared,
         * the id is computed from the class's structure, so adding, removing or retyping a field
         * changes it and streams written before the change stop deserializing.
         */
        public static class SupplementaryInfoBean implements Serializable {

            private int completeState;
            /**
             * Dates here are plain strings that are never parsed or checked, so their format is
             * whatever the setter received.
             */
            private String completionDate;
            /**
             * The size and tonnage values in this class are stored as text too; a caller that
             * compares them numerically must parse them first.
             */
            private String depth;
            private String formerName;
            private int id;
            private String imo;
            /**
             * isComple and completeState are separate int fields with no rule tying them together;
             * both read 0 when unset.
             */
            private int isComple;
            private String length;
            private String manufacturer;
            private String mmsi;
            private String netTons;
            private String rebuildDate;
            private String rebuildManufacturer;
            private String registryPort;
            private String registryPortName;
            private String shipCallSign;
            private String shipOwnerName;
            private String shipOwnerType;
            /**
             * Held as Object; for this bean to serialize, the runtime value must itself be
             * Serializable, or writeObject throws NotSerializableException.
             */
            private Object shipType;
            private Object shipTypeName;
            private String totalTons;
            /**
             * Stored as given; nothing here checks it against the enclosing DatasBean's id.
             */
            private int transportId;
            private String transportIdentifyCode;
            private String transportNumber;
            private String width;
            /**
             * The list fields are typed by the List interface, so Java serialization works only if
             * each stored list object and its elements are serializable at runtime.
             */
            private List<IdentityCardPhotoBackBean> identityCardPhotoBack;
            private List<IdentityCardPhotoFrontBean> identityCardPhotoFront;
            private List<OtherUrlBean> otherUrl;
            private List<ShipOperationCertificateBean> shipOperationCertificate;
            /**
             * Inside this class the simple name resolves to its own nested, Serializable
             * ShipOwnershipRegistrationCertificateBean, which shadows the DatasBean-level class of
             * the same name.
             */
            private List<ShipOwnershipRegistrationCertificateBean> shipOwnershipRegistrationCertificate;
            private List<SignedUrlBean> signedUrl;

            public int getCompleteState() {
                return completeState;
            }

            public String getCompletionDate() {
                return completionDate;
            }

            public String getDepth() {
                return depth;
            }

            public String getFormerName() {
                return formerName;
            }

            public int getId() {
                return id;
            }

            public String getImo() {
                return imo;
            }

            public int getIsComple() {
                return isComple;
            }

            public String getLength() {
                return length;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public String getMmsi() {
                return mmsi;
            }

            public String getNetTons() {
                return netTons;
            }

            public String getRebuildDate() {
                return rebuildDate;
            }

            public String getRebuildManufacturer() {
                return rebuildManufacturer;
            }

            public String getRegistryPort() {
                return registryPort;
            }

            public String getRegistryPortName() {
                return registryPortName;
            }

            public String getShipCallSign() {
                return shipCallSign;
            }

            public String getShipOwnerName() {
                return shipOwnerName;
            }

            public String getShipOwnerType() {
                return shipOwnerType;
            }

            public Object getShipType() {
                return shipType;
            }

            public Object getShipTypeName() {
                return shipTypeName;
            }

            public String getTotalTons() {
                return totalTons;
            }

            public int getTransportId() {
                return transportId;
            }

            public String getTransportIdentifyCode() {
                return transportIdentifyCode;
            }

            public String getTransportNumber() {
                return transportNumber;
            }

            public String getWidth() {
                return width;
            }

            public List<IdentityCardPhotoBackBean> getIdentityCardPhotoBack() {
                return identityCardPhotoBack;
            }

            public List<IdentityCardPhotoFrontBean> getIdentityCardPhotoFront() {
                return identityCardPhotoFront;
            }

            public List<OtherUrlBean> getOtherUrl() {
                return otherUrl;
            }

            public List<ShipOperationCertificateBean> getShipOperationCertificate() {
                return shipOperationCertificate;
            }

            public List<ShipOwnershipRegistrationCertificateBean> getShipOwnershipRegistrationCertificate() {
                return shipOwnershipRegistrationCertificate;
            }

            public List<SignedUrlBean> getSignedUrl() {
                return signedUrl;
            }

            public void setCompleteState(int completeState) {
                this.completeState = completeState;
            }

            public void setCompletionDate(String completionDate) {
                this.completionDate = completionDate;
            }

            public void setDepth(String depth) {
                this.depth = depth;
            }

            public void setFormerName(String formerName) {
                this.formerName = formerName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImo(String imo) {
                this.imo = imo;
            }

            public void setIsComple(int isComple) {
                this.isComple = isComple;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public void setMmsi(String mmsi) {
                this.mmsi = mmsi;
            }

            public void setNetTons(String netTons) {
                this.netTons = netTons;
            }

            public void setRebuildDate(String rebuildDate) {
                this.rebuildDate = rebuildDate;
            }

            public void setRebuildManufacturer(String rebuildManufacturer) {
                this.rebuildManufacturer = rebuildManufacturer;
            }

            public void setRegistryPort(String registryPort) {
                this.registryPort = registryPort;
            }

            public void setRegistryPortName(String registryPortName) {
                this.registryPortName = registryPortName;
            }

            public void setShipCallSign(String shipCallSign) {
                this.shipCallSign = shipCallSign;
            }

            public void setShipOwnerName(String shipOwnerName) {
                this.shipOwnerName = shipOwnerName;
            }

            public void setShipOwnerType(String shipOwnerType) {
                this.shipOwnerType = shipOwnerType;
            }

            public void setShipType(Object shipType) {
                this.shipType = shipType;
            }

            public void setShipTypeName(Object shipTypeName) {
                this.shipTypeName = shipTypeName;
            }

            public void setTotalTons(String totalTons) {
                this.totalTons = totalTons;
            }

            public void setTransportId(int transportId) {
                this.transportId = transportId;
            }

            public void setTransportIdentifyCode(String transportIdentifyCode) {
                this.transportIdentifyCode = transportIdentifyCode;
            }

            public void setTransportNumber(String transportNumber) {
                this.transportNumber = transportNumber;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public void setIdentityCardPhotoBack(List<IdentityCardPhotoBackBean> identityCardPhotoBack) {
                this.identityCardPhotoBack = identityCardPhotoBack;
            }

            public void setIdentityCardPhotoFront(List<IdentityCardPhotoFrontBean> identityCardPhotoFront) {
                this.identityCardPhotoFront = identityCardPhotoFront;
            }

            public void setOtherUrl(List<OtherUrlBean> otherUrl) {
                this.otherUrl = otherUrl;
            }

            public void setShipOperationCertificate(List<ShipOperationCertificateBean> shipOperationCertificate) {
                this.shipOperationCertificate = shipOperationCertificate;
            }

            public void setShipOwnershipRegistrationCertificate(List<ShipOwnershipRegistrationCertificateBean> shipOwnershipRegistrationCertificate) {
                this.shipOwnershipRegistrationCertificate = shipOwnershipRegistrationCertificate;
            }

            public void setSignedUrl(List<SignedUrlBean> signedUrl) {
                this.signedUrl = signedUrl;
            }

            /**
             * Six nested types in this class share the same name/url shape but stay distinct, so a
             * list of one cannot be stored in a field declared for another.
             */
            public static class IdentityCardPhotoBackBean implements Serializable {

                private String name;
                /**
                 * Stored as a String; no URL parsing or validation happens here, so malformed text
                 * is kept unchanged.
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

            public static class OtherUrlBean implements Serializable {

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

            public static class ShipOperationCertificateBean implements Serializable {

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

            /**
             * Serializable, and a different class from the DatasBean-level
             * ShipOwnershipRegistrationCertificateBean; instances of one are not instances of the
             * other.
             */
            public static class ShipOwnershipRegistrationCertificateBean implements Serializable {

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

            public static class SignedUrlBean implements Serializable {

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

        /**
         * Not Serializable; its accessors keep snake_case names, so its bean properties are
         * "device_name" and "group_id".
         */
        public static class GpsMapBean {

            private String device_name;
            /**
             * A raw int that reads 0 when unset, which is indistinguishable from a real group_id
             * of 0.
             */
            private int group_id;
            private int id;

            public String getDevice_name() {
                return device_name;
            }

            public int getGroup_id() {
                return group_id;
            }

            public int getId() {
                return id;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * The DatasBean-level certificate type used by
         * DatasBean.shipOwnershipRegistrationCertificate; unlike its same-named counterpart in
         * SupplementaryInfoBean it does not implement Serializable.
         */
        public static class ShipOwnershipRegistrationCertificateBean {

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
