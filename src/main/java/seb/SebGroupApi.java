/*
 * Contract for group invite and membership calls, written as Kotlin suspend functions seen from
 * Java: each takes token and id strings, then a request body or group id, and finally the
 * Continuation that receives the result.
 */
package seb;

import kotlin.coroutines.Continuation;
import my.beeline.hub.sebdata.dto.SebCreateAcceptInviteRequestDto;
import my.beeline.hub.sebdata.dto.SebCreateCancelInviteRequestDto;
import my.beeline.hub.sebdata.dto.SebCreateDeleteMemberRequestDto;
import my.beeline.hub.sebdata.dto.SebCreateInviteRequestDto;
import my.beeline.hub.sebdata.dto.SebCreateLeaveGroupRequestDto;
import my.beeline.hub.sebdata.dto.SebRefuseInviteRequestDto;

public interface SebGroupApi {

    Object acceptInvite(String token, String id,SebCreateAcceptInviteRequestDto body, Continuation c);

    Object cancelInvite(String token,String id, SebCreateCancelInviteRequestDto body, Continuation c);

    Object createInvite(String token,String id, SebCreateInviteRequestDto body, Continuation c);

    Object deleteMember(String token, String id, SebCreateDeleteMemberRequestDto body, Continuation c);

    /**
     * The only call that takes a plain int instead of a request body.
     */
    Object getGroup(String token, String id,int groupId, Continuation c);

    Object leaveGroup(String token,String id, SebCreateLeaveGroupRequestDto body, Continuation c);

    Object refuseInvite(String token,String id, SebRefuseInviteRequestDto body, Continuation c);

}
