/*
 * Holds a single port and a min-max port range.
 */
package com.velravex.maven.servicewrapper;

public class Port {
public Integer port;
public Integer min;
public Integer max;
}
