/*
 * Pairs a pid file location with a strict flag.
 */
package com.velravex.maven.servicewrapper;

public class PidFile {
	public FileInDirectory file;
	public Boolean strict;
}
