/*
 * Runtime exception whose getMessage puts "Build GuideFragment failed: " before its stored text,
 * which is "General error." when no message is given.
 */
package com.torderel.core.widget.guideview;

/**
 * Exception while building GuideFragment
 */
class GuideException extends RuntimeException {

    private static final long serialVersionUID = 6208777692136933357L;

    private final String message;

    public GuideException() {
        this.message = "General error.";
    }

    public GuideException(String message) {
        this.message = message;
    }

    /**
     * Gets the message text.
     */
    @Override
    public String getMessage() {
        return "Build GuideFragment failed: " + message;
    }
}
