/*
 * Lists the seven roll modes, including SIZE combined with WRAPPER or JVM, and DATE.
 */
package com.velravex.maven.servicewrapper;

public enum RollMode {
	NONE,SIZE,WRAPPER,JVM,SIZE_OR_WRAPPER,SIZE_OR_JVM,DATE 
}
