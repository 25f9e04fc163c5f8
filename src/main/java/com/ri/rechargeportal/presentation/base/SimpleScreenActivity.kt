/*
 * A screen with the shared header, a title, an optional message and optional buttons that open
 * other screens. The plain destination screens of the app are built on it.
 */
package com.ri.rechargeportal.presentation.base

import android.app.Activity
import android.os.Bundle
import com.google.android.material.button.MaterialButton
import com.ri.rechargeportal.databinding.HeaderLayoutBinding
import com.ri.rechargeportal.R
import android.widget.LinearLayout
import android.widget.TextView

open class SimpleScreenActivity(
    private val title: String,
    private val message: String? = null,
    private val links: List<Pair<String, () -> Activity>> = emptyList()
) : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_simple, baseBinding.detailContainer, true)
        val header = HeaderLayoutBinding.bind(root.findViewById(R.id.header))
        header.tvHeaderTitle.text = title
        header.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        header.flSupport.setOnClickListener { openSupportDialog() }
        header.ivWhatsappIcon.setOnClickListener { onClickWhatsApp() }
        root.findViewById<TextView>(R.id.tvMessage).text = message
        val items = root.findViewById<LinearLayout>(R.id.llItems)
        for ((label, target) in links) {
            items.addView(MaterialButton(this).apply {
                text = label
                setOnClickListener { handleRedirection(target()) }
            })
        }
    }
}
