/*
 * The notifications screen.
 */
package com.ri.rechargeportal.presentation.notification

import com.ri.rechargeportal.presentation.base.SimpleScreenActivity

/**
 * Only a title and a message are given, so no buttons appear.
 */
class NotificationActivity : SimpleScreenActivity("Notifications", "No new notifications")
