/*
 * Lists backend choices: automatic, socket of either IP version, socket of one version, or pipe.
 */
package com.velravex.maven.servicewrapper;

public enum BackendType {
	AUTO,SOCKET,SOCKET_IPv4,SOCKET_IPv6,PIPE;
}
