/*
 * Serializable id and name pair shared by the region models, so they can travel in intent extras.
 */
package com.torderel.saturn.location.model;

import java.io.Serializable;

public class AreaModel implements Serializable {

    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
}
