/*
 * Holds a native library name, a system-path append flag and a list of library paths.
 */
package com.velravex.maven.servicewrapper;

import java.util.List;

public class JavaLibrary {
public String nativeLibrary;
public Boolean appendSystemPath;
public List<LibraryPath> libraryPaths;

}
