/*
 * Lists the actions that a Filter, an IntervalAndActions check or a Ping timeout can name.
 */
package com.velravex.maven.servicewrapper;

public enum Action {
DEBUG,DUMP,GC,RESTART,SHUTDOWN,PAUSE,RESUME,SUCCESS,NONE 
}
