/*
 * Describes the java executable together with its resolve flag and log level.
 */
package com.velravex.maven.servicewrapper;

public class JavaCommand {
	
	/**
	 * Runs after the field initializer below, so command already exists when its defaults are set.
	 */
	public JavaCommand() {
		command.directory="%JAVA_HOME%/bin";
		command.file="java";
	}
	
	public FileInDirectory command = new FileInDirectory();
	public Boolean resolve;
	public LogLevel logLevel;
	
	/**
	 * Delegates to FileInDirectory, so the defaults render as "%JAVA_HOME%/bin" plus the separator
	 * plus "java".
	 */
	@Override
	public String toString() {
		return command.toString();
	}
}
