/*
 * Shows a confirm/cancel hint dialog whose message comes from the "content" argument, and passes
 * each button tap to a listener that the caller registers. Callers build it through getInstance,
 * so the arguments bundle is set before the view is created.
 */
package com.lantavan.goodname.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lantavan.goodname.R

class HintDialogFragment :PopDialogFragment(){

    companion object {
        fun getInstance(bundle: Bundle):HintDialogFragment{
            val dialog = HintDialogFragment()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hint_dialog,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        bundle?: showProgress()
        val content = bundle!!.getString("content")
        // An empty content string leaves the text already in the layout's content view.
        if (content.isNotEmpty()){
            val tvContent = view.findViewById<TextView>(R.id.content)
            tvContent.text = content
        }

        val confirm = view.findViewById<TextView>(R.id.confirm)
        // If no listener has been set, the safe call skips the tap, and the click handler does
        // nothing except notify the listener.
        confirm.setOnClickListener {listener?.onConfirmListener() }
        val cancel = view.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener {listener?.onCancelListener() }
    }

    private var listener:OnHintDialogClickListener? = null

    fun setOnHintDialogClickListener(listener: OnHintDialogClickListener){
        this.listener = listener
    }



    interface OnHintDialogClickListener{
        fun onConfirmListener()
        fun onCancelListener()
    }



}
