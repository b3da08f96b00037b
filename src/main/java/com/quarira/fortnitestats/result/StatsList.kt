/*
 * Turns a count of seconds into text such as "1 d 1 hr 1 min 1 sec" for 90061, leaving out units
 * that are zero.
 */
package com.quarira.fortnitestats.result

fun compoundDuration(time: Int): String{
    if(time < 0) {
        return ""
    } else if(time == 0) {
        return "0 sec"
    }

    val days = time / 86400
    val daysRest = time % 86400
    val hr = daysRest / 3600
    val hrRest = time % 3600
    val min = hrRest / 60
    val sec = hrRest % 60

    var compoundStr = ""

    if(days > 0) {
        compoundStr += "$days d "
    }
    if(hr > 0) {
        compoundStr += "$hr hr "
    }
    if(min > 0){
        compoundStr += "$min min "
    }
    if(sec > 0){
        compoundStr += "$sec sec"
    } else {
        // With no seconds the string ends in a space, which is dropped here, so 3600 gives "1 hr".
        compoundStr = compoundStr.substring(0, compoundStr.length - 1)
    }

    return compoundStr
}
