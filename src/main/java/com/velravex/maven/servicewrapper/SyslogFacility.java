/*
 * Lists the syslog facilities: USER and LOCAL0 through LOCAL7.
 */
package com.velravex.maven.servicewrapper;

public enum SyslogFacility {
	USER, LOCAL0, LOCAL1, LOCAL2, LOCAL3, LOCAL4, LOCAL5, LOCAL6, LOCAL7
}
