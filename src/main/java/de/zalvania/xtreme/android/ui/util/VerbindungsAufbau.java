/*
 * Holds the data of one connection: a client ID, a numeric connection ID, a nickname and an IP
 * string, all filled by the constructor and changeable through setters.
 */
package de.zalvania.xtreme.android.ui.util;

public class VerbindungsAufbau {
	
	private String clientID;
	private long connectionID;
	private String nickName;
	private String IP;

	
	
	/**
	 * Stores each value through its setter. The parameter iP ends up in the field IP.
	 */
	public VerbindungsAufbau(String clientID, long connectionID,
			String nickName, String iP) {
		super();
		this.setClientID(clientID);
		this.setConnectionID(connectionID);
		this.setNickName(nickName);
		this.setIP(iP);
	}
	
	
	
	public String getClientID() {
		return clientID;
	}
	public void setClientID(String clientID) {
		this.clientID = clientID;
	}
	public long getConnectionID() {
		return connectionID;
	}
	public void setConnectionID(long connectionID) {
		this.connectionID = connectionID;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getIP() {
		return IP;
	}
	public void setIP(String iP) {
		IP = iP;
	}
	
}
