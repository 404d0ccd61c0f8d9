/*
 * Gives a host name and port, as used for SysLog.remote.
 */
package com.velravex.maven.servicewrapper;

public class Host {
	public String name;
	public Integer port;
}
