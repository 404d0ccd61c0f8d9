/*
 * Holds the Java IO buffer size and a flag for using a thread.
 */
package com.velravex.maven.servicewrapper;

import org.apache.maven.plugin.MojoFailureException;

public class JavaIO {
    public Integer bufferSize;
    public Boolean useThread;

	/**
	 * 0 is accepted as is, and any other size must lie in 1024 to 10485760, so 512 throws and 2048
	 * is kept; null fails on unboxing.
	 */
	public void setBufferSize(Integer bufferSize) throws MojoFailureException {
		if (bufferSize != 0) {
			if (bufferSize < 1024 || bufferSize > 10485760)
				throw new MojoFailureException("java io buffersize must be 0 or 1024-10485760");
		}
		this.bufferSize = bufferSize;
	}
}
