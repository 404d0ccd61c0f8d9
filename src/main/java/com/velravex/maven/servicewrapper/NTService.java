/*
 * Holds the account that a service uses, as an NTAccount.
 */
package com.velravex.maven.servicewrapper;

public class NTService {
public NTAccount account;
}
