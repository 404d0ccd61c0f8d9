/*
 * Lists how a signal can be handled: ignore, restart, shutdown or forward.
 */
package com.velravex.maven.servicewrapper;

public enum SignalMode {
	IGNORE,RESTART,SHUTDOWN,FORWARD 
}
