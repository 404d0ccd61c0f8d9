/*
 * Matches a trigger text, optionally with wildcards, and names the actions and user actions tied
 * to it.
 */
package com.velravex.maven.servicewrapper;

	public class Filter {
		public String trigger;
		public String message;
		public Boolean allowWildcards; 
		public Action[] actions;
		public UserAction[] userActions;
	}
