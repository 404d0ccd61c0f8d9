/*
 * Lists the three purge sort modes: TIMES, NAMES_ASC and NAMES_DEC.
 */
package com.velravex.maven.servicewrapper;

public enum PurgeSort {
	TIMES, NAMES_ASC, NAMES_DEC 
}
