/*
 * Groups the JVM port, a port range, timeouts, a kill delay and a detach flag.
 */
package com.velravex.maven.servicewrapper;

public class JVM {
public Integer port;
public Integer portMin,portMax;
public Integer exitTimeout;
public Integer killDelay;
public Integer cleanupTimeout;
public Boolean detachStarted;
}
