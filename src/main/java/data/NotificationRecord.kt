/*
 * One notice of the inbox: the Firestore document id, title, text, the time it arrived on this
 * device (milliseconds) and whether it has been read. Stored as JSON by NotificationRepository.
 */
package data

data class NotificationRecord(val id: String, val title: String, val body: String, val time: Long, val read: Boolean)
