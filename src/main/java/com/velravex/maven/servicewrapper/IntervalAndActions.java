/*
 * Base for periodic checks: an interval plus the actions and user actions it names; DeadlockCheck
 * extends it.
 */
package com.velravex.maven.servicewrapper;

public class IntervalAndActions {
public Integer interval;
public Action[] actions;
public UserAction[] userActions;
}
