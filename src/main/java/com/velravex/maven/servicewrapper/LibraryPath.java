/*
 * One library path; it inherits FileInDirectory's fields and path string unchanged.
 */
package com.velravex.maven.servicewrapper;

public class LibraryPath extends FileInDirectory {
}
