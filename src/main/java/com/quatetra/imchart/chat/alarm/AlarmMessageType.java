/*
 * Integer codes for the kind of each alarm list entry, compared against getMessageType().
 */
package com.quatetra.imchart.chat.alarm;

public interface AlarmMessageType
{
	int undefine = 0;
	int addFriendRequest = 1;
	int addFriendBeReject = 2;

	int reviceMessage = 4;

	int systemDevTeam = 6;
	int systemQNA = 7;
	int tempChatMessage = 8;
	int groupChatMessage = 9;

}
