package com.prinelia.df.datav.model.entity;

/**
 * Invitation code of the user, whether it is the first fill-in, and the invited friends.
 */
public class InvitationCodeBean {

    private String code;
    private boolean isFirst;
    private FriendDTO friend;

    public String getCode() {
        return code;
    }

    public boolean isIsFirst() {
        return isFirst;
    }

    public FriendDTO getFriend() {
        return friend;
    }

    public static class FriendDTO {

        private int invitationCount;
        private int invitationCredits;

        public int getInvitationCount() {
            return invitationCount;
        }

        public int getInvitationCredits() {
            return invitationCredits;
        }
    }
}
