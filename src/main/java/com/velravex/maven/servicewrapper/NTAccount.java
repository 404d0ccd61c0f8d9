/*
 * Holds an account's user, domain and password, as used by NTService and NTShare.
 */
package com.velravex.maven.servicewrapper;

public class NTAccount {
	public String user;
	public String domain;
	public String password;
}
