/*
 * Stand-in for the PhonePe SDK environments.
 */
package com.phonepe.intent.sdk.api.models

enum class PhonePeEnvironment { SANDBOX, RELEASE }
