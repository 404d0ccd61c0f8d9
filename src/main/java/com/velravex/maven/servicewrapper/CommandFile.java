/*
 * Holds a command file location, whether tests are enabled, and its poll interval.
 */
package com.velravex.maven.servicewrapper;

public class CommandFile {
	public FileInDirectory reference;
	public Boolean enableTests;
	public Integer pollInterval;
}
