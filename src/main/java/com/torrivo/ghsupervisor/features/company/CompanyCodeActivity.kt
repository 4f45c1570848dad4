/*
 * Hosts the company code screen by inflating its layout, and hides the soft keyboard on every
 * touch before the event goes on to normal dispatch.
 */
package com.torrivo.ghsupervisor.features.company

import android.os.Bundle
import android.view.MotionEvent
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.base.BaseActivity
import com.torrivo.lavasa.RFUtils

class CompanyCodeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_code)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        RFUtils.hideKeyboard(this)
        return super.dispatchTouchEvent(ev)
    }
}
