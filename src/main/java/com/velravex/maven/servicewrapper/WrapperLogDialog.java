package com.velravex.maven.servicewrapper;

import org.apache.maven.plugin.MojoFailureException;

/**
 * Settings for the log dialog; setLines rejects a line count outside its range.
 */
public class WrapperLogDialog
{
	public Boolean enable;
	public String  format;
	public Integer lines;
	public void setLines(int lines) throws MojoFailureException
	{
		// Accepts 1 to 256 inclusive; for example, 0 or 257 throws before the field is changed.
		if ( lines<1 || lines>256 ) throw new MojoFailureException( "Lines must be 1-256" );
		this.lines = lines;
	}
	public LogLevel logLevel;
}
