/*
 * Removes list entries whose phone number, or login name when the phone is null, matches the given
 * number once both sides are masked.
 */
package com.zenretra.userapp.utils

import com.zenretra.userapp.main.sharecar.bean.DriverTravelBean

object RouteHelpter {

    /**
     * 移除顺风车主的自己
     */
    fun removeSelf(
        num: String,
        list: List<DriverTravelBean.DataBean>
    ): List<DriverTravelBean.DataBean> {
        val newList = list.filter {
            encry(it.memberPhone ?: it.memberLoginName) != encry(num)
        }
        return newList
    }

    /**
     * 电话加密
     */
    fun encry(source: String): String {
        // Only 11-character input is masked, e.g. "13812345678" becomes "138*5678"; any other
        // length is returned unchanged.
        return if (source.length == 11) source.replaceRange(3, 7, "*") else source
    }
}
