/*
 * Groups the timer settings with their list of timer entries.
 */
package com.velravex.maven.servicewrapper;

public class Timer
{
	public Integer maxCatchup;
	public Integer fastThreshold;
	public TimerEntries[] timers;
}
