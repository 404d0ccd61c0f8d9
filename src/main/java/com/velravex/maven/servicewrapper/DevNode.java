/*
 * Holds the two values, DEV and NODE, that License.type can take.
 */
package com.velravex.maven.servicewrapper;

public enum DevNode {
DEV, NODE 
}
