/*
 * Stand-in for the channel SDK's role info: it keeps what the game sets, in order, and prints it.
 */
package com.thtcvivo.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRoleInfo {
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	@Override
	public String toString() {
		return values.toString();
	}

	public void setServerID(String value) { values.put("serverID", value); }
	public void setServerName(String value) { values.put("serverName", value); }
	public void setGameRoleName(String value) { values.put("gameRoleName", value); }
	public void setGameRoleID(String value) { values.put("gameRoleID", value); }
	public void setGameUserLevel(String value) { values.put("gameUserLevel", value); }
	public void setVipLevel(String value) { values.put("vipLevel", value); }
	public void setGameBalance(String value) { values.put("gameBalance", value); }
	public void setPartyName(String value) { values.put("partyName", value); }
	public void setRoleCreateTime(String value) { values.put("roleCreateTime", value); }
	public void setPartyId(String value) { values.put("partyId", value); }
	public void setGameRoleGender(String value) { values.put("gameRoleGender", value); }
	public void setGameRolePower(String value) { values.put("gameRolePower", value); }
	public void setPartyRoleId(String value) { values.put("partyRoleId", value); }
	public void setPartyRoleName(String value) { values.put("partyRoleName", value); }
	public void setProfessionId(String value) { values.put("professionId", value); }
	public void setProfession(String value) { values.put("profession", value); }
	public void setFriendlist(String value) { values.put("friendlist", value); }
}
