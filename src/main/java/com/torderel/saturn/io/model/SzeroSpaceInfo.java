/*
 * Serializable holder for one status string, exposed through a single getter and setter pair.
 */
package com.torderel.saturn.io.model;

import java.io.Serializable;

public class SzeroSpaceInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String s0OpenStatus;//TBR开通状态
    public String getS0OpenStatus() {
        return s0OpenStatus;
    }

    public void setS0OpenStatus(String s0OpenStatus) {
        this.s0OpenStatus = s0OpenStatus;
    }
}
