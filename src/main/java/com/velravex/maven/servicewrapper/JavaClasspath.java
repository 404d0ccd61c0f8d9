/*
 * Holds classpath entries, whether the environment's classpath is used, and the log level for
 * missing entries.
 */
package com.velravex.maven.servicewrapper;

import java.util.List;

public class JavaClasspath {
public Boolean useEnvironment;
public LogLevel missingLogLevel;
public List<Entry> entries;
}
