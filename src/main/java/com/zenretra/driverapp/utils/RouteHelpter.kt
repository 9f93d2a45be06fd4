/*
 * Removes from a route list every entry whose phone number (or login name, when there is no phone)
 * matches the given number once both are masked.
 */
package com.zenretra.driverapp.utils

import com.zenretra.driverapp.main.sharecar.bean.RouteBean

object RouteHelpter{
    /**
     * Returns a new list and leaves the input untouched; entries are compared by masked forms, not
     * by raw strings.
     */
    fun removeSelf(num:String,list:List<RouteBean>):List<RouteBean>{
        val result = arrayListOf<RouteBean>()
        list.forEach {
            var  mPhone = it.memberPhone ?: it.memberLoginName
            if (encry(mPhone) != encry(num)){
                result.add(it)
            }
        }
        return result
    }
    //手机号脱敏
    fun  encry(source: String): String {
        if (source.length == 11) {
            // Replaces the four characters at indices 3–6 with a single "*", so "13812345678"
            // becomes "138*5678".
            return source.replaceRange(3, 7, "*").toString()
        } else {
            return source
        }
    }

}
