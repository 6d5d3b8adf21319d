package repository

import dao.NotificationDao

/** Gives the notification list and the push-message worker their stored messages. */
class NotificationRepository(val notificationDao: NotificationDao)
