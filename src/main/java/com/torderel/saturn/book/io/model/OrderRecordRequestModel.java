/*
 * Keeps one process-wide set of order search criteria: getInstance creates the object on first
 * use, the setters fill its four strings, and setInstance can swap or clear it. Only the swap of
 * the instance takes the class lock; reads and writes of the fields themselves take no lock.
 */
package com.torderel.saturn.book.io.model;

/**
 * The last order search criteria, shared between the search screens.
 */
public class OrderRecordRequestModel {
    /**
     * Shared by every caller; it starts null and is created on the first getInstance.
     */
    private static OrderRecordRequestModel instance;
    private String startTime;
    private String endTime;
    private String paymentType;
    private String payStatus;

    /**
     * Private, so outside this class only getInstance creates the object.
     */
    private OrderRecordRequestModel() {
    }

    /**
     * Synchronized on the class, so two threads calling at once get the same object; a new object
     * has all four criteria null.
     */
    public static synchronized OrderRecordRequestModel getInstance() {
        if (instance == null) {
            instance = new OrderRecordRequestModel();
        }
        return instance;
    }

    /** Replaces the shared criteria; null drops them, and the next getInstance starts afresh. */
    public static synchronized void setInstance(OrderRecordRequestModel model) {
        instance = model;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
