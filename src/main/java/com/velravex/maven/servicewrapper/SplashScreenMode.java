/*
 * Lists the splash screen modes NONE, JVM_STARTING and JVM_STARTED.
 */
package com.velravex.maven.servicewrapper;

public enum SplashScreenMode {
	NONE,JVM_STARTING,JVM_STARTED
}
