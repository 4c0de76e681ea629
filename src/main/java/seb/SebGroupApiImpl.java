/*
 * Implements the group contract by forwarding each call, with its arguments unchanged, to a
 * SebOrdersApi held from construction; whatever that call returns, a result or the coroutine
 * suspension marker, is returned as is.
 */
package seb;

import app.seb.SebOrdersApi;
import kotlin.coroutines.Continuation;
import my.beeline.hub.sebdata.dto.SebCreateAcceptInviteRequestDto;
import my.beeline.hub.sebdata.dto.SebCreateCancelInviteRequestDto;
import my.beeline.hub.sebdata.dto.SebCreateDeleteMemberRequestDto;
import my.beeline.hub.sebdata.dto.SebCreateInviteRequestDto;
import my.beeline.hub.sebdata.dto.SebCreateLeaveGroupRequestDto;
import my.beeline.hub.sebdata.dto.SebRefuseInviteRequestDto;

public final class SebGroupApiImpl implements SebGroupApi {
    public final SebOrdersApi api;

    public SebGroupApiImpl(SebOrdersApi api) {
        super();
        // The one collaborator: every method reads it, and nothing replaces it.
        this.api = api;
    }

    @Override
    public final Object acceptInvite(String token, String id, SebCreateAcceptInviteRequestDto body,
                               Continuation c) {
        // No checks happen here, so a null token, id or body reaches SebOrdersApi unchanged.
        return api.acceptInvite(token, id, body, c);
    }

    @Override
    public final Object cancelInvite(String token, String id, SebCreateCancelInviteRequestDto body,
                               Continuation c) {
        return api.cancelInvite(token, id, body, c);
    }

    @Override
    public final Object createInvite(String token, String id, SebCreateInviteRequestDto body,
                               Continuation c) {
        return api.createInvite(token, id, body, c);
    }

    @Override
    public final Object deleteMember(String token, String id, SebCreateDeleteMemberRequestDto body,
                               Continuation c) {
        // Like the other methods, deleteMember adds no error handling, so a failure thrown by the
        // underlying call reaches the caller.
        return api.deleteMember(token, id, body, c);
    }

    @Override
    public final Object getGroup(String token, String id, int groupId, Continuation c) {
        // getGroup is the one method mapped to a differently named call, connectOrder, with
        // groupId passed straight through.
        return api.connectOrder(token, id, groupId, c);
    }

    @Override
    public final Object leaveGroup(String token, String id, SebCreateLeaveGroupRequestDto body,
                             Continuation c) {
        return api.leaveGroup(token, id, body, c);
    }

    @Override
    public final Object refuseInvite(String token, String id, SebRefuseInviteRequestDto body,
                               Continuation c) {
        return api.refuseInvite(token, id, body, c);
    }
}
