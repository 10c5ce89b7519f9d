/*
 * Default cache hooks that subclasses can override: a read returns a new CounterModel and a write
 * reports false.
 */
package com.google.android.gms.base.listeners;

import com.google.android.gms.base.model.CounterModel;

public class AdsConfigListener {

    public CounterModel onGetCache(String key){
          return new CounterModel();

    }

    public Boolean onSetCache(String key, CounterModel counterModel){

        return false;

    }
    

}
