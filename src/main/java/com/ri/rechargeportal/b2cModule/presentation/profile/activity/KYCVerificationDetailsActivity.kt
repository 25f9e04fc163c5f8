/*
 * The KYC verification details screen.
 */
package com.ri.rechargeportal.b2cModule.presentation.profile.activity

import com.ri.rechargeportal.presentation.base.SimpleScreenActivity

/**
 * Supplies a fixed title and subtitle to SimpleScreenActivity and adds no behaviour of its own.
 */
class KYCVerificationDetailsActivity : SimpleScreenActivity("KYC Verification", "Complete your eKYC to continue")
