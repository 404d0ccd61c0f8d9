/*
 * Holds the syslog ident, level, facility, split flag, local host name and remote Host.
 */
package com.velravex.maven.servicewrapper;

public class SysLog {
public String ident;
public LogLevel logLevel;
public SyslogFacility facility;
public Boolean splitMessages;
public String localHostname;
public Host remote;
}
