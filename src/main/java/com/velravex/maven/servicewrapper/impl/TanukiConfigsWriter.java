/*
 * Turns one TanukisoftJSW config into two files named after the given name: a ".conf" wrapper file
 * holding the lines from asTanukiSoftJSWWrapper, and a ".sh" script built from a bundled prologue
 * resource, the asTanukiSoftScript lines, then an epilogue resource. writeConfig checks its
 * inputs, opens both writers, hands them to the private writers and closes both in its finally
 * block. Any IOException is rethrown as MojoFailureException.
 */
package com.velravex.maven.servicewrapper.impl;

import com.velravex.maven.servicewrapper.TanukisoftJSW;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;

import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugin.logging.Log;

public class TanukiConfigsWriter {

	private static final String TS_PROLOGUE = "/prologue.tanuki";
	private static final String TS_EPILOGUE = "/epilogue.tanuki";
	private Log log;

	public TanukiConfigsWriter(Log log) {
		this.log = log;
	}

	public void writeConfig(TanukisoftJSW t, File wrap, File script, String name) throws MojoFailureException {
		BufferedWriter wrapperWriter = null;
		BufferedWriter scriptWriter = null;
		try {
			// For File arguments checkNotNull also requires an existing directory, so both
			// destination directories must exist before anything is created.
			checkNotNull(t, "config");
			checkNotNull(wrap, "wrapper destination directory");
			checkNotNull(script, "script destination directory");
			checkNotNull(name, "name");

			File wrapperFile = new File(wrap, name + ".conf");
			if (!wrapperFile.exists()) {
				wrapperFile.createNewFile();
			}
			File scriptFile = new File(script, name + ".sh");

			// FileWriter truncates any existing file and uses the platform default charset, while
			// the resources are read as UTF-8.
			wrapperWriter = new BufferedWriter(new FileWriter(wrapperFile));
			scriptWriter = new BufferedWriter(new FileWriter(scriptFile));

			log.info("Writing wrapper");
			writeTanukiWrapper(t, wrapperWriter);
			writeTanukiScript(t, scriptWriter);

		} catch (IOException e) {
			throw new MojoFailureException("Failed to write tanuki config", e);
		} finally {
			try {
				log.info("Closing!");
				try {
					if (wrapperWriter != null) {
						wrapperWriter.close();
					}
				} finally {
					// Closed even if closing the wrapper writer throws.
					if (scriptWriter != null) {
						scriptWriter.close();
					}
				}
			} catch (IOException e) {
				throw new MojoFailureException("Failed ", e);
			}
		}

	}

	private void writeTanukiScript(TanukisoftJSW t, BufferedWriter scriptWriter) throws MojoFailureException {
		log.info("Writing prologue");
		// The order matters: prologue first, then the generated lines, then the epilogue.
		writeResourceToWriter(scriptWriter, TS_PROLOGUE);
		writeListToFile(scriptWriter, t.asTanukiSoftScript());

		log.info("Writing epilogue");
		writeResourceToWriter(scriptWriter, TS_EPILOGUE);
	}

	private void writeTanukiWrapper(TanukisoftJSW t, BufferedWriter wrapperWriter) throws MojoFailureException {
		writeListToFile(wrapperWriter, t.asTanukiSoftJSWWrapper(log));
	}

	private void checkNotNull(Object obj, String errString) throws MojoFailureException {
		if (obj == null) {
			throw new MojoFailureException("The " + errString + " cannot be null");
		} else {
			if (obj instanceof File) {
				File file = (File) obj;
				if (!file.exists()) {
					throw new MojoFailureException(errString + " does not exist");
				}
				if (!file.isDirectory()) {
					throw new MojoFailureException(errString + " is not a directory");
				}
			}
		}
	}

	private void writeLine(Writer writer, String line) throws MojoFailureException {
		try {
			// Every line ends with "\n" whatever the platform.
			writer.write(line + "\n");
		} catch (IOException e) {
			throw new MojoFailureException("Failed to write", e);
		}
	}

	private void writeListToFile(Writer writer, String[] lines) throws MojoFailureException {
		for (String line : lines) {
			writeLine(writer, line);
		}
	}

	private void writeResourceToWriter(Writer writer, String resourceName) throws MojoFailureException {
		BufferedReader reader = null;
		try {
			// The leading "/" in the resource names makes getResourceAsStream look them up from
			// the classpath root.
			reader = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(resourceName), "UTF-8"));
			char[] buffer = new char[8192];
			for (;;) {
				int count = reader.read(buffer);
				// read returns -1 at end of stream and may fill fewer than 8192 chars, so only
				// count chars are written. A 10000-char resource takes two passes of 8192 and
				// 1808.
				if (count < 0) {
					break;
				}
				writer.write(buffer, 0, count);
			}
			log.info("Wrote lines");
		} catch (IOException e) {
			throw new MojoFailureException("Failed to write", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					throw new MojoFailureException("Buffer close error", e);
				}
			}
		}
	}

}
