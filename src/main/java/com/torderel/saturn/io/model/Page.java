/*
 * Holds the home page as a public list of areas, which stays null until assigned.
 */
package com.torderel.saturn.io.model;

import java.util.List;

public class Page {
    public List<Area> areaList;
}
