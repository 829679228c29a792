/*
 * A checked exception type with the four standard Exception constructors, so callers must catch or
 * declare it.
 */
package com.elmedor.logistics.exception;

/**
 * 自定义异常
 */
public class CustomException extends Exception {

    /**
     * Fixed id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    public CustomException() {
        super();
    }

    public CustomException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public CustomException(String detailMessage) {
        super(detailMessage);
    }

    public CustomException(Throwable cause) {
        super(cause);
    }


}
