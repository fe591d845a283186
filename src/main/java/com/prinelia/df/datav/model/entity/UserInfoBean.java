/*
 * Holds a reply whose top level carries success, desc and a datas object describing the account,
 * plus dfToken, relevanceId and userRole. Inside datas, only roleId and state have setters, and
 * every other account field is read-only after parsing.
 */
package com.prinelia.df.datav.model.entity;

/**
 * Reply of the user info; also stored as JSON with the login token, role and relevance id.
 */
public class UserInfoBean {

    private boolean success;
    private String desc;
    private DatasBean datas;
    /**
     * dfToken, relevanceId and userRole have setters, while success, desc and datas do not, so
     * code can fill these three on a parsed instance. The two ints read 0 until set.
     */
    private String dfToken;
    private int relevanceId;
    private int userRole;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public String getDfToken() {
        return dfToken;
    }

    public void setDfToken(String dfToken) {
        this.dfToken = dfToken;
    }

    public int getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(int relevanceId) {
        this.relevanceId = relevanceId;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public static class DatasBean {

        /**
         * userId is a primitive long, so a missing id reads as 0.
         */
        private long userId;
        private int roleId;
        /**
         * tenant is declared as Object, so its runtime type is whatever the deserializer builds;
         * cast or inspect it before use.
         */
        private Object tenant;
        private String phone;
        private String username;
        private String companyName;
        private String applicantUserName;
        private int type;
        private int state;

        public long getUserId() {
            return userId;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public Object getTenant() {
            return tenant;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getApplicantUserName() {
            return applicantUserName;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
