/*
 * Feeds a list dialog from two resource arrays: link_dialog_item gives each row's title, and
 * link_dialog_item_id gives the value getItem returns for that row. getView reuses a recycled row
 * view when it is given one, then fills in the title and an icon chosen by position.
 */
package com.lantavan.goodname.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lantavan.goodname.R

class LinkDialogAdapter(mContext : Context) : BaseAdapter(){
    val context = mContext
    private val linkItemStr = mContext.resources.getStringArray(R.array.link_dialog_item)
    /**
     * The row count follows this array, and titles are read at the same positions, so the title
     * array needs at least as many entries.
     */
    private val linkItemInt = mContext.resources.getIntArray(R.array.link_dialog_item_id)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val inflate = convertView?:LayoutInflater.from(context).inflate(R.layout.link_item,parent,false)
        val tvMain:TextView = inflate.findViewById(R.id.title)
        val ivIcon:ImageView = inflate.findViewById(R.id.icon)
        ivIcon.setImageResource(getIconRes(position))
        tvMain.text = linkItemStr[position]

        return inflate
    }

    override fun getItem(position: Int): Any {
        return linkItemInt[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return linkItemInt.size
    }

    /**
     * Maps positions 0 to 5 to fixed drawables; any other position, such as 6, keeps the bazi
     * default, which is the same icon as position 0.
     */
    private fun getIconRes(position: Int):Int{
        var res =  R.drawable.bazi
        when(position){
            0 -> res = R.drawable.bazi
            1 -> res = R.drawable.kuaisu
            2 -> res = R.drawable.chuantong
            3 -> res = R.drawable.suanfa
            4 -> res = R.drawable.xingjiabi
            5 -> res = R.drawable.zhenxuan
        }

        return res
    }
}
