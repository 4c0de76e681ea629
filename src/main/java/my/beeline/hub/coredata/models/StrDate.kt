/*
 * StrDate is a Date that copies the millisecond time of the given date.
 */
package my.beeline.hub.coredata.models

import java.util.Date

class StrDate(date: Date) : Date(date.time)
