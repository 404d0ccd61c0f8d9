/*
 * Holds two log thresholds; both setters check their value before storing it.
 */
package com.velravex.maven.servicewrapper;

import org.apache.maven.plugin.MojoFailureException;

public class WrapperLog
{
	public Integer ifDelayThreshold;
	public void setIfDelayThreshold( int t ) throws MojoFailureException
	{
		test( t );
		ifDelayThreshold = t;
	}
	
	public Integer warningThreshold;
	public void setWarningThreshold( Integer warningThreshold ) throws MojoFailureException
	{
		test( warningThreshold );
		this.warningThreshold = warningThreshold;
	}
	
	private void test (int t) throws MojoFailureException
	{
		// Accepts values from 0 to 3600000 inclusive. For example, 3600001 throws and nothing is
		// stored.
		if ( t<0 || t>3600000 ) throw new MojoFailureException( "Threshold must be 0-3600000" );
	}
}
