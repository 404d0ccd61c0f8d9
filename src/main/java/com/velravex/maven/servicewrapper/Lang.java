/*
 * Holds a language, the folder given for it, and its encoding.
 */
package com.velravex.maven.servicewrapper;

public class Lang {
	public String language;
	public FileInDirectory folder;
	public String encoding;

}
