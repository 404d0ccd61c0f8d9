/*
 * Holds one extra setting, given either as a plain parameter or as a file, plus a strip-quotes
 * flag; the two setters reject a configuration that supplies both, whichever of them runs second.
 */
package com.velravex.maven.servicewrapper;

import org.apache.maven.plugin.MojoFailureException;

public class Additional {

	public String parameter;	
	public FileInDirectory additionalFile;
	public Boolean stripQuotes;
		
	/**
	 * Assigns first and checks after, so if parameter is already set, the file stays stored even
	 * though the call throws.
	 */
	public void setFile(FileInDirectory additionalFile) throws MojoFailureException {
		this.additionalFile = additionalFile;
		if (parameter!=null)
			throw new MojoFailureException("Cannot set a file and a standard parameter or stripquotes");		
	}
	public void setParameter(String parameter) throws MojoFailureException {
		this.parameter = parameter;
		if (additionalFile!=null)
			throw new MojoFailureException("File must not be set if setting parameters or stripquotes");	
	}
	
	/**
	 * Accepts any value, null included, and checks for no conflict with file or parameter.
	 */
	public void setStripQuotes(Boolean s) throws MojoFailureException {
		stripQuotes = s;
	}
}
