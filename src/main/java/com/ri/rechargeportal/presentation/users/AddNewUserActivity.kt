/*
 * The screen for adding a user under the account.
 */
package com.ri.rechargeportal.presentation.users

import com.ri.rechargeportal.presentation.base.SimpleScreenActivity

class AddNewUserActivity : SimpleScreenActivity("Add User")
