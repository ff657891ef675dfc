/*
 * Marker interface with no members; implementers become Serializable.
 */
package com.torderel.wallet.kits.util;

import java.io.Serializable;

public interface UnProguardable extends Serializable {
}
