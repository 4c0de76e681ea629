package com.zalderio.xmpp.chat.listener

import com.zalderio.flycommons.TypingStatus

/**
 * interface for event typing status listener.
 *
 */
interface TypingStatusListener {

  /**
   * A callback method.
   *
   * @param fromUserJid the jid of the user who send this state.
   * @param status      the incoming chat state composing or paused
   */
  fun onChatTypingStatus(fromUserJid: String, status: TypingStatus)


  /**
   *  A callback method.
   *
   * @param groupJid     the group jid from which the action is done.
   * @param groupUserJid the jid of the group member who send this state.
   * @param status       the incoming chat state composing or paused
   */
  fun onGroupTypingStatus(groupJid: String, groupUserJid: String, status: TypingStatus)
}
