/*
 * Declares two no-argument callbacks, onClick and nagtiveOnClick, that an implementer supplies for
 * dialog clicks.
 */
package com.elmedor.logistics.appinterface;

public interface DialogClickInterface {
    void onClick();

    void nagtiveOnClick();
}
