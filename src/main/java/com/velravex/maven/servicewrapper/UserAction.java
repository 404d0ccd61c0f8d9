/*
 * Holds the id of a single user action.
 */
package com.velravex.maven.servicewrapper;

public class UserAction
{
	public String id;
}
