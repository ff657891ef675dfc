/*
 * Serializable area record with a public, mutable id and display name.
 */
package com.torderel.saturn.my.bean;

import java.io.Serializable;

public class AreaModel implements Serializable {

    private static final long serialVersionUID = 1L;
    public String id;
    public String name;

}
