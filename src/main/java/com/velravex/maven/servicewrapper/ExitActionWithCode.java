/*
 * Ties one exit code to an ExitAction, as listed in OnExit.actions.
 */
package com.velravex.maven.servicewrapper;

public class ExitActionWithCode {
	public Integer code;
	public ExitAction action;
}
