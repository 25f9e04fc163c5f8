/*
 * The profile editing screen.
 */
package com.ri.rechargeportal.presentation.profile.newUI

import com.ri.rechargeportal.presentation.base.SimpleScreenActivity

/**
 * A title and a fixed message only; with no links, no buttons appear below the text.
 */
class EditProfileDetailsActivity : SimpleScreenActivity("Edit Profile", "Update your profile and KYC details")
