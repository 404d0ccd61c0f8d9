/*
 * Holds license data: type, application, lease and upgrade ranges as java.util.Date values,
 * licensee, id, features, keys, host id and a debug flag.
 */
package com.velravex.maven.servicewrapper;

import java.util.Date;

public class License {
public DevNode type;
public String devApplication;
public Date leaseBegin;
public Date leaseEnd;
public Date upgradeBegin;
public Date upgradeEnd;
public String licensee;
public String id;
public String features;
public String[] keys;
public String hostId;
public Boolean debug;
}
