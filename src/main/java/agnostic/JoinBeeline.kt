/*
 * Value-equal record pairing title, description and discount strings with an AgnosticAction.
 */
package agnostic

data class JoinBeeline(val title:String, val desc:String, val joinBeelineType: AgnosticAction, val discount:String)
