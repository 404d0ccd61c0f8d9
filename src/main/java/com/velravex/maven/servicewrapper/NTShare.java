/*
 * Holds the account that a share uses, as an NTAccount.
 */
package com.velravex.maven.servicewrapper;

public class NTShare {
public NTAccount account;
}
