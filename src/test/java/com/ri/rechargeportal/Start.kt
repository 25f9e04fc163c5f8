/*
 * The README's start command: opens the launcher screen under Robolectric against the replacement
 * server and prints what the screen shows.
 */
package com.ri.rechargeportal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.presentation.dashboard.DashboardActivity
import com.ri.rechargeportal.stubserver.PortalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun showLauncherScreen() {
        val server = PortalServer().start()
        System.setProperty("rechargeportal.api.url", server.url)
        PreferenceHelper(RuntimeEnvironment.getApplication()).storeUserId("9876543210")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        println(texts(activity.window.decorView).joinToString("\n"))
        server.stop()
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
