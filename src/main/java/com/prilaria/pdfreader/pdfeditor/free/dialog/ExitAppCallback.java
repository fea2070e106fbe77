/*
 * Callback that the review dialog runs through backApp after a rating below five stars.
 */
package com.prilaria.pdfreader.pdfeditor.free.dialog;

public interface ExitAppCallback {
    void backApp();
}
