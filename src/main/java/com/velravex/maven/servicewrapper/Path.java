/*
 * Holds a library path and a class path as plain strings.
 */
package com.velravex.maven.servicewrapper;

public class Path {
public String libraryPath;
public String classPath;
}
