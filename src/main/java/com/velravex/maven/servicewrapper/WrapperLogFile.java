/*
 * Log file settings; the wrapper config writes its target, format, level, maxSize and maxFiles.
 */
package com.velravex.maven.servicewrapper;

public class WrapperLogFile
{
	public FileInDirectory targetFile;
	public Integer         closeTimeout;
	public Integer         flushTimeout; 
	public String          format;
	public Integer         inactivityTimeout;
	public LogLevel        logLevel;
	public Integer         maxFiles;
	public String          maxSize;
	public String          purgePattern;
	public PurgeSort       purgeSort;
	public RollMode        rollMode;
}
