/*
 * Pairs an anchor file location with the interval at which it is polled.
 */
package com.velravex.maven.servicewrapper;

public class AnchorFile {
	public FileInDirectory file;
	public Integer pollInterval;
}
