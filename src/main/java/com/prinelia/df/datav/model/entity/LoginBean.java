/*
 * Models the login reply: code, success and desc report the outcome, and datas carries the token,
 * user id, a relevance id and the list of role numbers. Unlike the other replies it has a code, so
 * callers may check the code as well as success.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the login.
 */
public class LoginBean {

    private int code;
    private boolean success;
    private String desc;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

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

        private String dftoken;
        private String id;
        private int relevanceId;
        /**
         * Roles arrive as a list of Integers, so one user may hold several. The class gives no
         * meaning to the numbers.
         */
        private List<Integer> userRole;

        public String getDftoken() {
            return dftoken;
        }

        public String getId() {
            return id;
        }

        public int getRelevanceId() {
            return relevanceId;
        }

        public List<Integer> getUserRole() {
            return userRole;
        }
    }
}
