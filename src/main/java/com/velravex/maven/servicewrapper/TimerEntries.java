/*
 * Adds a text interval to the inherited interval-and-actions settings.
 */
package com.velravex.maven.servicewrapper;

public class TimerEntries extends IntervalAndActions
{
	public String interval;
}
