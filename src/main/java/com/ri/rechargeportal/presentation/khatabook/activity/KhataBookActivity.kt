/*
 * The khata book home, leading to its user list.
 */
package com.ri.rechargeportal.presentation.khatabook.activity

import com.ri.rechargeportal.presentation.base.SimpleScreenActivity

class KhataBookActivity : SimpleScreenActivity("Khata Book", links = listOf("KhataBook Users" to { KhataBookUserListActivity() }))
