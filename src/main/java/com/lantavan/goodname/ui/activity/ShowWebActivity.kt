/*
 * Shows a HotFragment full-screen, handing it the Bundle that arrived in the launching intent
 * under the "bundle" key.
 */
package com.lantavan.goodname.ui.activity

import android.app.Activity
import android.os.Bundle
import com.lantavan.goodname.R
import com.lantavan.goodname.ui.fragment.HotFragment

class ShowWebActivity : BaseActivity() {

    override fun getActivity(): Activity {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_webview)
        showHotFragment()
    }

    private fun showHotFragment(){
        val bundle = intent.getBundleExtra("bundle")
        // Added to the caller's bundle itself, which then becomes the fragment's arguments, so the
        // fragment sees this flag beside the caller's extras.
        bundle.putBoolean("isShowBack",true)
        val hotFragment = HotFragment()
        hotFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fragment,hotFragment).commit()
    }


}
