/*
 * The money transfer screen that a receipt's send-again opens.
 */
package com.ri.rechargeportal.presentation.dmt.activity

import com.ri.rechargeportal.presentation.base.SimpleScreenActivity

class TransferActivity : SimpleScreenActivity("Money Transfer")
