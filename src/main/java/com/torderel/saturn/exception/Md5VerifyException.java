/*
 * Adds no state or behaviour of its own, so a catch of Md5MismatchException also catches this
 * type.
 */
package com.torderel.saturn.exception;

/**
 * Thrown when a downloaded update's md5 differs from the one the server announced; it carries
 * both values and the same code and text as Md5MismatchException.
 */
public class Md5VerifyException extends Md5MismatchException {

    public Md5VerifyException(String expectedMd5, String actualMd5, String message) {
        super(expectedMd5, actualMd5, message);
    }
}
