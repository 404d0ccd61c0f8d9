/*
 * Lists the log levels, NONE to DEBUG, used by the console, classpath, command, ping and syslog
 * settings.
 */
package com.velravex.maven.servicewrapper;

public enum LogLevel {
	NONE,FATAL,ERROR,WARN,STATUS,INFO,DEBUG 
}
