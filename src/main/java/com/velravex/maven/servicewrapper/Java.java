/*
 * Gathers Java launch settings: command, classpath, libraries, memory, status and output files,
 * temp directories, main class and extra parameters. Its setters validate input before storing it.
 * Both percentage setters share a 1 to 100 range check, and the command setter demands a non-blank
 * directory and file. command starts from a JavaCommand default, mainClass from a fixed class name
 * and additionalAutoBits from true.
 */
package com.velravex.maven.servicewrapper;

import java.util.List;

import org.apache.maven.plugin.MojoFailureException;

public class Java {
/**
 * Starts as %JAVA_HOME%/bin plus java, set by JavaCommand's constructor, so the field is never
 * null until it is replaced.
 */
public JavaCommand command = new JavaCommand();
public JavaClasspath classPath;
public JavaLibrary libraries;
public JVM jvm;
public JavaIO javaIo;
public Integer initMemory;
public Integer initMemoryPercent;
public Integer maxMemory;
public Integer maxMemoryPercent;
public Boolean detectDebugJVM;
public FileInDirectory statusFile;
public FileInDirectory pidFile;
public FileInDirectory idFile;
public FileInDirectory outFile;
public FileInDirectory errFile;
public String umask;
public JavaTmpDirs tmpDirs;
public Boolean versionOutput;
/**
 * Default main class name; it stays unless configuration sets another.
 */
public String mainClass="org.tanukisoftware.wrapper.WrapperSimpleApp";
public Boolean additionalDefaultStripQuotes;
public Boolean additionalAutoBits=true;

/**
 * Each Additional in this list holds either a parameter or a file, never both.
 */
public List<Additional> additionals;

public void setMaxMemoryPercent(Integer maxMemoryPercent) throws MojoFailureException {
	 checkRange(maxMemoryPercent);
	 this.maxMemoryPercent=maxMemoryPercent;
}

public void setInitMemoryPercent(Integer i) throws MojoFailureException {
	 checkRange(i);
	 this.initMemoryPercent=i;
}

/**
 * Bounds are inclusive, so 1 and 100 pass while 0 and 101 throw; a null argument fails on unboxing
 * with a NullPointerException before any message is built.
 */
private void checkRange(Integer i) throws MojoFailureException {
	if (i < 1 || i > 100)
		throw new MojoFailureException("Value of " + i+  " is not in range (1-100)");
		
}
/**
 * Throws a RuntimeException, not a MojoFailureException, when either part is null or only
 * whitespace; a null argument or a null inner command fails with a NullPointerException instead.
 * The previous command stays in place whenever the call throws.
 */
public void setCommand(JavaCommand command) {
	if (command.command.directory==null || command.command.directory.trim().length()==0 
			|| command.command.file==null || command.command.file.trim().length()==0)
		throw new RuntimeException("Java commands, if set, must have both path and executable "
				+ "like <java>\n" + 
				"\t<command>\n" + 
				"\t\t<command>\n" + 
				"\t\t\t<directory>%JAVA_HOME%/bin</directory>\n" + 
				"\t\t\t< file>java< /file>\n" + 
				"\t\t</command>\n" + 
				"\t</command>");
	this.command = command;
	
}
}
