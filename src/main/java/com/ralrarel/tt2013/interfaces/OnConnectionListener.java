/*
 * Implemented by the activity hosting WebFragment, which reports each page-load outcome through
 * setConnected.
 */
package com.ralrarel.tt2013.interfaces;

public interface OnConnectionListener {

    void setConnected(boolean isConnected);
}
