/*
 * Holds a main class name, its parameters or a parameter file, and a separate app main class.
 */
package com.velravex.maven.servicewrapper;

import java.util.List;

public class MainClass {
public String mainclass;
public List<String> parameters;
public String parameterFile;
public Boolean parameterFileStripQuotes;
public String myAppMainClass;
}
