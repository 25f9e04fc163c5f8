/*
 * The auto-credit home, leading to the form that adds a rule.
 */
package com.ri.rechargeportal.presentation.khatabook.activity

import com.ri.rechargeportal.presentation.base.SimpleScreenActivity

class AutoCreditActivity : SimpleScreenActivity("Auto Credit", links = listOf("Add Auto Credit" to { AddAutoCreditActivity() }))
