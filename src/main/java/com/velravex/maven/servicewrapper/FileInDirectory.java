/*
 * Names a file by its directory and file name, with an optional umask.
 */
package com.velravex.maven.servicewrapper;

import java.io.File;

public class FileInDirectory {
	
	public String directory;
	public String file;
	public String umask;
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (directory!=null)
			sb.append(directory);		
		else
			sb.append(".");
		sb.append(File.separator);
		if (file!=null)
			sb.append(file);
		return sb.toString();
	}
}
