/*
 * Lazily creates one Otto Bus on the first getBusInstance call and returns that same instance on
 * later calls; the private constructor keeps the provider itself from being instantiated.
 */
package com.lorlaro.sport.event;

import com.squareup.otto.Bus;

public class BusProvider {

    private BusProvider() {
        instance = new Bus();
    }

    private static volatile Bus instance;

    public static Bus getBusInstance() {
        if (instance == null) {
            instance = new Bus();
        }
        return instance;
    }


}
