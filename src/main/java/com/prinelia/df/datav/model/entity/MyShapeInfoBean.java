/*
 * Holds a reply listing the user's ships, each with its identity, contact, status codes, state
 * texts and two lists of phones the ship is shared with. The top-level class and every nested type
 * implement Serializable, because Java serialization needs every object in the graph to do so. A
 * nested type added without it makes serialization throw NotSerializableException. All fields have
 * only getters and are filled by deserialization.
 */
package com.prinelia.df.datav.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of my ships, with the phones a ship is shared to or from.
 */
public class MyShapeInfoBean implements Serializable {

    private boolean success;
    private String desc;
    private List<DatasBean> datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {

        /**
         * This id is a primitive int, so a missing id reads as 0. SharePhoneBean keeps its id as a
         * String.
         */
        private int id;
        private String transportNumber;
        private String fleetName;
        private String location;
        private Double lat;
        private Double lng;
        private String contact;
        private String contactPhone;
        /**
         * The status and share codes are boxed and may be null. transitSign below is a String,
         * unlike the numeric transitSign of the fleet and ship replies.
         */
        private Integer cameraStatus;
        private Integer terminalStatus;
        private Integer vehicleStatus;
        private Integer shareSign;
        private String transitSign;
        /**
         * isComple, realState, state and completeState are kept as text and not parsed, so a
         * comparison with a numeric code must handle them as strings.
         */
        private String isComple;
        private String realState;
        private String state;
        private String completeState;
        /**
         * The two lists carry the phone of the opposite side. Each sharePhone element holds
         * beSharedPhone, and each beSharedPhone element holds sharePhone. Either list may be null
         * when omitted.
         */
        private List<SharePhoneBean> sharePhone;
        private List<BeSharedPhoneBean> beSharedPhone;

        public int getId() {
            return id;
        }

        public String getTransportNumber() {
            return transportNumber;
        }

        public String getFleetName() {
            return fleetName;
        }

        public String getLocation() {
            return location;
        }

        public String getContact() {
            return contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public Integer getCameraStatus() {
            return cameraStatus;
        }

        public Integer getTerminalStatus() {
            return terminalStatus;
        }

        public Integer getVehicleStatus() {
            return vehicleStatus;
        }

        public Integer getShareSign() {
            return shareSign;
        }

        public String getTransitSign() {
            return transitSign;
        }

        public String getIsComple() {
            return isComple;
        }

        public String getRealState() {
            return realState;
        }

        public String getState() {
            return state;
        }

        public String getCompleteState() {
            return completeState;
        }

        public List<SharePhoneBean> getSharePhone() {
            return sharePhone;
        }

        public List<BeSharedPhoneBean> getBeSharedPhone() {
            return beSharedPhone;
        }

        public static class SharePhoneBean implements Serializable {

            private String id;
            private String beSharedPhone;

            public String getId() {
                return id;
            }

            public String getBeSharedPhone() {
                return beSharedPhone;
            }
        }

        public static class BeSharedPhoneBean implements Serializable {

            private int id;
            private String sharePhone;

            public int getId() {
                return id;
            }

            public String getSharePhone() {
                return sharePhone;
            }
        }
    }
}
