/*
 * Holds one purchase request. The game fills it through setters, and WTPay.pay hands it, with the
 * Activity, to CGAMESDK. PayTask reads money, product, role, server, puId and extension from it to
 * build the order body for the WT server. No setter checks its input, so an unset string stays
 * null and an unset int stays 0.
 */
package com.wt.sdk;

/**
 * What the game asks to buy, with the role that buys it.
 */
public class PayParam {
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	/**
	 * Kept as an int and sent as a JSON number by PayTask. The tests expect an order whose money
	 * is 0 to be refused by the server with state 0.
	 */
	private int money;
	private String productName;
	private String productId;
	private String puId;
	private int roleLevel;
	private String productDesc;
	private String vip;
	private String partyName;
	private String gameGold;
	private int rewardCount;
	/**
	 * Copied unchanged into the PayTask body under "extension".
	 */
	private String extension;

	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setMoney(int money) { this.money = money; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setPuId(String puId) { this.puId = puId; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setVip(String vip) { this.vip = vip; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setGameGold(String gameGold) { this.gameGold = gameGold; }
	public void setRewardCount(int rewardCount) { this.rewardCount = rewardCount; }
	public void setExtension(String extension) { this.extension = extension; }

	public String getServerId() { return serverId; }
	public String getServerName() { return serverName; }
	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	/**
	 * Each getter feeds one key of the PayTask order, so a field without a getter never reaches
	 * the server through PayTask.
	 */
	public int getMoney() { return money; }
	public String getProductName() { return productName; }
	public String getProductId() { return productId; }
	public String getPuId() { return puId; }
	public int getRoleLevel() { return roleLevel; }
	public String getExtension() { return extension; }
}
