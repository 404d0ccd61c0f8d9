/*
 * Lists how much output a deadlock check gives: full, simple or none.
 */
package com.velravex.maven.servicewrapper;

public enum DeadlockOutputLevel {
FULL,SIMPLE,NONE
}
