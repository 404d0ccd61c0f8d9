/*
 * Holds a temp directory location, plus flags for requiring it and for warning silently.
 */
package com.velravex.maven.servicewrapper;

public class JavaTmpDirs {
	public Boolean required;
	public Boolean warnSilently;
	public FileInDirectory directories; 
}
