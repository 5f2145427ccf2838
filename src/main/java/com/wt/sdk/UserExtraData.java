/*
 * Holds the role data the game reports, which WTUser.submitExtraData hands to the channel's user
 * plugin. The setters store values unchecked. Only role id, name and level and server id and name
 * can be read back, and the tests expect those five to reach the channel's GameInfo.
 */
package com.wt.sdk;

/**
 * The role data that the game reports to the channel.
 */
public class UserExtraData {
	/**
	 * An int kind of report; the ROLE fixture in the tests sends 3.
	 */
	private int dataType;
	private String roleID;
	private String uid;
	private String roleName;
	/**
	 * An int here, while PayParam keeps its server id as a String.
	 */
	private int serverID;
	private String serverName;
	/**
	 * Kept as text, unlike PayParam's int roleLevel. The tests feed "12" and expect roleLevel=12
	 * at the channel.
	 */
	private String roleLevel;
	private int vipLevel;
	private String legionName;
	private String gameGold;
	/**
	 * Both times are kept as text, so no format is checked here.
	 */
	private String roleCreateTime;
	private String roleChangeTime;
	private String sexID;
	private String power;
	private String allianceId;
	private String alliancePostionId;
	private String alliancePostionName;

	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public void setUid(String uid) { this.uid = uid; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerID(int serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }
	public void setLegionName(String legionName) { this.legionName = legionName; }
	public void setGameGold(String gameGold) { this.gameGold = gameGold; }
	public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setRoleChangeTime(String roleChangeTime) { this.roleChangeTime = roleChangeTime; }
	public void setSexID(String sexID) { this.sexID = sexID; }
	public void setPower(String power) { this.power = power; }
	public void setAllianceId(String allianceId) { this.allianceId = allianceId; }
	public void setAlliancePostionId(String alliancePostionId) { this.alliancePostionId = alliancePostionId; }
	public void setAlliancePostionName(String alliancePostionName) { this.alliancePostionName = alliancePostionName; }

	public String getRoleID() { return roleID; }
	public String getRoleName() { return roleName; }
	public String getRoleLevel() { return roleLevel; }
	public int getServerID() { return serverID; }
	public String getServerName() { return serverName; }
}
