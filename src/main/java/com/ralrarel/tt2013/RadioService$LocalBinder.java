package com.ralrarel.tt2013;

import android.os.Binder;

/**
 * Returned from onBind so clients in the same process can call the service directly.
 */
public class RadioService$LocalBinder extends Binder {
  final RadioService service;

  public RadioService$LocalBinder(RadioService service) {
    this.service = service;
  }

  public RadioService getService() {
    return service;
  }
}
