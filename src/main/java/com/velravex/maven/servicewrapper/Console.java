/*
 * Holds console output settings; format starts as "PM" and log level as INFO, while every other
 * field stays null unless configured.
 */
package com.velravex.maven.servicewrapper;

import java.util.Map;

public class Console {
    public String format="PM";
    public LogLevel logLevel=LogLevel.INFO;
    public Boolean fatalToStderr;
    public Boolean errorToStderr;
    public Boolean warnToStderr;
    public String title;
    public Map<String, String> titleToPlatform;
    public Boolean direct;
    public Boolean flush;
    public Boolean disableConsoleInput;

}
