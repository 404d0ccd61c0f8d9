/*
 * Holds the ping interval and its logging flag, a timeout with its actions, and an alert threshold
 * with its log level.
 */
package com.velravex.maven.servicewrapper;

public class Ping {
public Integer interval;
public Boolean intervalLogged;
public Integer timeout;
public Action timeoutActions[];
public UserAction timeoutUserActions[];
public Integer alertThreshold;
public LogLevel alertLogLevel;
}
