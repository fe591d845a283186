/*
 * Carries one ship's record as plain mutable state: contact, identity and transport fields on the
 * outer object, a nested SupplementaryInfoBean for dimensions, tonnage, registry and owner
 * details, and ShipCertificate name and url pairs for every attached document list. Data enters
 * only through the setters and leaves through the getters. No method validates, parses, converts
 * or copies anything, so each list or nested bean handed in is the very object handed back later.
 * Fields never set read as null if they hold objects and as 0 if they are primitive ints, and
 * callers have to handle both.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

public class PostShipInfoBean {

    private String contact;
    private String contactEmail;
    private String contactPhone;
    private String id;
    /**
     * Tonnage is kept as text here, while SupplementaryInfoBean holds its tonnages as Double, so a
     * caller comparing or summing them must parse this one; an unparsable string is stored without
     * complaint.
     */
    private String loadingTons;
    private String mmsi;
    /**
     * Primitive int, so a bean whose state was never set reads 0, the same as one set to 0 on
     * purpose.
     */
    private int state;
    /**
     * Null until setSupplementaryInfo is called; code that chains getSupplementaryInfo().getX()
     * needs a null check first.
     */
    private SupplementaryInfoBean supplementaryInfo;
    private String transportCode;
    private String transportNumber;
    /**
     * Boxed so the getter can map never-set to 0; setTransportType takes an int and autoboxes it,
     * so after one call the field can't return to null.
     */
    private Integer transportType;
    /**
     * Holds whatever list reference the setter received, so adding to the list obtained from the
     * getter changes this bean as well; the getter yields null rather than an empty list if
     * nothing was set.
     */
    private List<ShipCertificate> shipOwnershipRegistrationCertificate;
    private List<String> shipperNames;
    /**
     * Nothing in this class ties shipperTenants to shipperNames by index or length; if they are
     * meant to pair up, the code filling them must keep that order.
     */
    private List<Integer> shipperTenants;

    public String getContact() {
        return contact;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getId() {
        return id;
    }

    public String getLoadingTons() {
        return loadingTons;
    }

    public String getMmsi() {
        return mmsi;
    }

    public List<ShipCertificate> getShipOwnershipRegistrationCertificate() {
        return shipOwnershipRegistrationCertificate;
    }

    public List<String> getShipperNames() {
        return shipperNames;
    }

    public List<Integer> getShipperTenants() {
        return shipperTenants;
    }

    public int getState() {
        return state;
    }

    public SupplementaryInfoBean getSupplementaryInfo() {
        return supplementaryInfo;
    }

    public String getTransportCode() {
        return transportCode;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

    /**
     * Unboxes the Integer field, and reads 0 before setTransportType has stored a value, like the
     * other primitive fields.
     */
    public int getTransportType() {
        return transportType == null ? 0 : transportType;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setLoadingTons(String loadingTons) {
        this.loadingTons = loadingTons;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public void setShipOwnershipRegistrationCertificate(List<ShipCertificate> shipOwnershipRegistrationCertificate) {
        this.shipOwnershipRegistrationCertificate = shipOwnershipRegistrationCertificate;
    }

    public void setShipperNames(List<String> shipperNames) {
        this.shipperNames = shipperNames;
    }

    public void setShipperTenants(List<Integer> shipperTenants) {
        this.shipperTenants = shipperTenants;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSupplementaryInfo(SupplementaryInfoBean supplementaryInfo) {
        this.supplementaryInfo = supplementaryInfo;
    }

    public void setTransportCode(String transportCode) {
        this.transportCode = transportCode;
    }

    public void setTransportNumber(String transportNumber) {
        this.transportNumber = transportNumber;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    /**
     * Reused for every document list in this file: the outer ownership certificates and the five
     * lists in SupplementaryInfoBean. Both fields are free-form strings, so no url format is
     * checked.
     */
    public static class ShipCertificate {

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
     * Static nested class, so an instance needs no outer PostShipInfoBean and can be built and
     * filled on its own before being passed to setSupplementaryInfo.
     */
    public static class SupplementaryInfoBean {

        /**
         * Like shipOwnerType, an int that reads 0 when unset, unlike the boxed number fields
         * below, which read null.
         */
        private int completeState;
        /**
         * Dates are raw Long values, null when absent; no conversion to a date type or unit check
         * happens here, so the caller decides how to read the number.
         */
        private Long completionDate;
        /**
         * Measurements and tonnages are boxed Double, so absence shows as null rather than 0.0;
         * assigning one to a double without a null check throws NullPointerException on unboxing.
         */
        private Double depth;
        private String formerName;
        private String imo;
        private Double length;
        private String manufacturer;
        private Double netTons;
        private Long rebuildDate;
        private String rebuildManufacturer;
        private String registryPort;
        /**
         * registryPort and registryPortName, like shipType and shipTypeName, are set
         * independently; setting one never updates the other, so they can disagree if a caller
         * changes only one.
         */
        private String registryPortName;
        private String shipCallSign;
        private String shipOwnerName;
        private int shipOwnerType;
        private String shipType;
        private String shipTypeName;
        private Double totalTons;
        private String transportIdentifyCode;
        private Double width;
        /**
         * These photo and certificate lists follow the same rules as the outer ownership list: the
         * same reference goes in and comes out, and each is null until set.
         */
        private List<ShipCertificate> identityCardPhotoBack;
        private List<ShipCertificate> identityCardPhotoFront;
        private List<ShipCertificate> otherUrl;
        private List<ShipCertificate> shipOperationCertificate;
        private List<ShipCertificate> signedUrl;

        public int getCompleteState() {
            return completeState;
        }

        public Long getCompletionDate() {
            return completionDate;
        }

        public Double getDepth() {
            return depth;
        }

        public String getFormerName() {
            return formerName;
        }

        public List<ShipCertificate> getIdentityCardPhotoBack() {
            return identityCardPhotoBack;
        }

        public List<ShipCertificate> getIdentityCardPhotoFront() {
            return identityCardPhotoFront;
        }

        public String getImo() {
            return imo;
        }

        public Double getLength() {
            return length;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public Double getNetTons() {
            return netTons;
        }

        public List<ShipCertificate> getOtherUrl() {
            return otherUrl;
        }

        public Long getRebuildDate() {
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

        public List<ShipCertificate> getShipOperationCertificate() {
            return shipOperationCertificate;
        }

        public String getShipOwnerName() {
            return shipOwnerName;
        }

        public int getShipOwnerType() {
            return shipOwnerType;
        }

        public String getShipType() {
            return shipType;
        }

        public String getShipTypeName() {
            return shipTypeName;
        }

        public List<ShipCertificate> getSignedUrl() {
            return signedUrl;
        }

        public Double getTotalTons() {
            return totalTons;
        }

        public String getTransportIdentifyCode() {
            return transportIdentifyCode;
        }

        public Double getWidth() {
            return width;
        }

        public void setCompleteState(int completeState) {
            this.completeState = completeState;
        }

        public void setCompletionDate(Long completionDate) {
            this.completionDate = completionDate;
        }

        public void setDepth(Double depth) {
            this.depth = depth;
        }

        public void setFormerName(String formerName) {
            this.formerName = formerName;
        }

        public void setIdentityCardPhotoBack(List<ShipCertificate> identityCardPhotoBack) {
            this.identityCardPhotoBack = identityCardPhotoBack;
        }

        public void setIdentityCardPhotoFront(List<ShipCertificate> identityCardPhotoFront) {
            this.identityCardPhotoFront = identityCardPhotoFront;
        }

        public void setImo(String imo) {
            this.imo = imo;
        }

        public void setLength(Double length) {
            this.length = length;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setNetTons(Double netTons) {
            this.netTons = netTons;
        }

        public void setOtherUrl(List<ShipCertificate> otherUrl) {
            this.otherUrl = otherUrl;
        }

        public void setRebuildDate(Long rebuildDate) {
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

        public void setShipOperationCertificate(List<ShipCertificate> shipOperationCertificate) {
            this.shipOperationCertificate = shipOperationCertificate;
        }

        public void setShipOwnerName(String shipOwnerName) {
            this.shipOwnerName = shipOwnerName;
        }

        public void setShipOwnerType(int shipOwnerType) {
            this.shipOwnerType = shipOwnerType;
        }

        public void setShipType(String shipType) {
            this.shipType = shipType;
        }

        public void setShipTypeName(String shipTypeName) {
            this.shipTypeName = shipTypeName;
        }

        public void setSignedUrl(List<ShipCertificate> signedUrl) {
            this.signedUrl = signedUrl;
        }

        public void setTotalTons(Double totalTons) {
            this.totalTons = totalTons;
        }

        public void setTransportIdentifyCode(String transportIdentifyCode) {
            this.transportIdentifyCode = transportIdentifyCode;
        }

        public void setWidth(Double width) {
            this.width = width;
        }
    }
}
