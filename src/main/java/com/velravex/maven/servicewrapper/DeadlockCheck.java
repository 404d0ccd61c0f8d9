/*
 * Adds an output level to the interval and actions inherited from IntervalAndActions.
 */
package com.velravex.maven.servicewrapper;

public class DeadlockCheck extends IntervalAndActions {
public DeadlockOutputLevel output;
}
