/*
 * One classpath entry; it adds nothing to FileInDirectory, so it keeps the directory-plus-file
 * path form.
 */
package com.velravex.maven.servicewrapper;

public class Entry extends FileInDirectory {
}
