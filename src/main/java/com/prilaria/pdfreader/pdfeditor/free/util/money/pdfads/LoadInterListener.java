/*
 * Callback that IntertitialPDFMaster invokes once an interstitial has finished loading.
 */
package com.prilaria.pdfreader.pdfeditor.free.util.money.pdfads;

public interface LoadInterListener {
    public void loadEd();
}
