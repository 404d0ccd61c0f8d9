/*
 * Lists the three actions that can follow an exit: restart, shutdown or pause.
 */
package com.velravex.maven.servicewrapper;

public enum ExitAction {
	RESTART,SHUTDOWN,PAUSE
}
