/*
 * Holds startup delays, one general and one each for console and service, plus two timeouts.
 */
package com.velravex.maven.servicewrapper;

public class StartUp {
public Integer delay;
public Integer delayConsole;
public Integer delayService;

public Integer timeout;
public Integer threadTimeout;

}
