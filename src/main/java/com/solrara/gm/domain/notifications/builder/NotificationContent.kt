/*
 * Holds the title and body text a notification shows, as plain strings.
 */
package com.solrara.gm.domain.notifications.builder

data class NotificationContent(
    val title: String,
    val text: String
)
