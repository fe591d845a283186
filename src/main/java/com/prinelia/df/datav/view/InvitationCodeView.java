/*
 * Reports an invitation code, or calls a dedicated method when there is none.
 */
package com.prinelia.df.datav.view;

import com.prinelia.df.datav.model.entity.InvitationCodeBean;

public interface InvitationCodeView extends BaseView {
    void showInvitationCode(InvitationCodeBean invitationCode);

    void showInvitationEmpty();
}
