/*
 * Holds one registration request as plain mutable fields: applicant and contact data, company
 * identifiers, two settlement formula strings, login credentials and three photo references, each
 * held as a name and url pair. Callers build it through the setters and read it back through the
 * getters. Nothing here validates, trims, copies or defaults a value, so any field never set reads
 * as null. The photo types are nested static classes, so they can be created without an enclosing
 * request instance.
 */
package com.prinelia.df.datav.model.entity;

/**
 * Every field is a String or one of the two nested photo types. There is no constructor, so an
 * instance starts with all fields null, and no field depends on another.
 */
public class RequestRegisterCargoBean {

    private String applicantUserName;
    private String applicantUserPhone;
    /**
     * The business license photo uses the same name and url holder type as the back of the
     * identity card, so it is set with an IdentityCardPhotoBackBean instance, not a separate
     * license type.
     */
    private IdentityCardPhotoBackBean businessLicensePhoto;
    private String code;
    /**
     * Both formula fields are free text; nothing here parses them or checks that they agree with
     * each other.
     */
    private String downstreamPriceSettlementFormula;
    private String identityCardNum;
    private IdentityCardPhotoBackBean identityCardPhotoBack;
    private IdentityCardPhotoFrontBean identityCardPhotoFront;
    private String legalPerson;
    private String memberName;
    /**
     * Stored and returned exactly as given; nothing in this class hashes or masks it.
     */
    private String password;
    private String registPhone;
    private String registType;
    private String registryPlatform;
    private String settlementFormula;
    private String state;
    private String type;
    private String unifiedSocietyCreditNumber;

    public String getApplicantUserName() {
        return applicantUserName;
    }

    public String getApplicantUserPhone() {
        return applicantUserPhone;
    }

    public IdentityCardPhotoBackBean getBusinessLicensePhoto() {
        return businessLicensePhoto;
    }

    public String getCode() {
        return code;
    }

    public String getDownstreamPriceSettlementFormula() {
        return downstreamPriceSettlementFormula;
    }

    public String getIdentityCardNum() {
        return identityCardNum;
    }

    public IdentityCardPhotoBackBean getIdentityCardPhotoBack() {
        return identityCardPhotoBack;
    }

    public IdentityCardPhotoFrontBean getIdentityCardPhotoFront() {
        return identityCardPhotoFront;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * Returns the value exactly as set, with no masking.
     */
    public String getPassword() {
        return password;
    }

    public String getRegistPhone() {
        return registPhone;
    }

    public String getRegistType() {
        return registType;
    }

    public String getRegistryPlatform() {
        return registryPlatform;
    }

    public String getSettlementFormula() {
        return settlementFormula;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getUnifiedSocietyCreditNumber() {
        return unifiedSocietyCreditNumber;
    }

    public void setApplicantUserName(String applicantUserName) {
        this.applicantUserName = applicantUserName;
    }

    public void setApplicantUserPhone(String applicantUserPhone) {
        this.applicantUserPhone = applicantUserPhone;
    }

    /**
     * Takes the back photo type, so a front photo object cannot be passed here without first
     * converting it into this type.
     */
    public void setBusinessLicensePhoto(IdentityCardPhotoBackBean businessLicensePhoto) {
        this.businessLicensePhoto = businessLicensePhoto;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDownstreamPriceSettlementFormula(String downstreamPriceSettlementFormula) {
        this.downstreamPriceSettlementFormula = downstreamPriceSettlementFormula;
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

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegistPhone(String registPhone) {
        this.registPhone = registPhone;
    }

    public void setRegistType(String registType) {
        this.registType = registType;
    }

    public void setRegistryPlatform(String registryPlatform) {
        this.registryPlatform = registryPlatform;
    }

    public void setSettlementFormula(String settlementFormula) {
        this.settlementFormula = settlementFormula;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnifiedSocietyCreditNumber(String unifiedSocietyCreditNumber) {
        this.unifiedSocietyCreditNumber = unifiedSocietyCreditNumber;
    }

    /**
     * Name and url pair used for both the identity card back and the business license photo;
     * neither value is checked to be a well-formed address.
     */
    public static class IdentityCardPhotoBackBean {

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
     * Same shape as the back photo type but a distinct class, so an instance of one cannot be
     * passed to a setter that expects the other.
     */
    public static class IdentityCardPhotoFrontBean {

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
