/*
 * Integer codes that classify alarm messages; the values skip 1 to 3 and 5.
 */
package com.quatetra.imchart.impl;

public interface AlarmMessageType {
    int undefine            = 0;
    int reviceMessage       = 4;
    int systemDevTeam       = 6;
    int systemQNA           = 7;
    int tempChatMessage     = 8;
    int groupChatMessage    = 9;
}
