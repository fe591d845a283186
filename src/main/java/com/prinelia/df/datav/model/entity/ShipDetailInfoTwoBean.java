/*
 * Holds one paged response about ships. The outer object carries status and paging values (code,
 * count, desc, pageFrom, pageSize, pages, success) and a datas list of DatasBean records, and each
 * record nests camera, GPS, supplementary-info and certificate sub-objects. Every class here is a
 * plain mutable holder: getters return the stored field and setters store the given value as is,
 * with no validation, conversion or copying, so a caller that edits a list returned by a getter
 * edits the bean itself. Nothing ties count or pages to the size of datas; each is set on its own
 * and they can disagree. Only SupplementaryInfoBean and the classes nested in it implement
 * Serializable.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

public class ShipDetailInfoTwoBean {

    /**
     * The primitive status and paging fields start at 0, and success starts at false, until their
     * setters run. A bean that was never filled therefore reads as code 0 and count 0 with success
     * false, which cannot be told apart from those values being set explicitly.
     */
    private int code;
    private int count;
    /**
     * desc has no default text and stays null until setDesc is called.
     */
    private String desc;
    private int pageFrom;
    private int pageSize;
    private int pages;
    private boolean success;
    /**
     * datas starts as null, not as an empty list, so getDatas returns null until setDatas is
     * called and callers that iterate it must check for null first.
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

    /**
     * Returns the stored list reference itself, so adding or removing elements through it changes
     * this bean's contents directly.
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
     * One ship record in datas. Many fields are typed Object, so whatever value is assigned comes
     * back from the getter unchanged and uncast. Callers must check the runtime type, for example
     * with instanceof, before using such a value, and a number stored there is not turned into
     * text or the other way round.
     */
    public static class DatasBean {

        private Object cameraDevices;
        private Object cameraNames;
        private Object centerCamera;
        private Object completeState;
        /**
         * The contact fields are free strings with no format check on phone or email text; each is
         * null until set.
         */
        private String contact;
        private String contactEmail;
        private String contactPhone;
        /**
         * createTime is a primitive long that reads 0 when never set, while updateTime is an
         * Object that reads null when never set, so checks for a missing value differ between the
         * two: compare createTime with 0 and updateTime with null.
         */
        private long createTime;
        private Object createUser;
        private Object dwbId;
        private Object dwbName;
        private Object fleetId;
        /**
         * gpsDevices (Object), gpsNames (String) and gpsMap (a list of GpsMapBean) are three
         * independent fields, and nothing in this class keeps them consistent with one another.
         */
        private Object gpsDevices;
        private String gpsNames;
        /**
         * id is a primitive int and reads 0 until setId is called.
         */
        private int id;
        private Object isDelete;
        /**
         * leftCamera and rightCamera have identical fields but distinct types, so a LeftCameraBean
         * cannot be passed to setRightCamera or the reverse; moving data between them means
         * copying each field.
         */
        private LeftCameraBean leftCamera;
        /**
         * loadingTons holds a numeric-looking value as text, so arithmetic needs parsing first.
         * For example, Double.parseDouble("12.5") yields 12.5, a non-numeric string throws
         * NumberFormatException, and a null value throws NullPointerException.
         */
        private String loadingTons;
        private String mmsi;
        private String rejectReason;
        private RightCameraBean rightCamera;
        private Object sharePhone;
        private String shipperNames;
        /**
         * state is a plain int with no range check, so any int value is accepted and stored.
         */
        private int state;
        /**
         * supplementaryInfo is null until set, so getSupplementaryInfo().getMmsi() throws
         * NullPointerException on a record whose supplementary info was never filled.
         */
        private SupplementaryInfoBean supplementaryInfo;
        private Object tenant;
        /**
         * transportCode, transportNumber and transportType are independent strings.
         * SupplementaryInfoBean also holds its own transportNumber, and no code here keeps the two
         * copies equal.
         */
        private String transportCode;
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
         * Inside DatasBean this element type resolves to DatasBean's own
         * ShipOwnershipRegistrationCertificateBean declared at the end of DatasBean, not to the
         * Serializable class of the same simple name inside SupplementaryInfoBean. The two
         * certificate lists therefore hold different types, and an element cannot be moved from
         * one list to the other without copying its name and url.
         */
        private List<ShipOwnershipRegistrationCertificateBean> shipOwnershipRegistrationCertificate;
        /**
         * Elements are boxed Integer values and may be null; unboxing a null element into an int,
         * as in int t = list.get(0), throws NullPointerException.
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
         * Returns the list of DatasBean's own certificate type, which is a different type from the
         * list that SupplementaryInfoBean.getShipOwnershipRegistrationCertificate returns.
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

        public void setShipOwnershipRegistrationCertificate(List<ShipOwnershipRegistrationCertificateBean> shipOwnershipRegistrationCertificate) {
            this.shipOwnershipRegistrationCertificate = shipOwnershipRegistrationCertificate;
        }

        public void setShipperTenants(List<Integer> shipperTenants) {
            this.shipperTenants = shipperTenants;
        }

        /**
         * Holds the left camera's details. deviceName and device_name are two separate fields with
         * separate getters and setters: setting one leaves the other unchanged, so callers must
         * read the one that was actually filled.
         */
        public static class LeftCameraBean {

            private String deviceName;
            private String device_name;
            private int id;
            /**
             * useStatus is a plain int with no range check and reads 0 until set.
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
         * Has the same four fields as LeftCameraBean, including both deviceName and device_name
         * stored independently, but it is a separate type with no shared parent besides Object.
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
         * Uses default Java serialization. Because no serialVersionUID is declared, the ID is
         * computed from the class shape, so adding, removing or retyping a field makes previously
         * serialized forms fail to load with InvalidClassException. Writing an instance also needs
         * every non-null field value to be serializable: the strings and ints are, but shipType
         * and shipTypeName must hold Serializable objects and each list must be a serializable
         * implementation such as ArrayList, or NotSerializableException is thrown. DatasBean and
         * the outer bean are not Serializable, so only this object, not the record that holds it,
         * can be written this way.
         */
        public static class SupplementaryInfoBean implements Serializable {

            /**
             * This completeState is an int that reads 0 when unset, whereas
             * DatasBean.completeState is an Object that reads null; they are separate values, and
             * no code here copies one into the other.
             */
            private int completeState;
            private String completionDate;
            private String depth;
            private String formerName;
            private int id;
            private String imo;
            /**
             * isComple is an int kept separately from completeState, and both are stored as given
             * with no relation enforced.
             */
            private int isComple;
            /**
             * length, width, depth and the tonnage fields are strings, so they must be parsed
             * before comparison or arithmetic. For example, comparing "9" and "10" as strings puts
             * "10" first, while comparing them as numbers puts 9 first.
             */
            private String length;
            private String manufacturer;
            /**
             * Holds its own mmsi, independent of DatasBean.mmsi; the two can differ.
             */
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
             * shipType and shipTypeName are typed Object, so serializing this class succeeds only
             * if the values they hold are themselves Serializable.
             */
            private Object shipType;
            private Object shipTypeName;
            private String totalTons;
            /**
             * transportId is a primitive int, 0 when unset, while transportIdentifyCode and
             * transportNumber are strings that are null when unset.
             */
            private int transportId;
            private String transportIdentifyCode;
            private String transportNumber;
            private String width;
            /**
             * All four attachment lists start as null, not empty, until their setters are called.
             */
            private List<OtherUrlBean> otherUrl;
            private List<ShipOperationCertificateBean> shipOperationCertificate;
            /**
             * Inside SupplementaryInfoBean this element type resolves to the Serializable
             * ShipOwnershipRegistrationCertificateBean nested here, which hides DatasBean's class
             * of the same simple name within this scope.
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
             * OtherUrlBean, ShipOperationCertificateBean,
             * ShipOwnershipRegistrationCertificateBean, SignedUrlBean and the two identity-card
             * photo classes below all share the same name-and-url shape, but they are distinct
             * types, so a list of one cannot be assigned to a field typed for another.
             */
            public static class OtherUrlBean  implements Serializable{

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
             * Code outside SupplementaryInfoBean has to name this class in qualified form, as
             * SupplementaryInfoBean.ShipOwnershipRegistrationCertificateBean, to avoid getting
             * DatasBean's non-Serializable class of the same simple name.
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

            public static class SignedUrlBean implements Serializable{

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
             * Like the other nested classes, this one stores one name and one url string, both
             * null until set, and implements Serializable.
             */
            public static class IdentityCardPhotoBackBean implements Serializable{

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
             * Has the same name-and-url pair and Serializable marker as IdentityCardPhotoBackBean,
             * but it is a separate type.
             */
            public static class IdentityCardPhotoFrontBean implements Serializable{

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
         * One GPS entry. Its fields keep the underscore names device_name and group_id, so its
         * accessors are getDevice_name and getGroup_id. group_id and id are primitive ints that
         * read 0 until set.
         */
        public static class GpsMapBean {

            private String device_name;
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
         * DatasBean's own certificate class. It has the same fields as the one nested in
         * SupplementaryInfoBean but does not implement Serializable, and outside code refers to it
         * as DatasBean.ShipOwnershipRegistrationCertificateBean.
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
