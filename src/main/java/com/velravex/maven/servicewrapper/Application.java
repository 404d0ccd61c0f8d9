/*
 * Groups the application's name, long name, description and display name.
 */
package com.velravex.maven.servicewrapper;

public class Application {
public String name;
public String longName;
public String description;
public String displayName;
}
