/*
 * Gives a default exit action, plus per-code actions as ExitActionWithCode entries.
 */
package com.velravex.maven.servicewrapper;

public class OnExit {
public ExitAction defaultAction;	
public ExitActionWithCode[] actions;
}
