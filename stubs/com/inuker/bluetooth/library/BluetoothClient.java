// Stand-in for BluetoothKit, written from this app's calls: a small BLE client over Android's
// BluetoothAdapter/BluetoothGatt (connect, service discovery, notify, write, link and adapter state).
// Without an enabled adapter, a valid address or permission it answers with failure codes; a
// connect that gets no link within the timeout fails with REQUEST_TIMEDOUT. Every callback runs
// on the main looper.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private final List<BleConnectStatusListener> statusListeners = new ArrayList<>();

    /** One device's GATT link and its pending requests. Touched on the main thread only. */
    private class Link extends BluetoothGattCallback {
        final String mac;
        BluetoothGatt gatt;
        int status = Constants.STATUS_DEVICE_DISCONNECTED;
        BleConnectResponse connectResponse;
        BleConnectOptions options;
        int retriesLeft;
        Runnable timeout;
        final Map<String, BleNotifyResponse> notifyResponses = new HashMap<>();
        BleNotifyResponse pendingNotify;
        BleWriteResponse pendingWrite;
        final java.util.ArrayDeque<Runnable> queuedWrites = new java.util.ArrayDeque<>();

        Link(String mac) {
            this.mac = mac;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int gattStatus, final int newState) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (g != gatt) return; // a link closed earlier
                    if (newState == BluetoothProfile.STATE_CONNECTED && gattStatus == BluetoothGatt.GATT_SUCCESS) {
                        status = Constants.STATUS_DEVICE_CONNECTED;
                        dispatchStatus(mac, Constants.STATUS_CONNECTED);
                        if (connectResponse != null) {
                            armTimeout(options.serviceDiscoverTimeout);
                            if (!gatt.discoverServices()) finishConnect(Constants.REQUEST_FAILED, null);
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED || gattStatus != BluetoothGatt.GATT_SUCCESS) {
                        boolean wasConnected = status == Constants.STATUS_DEVICE_CONNECTED;
                        closeGatt();
                        if (connectResponse != null) {
                            retryOrFail(Constants.REQUEST_FAILED);
                        } else if (wasConnected) {
                            dispatchStatus(mac, Constants.STATUS_DISCONNECTED);
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, final int gattStatus) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (connectResponse == null || gatt == null) return;
                    if (gattStatus != BluetoothGatt.GATT_SUCCESS) {
                        finishConnect(Constants.REQUEST_FAILED, null);
                        return;
                    }
                    List<BleGattService> services = new ArrayList<>();
                    for (BluetoothGattService s : gatt.getServices()) {
                        // Each service is built from its UUID alone, so the profile given to the
                        // connect response lists no characteristics here. BluetoothKit's
                        // BleGattService also carries the service's characteristics.
                        services.add(new BleGattService(s.getUuid()));
                    }
                    finishConnect(Constants.REQUEST_SUCCESS, new BleGattProfile(services));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            final UUID service = c.getService().getUuid();
            final UUID character = c.getUuid();
            final byte[] value = c.getValue() == null ? new byte[0] : c.getValue().clone();
            main.post(new Runnable() {
                @Override
                public void run() {
                    BleNotifyResponse r = notifyResponses.get(service + "/" + character);
                    if (r != null) r.onNotify(mac, service, character, value);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, final int gattStatus) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BleNotifyResponse r = pendingNotify;
                    pendingNotify = null;
                    if (r != null) r.onResponse(gattStatus == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, final int gattStatus) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BleWriteResponse r = pendingWrite;
                    pendingWrite = null;
                    if (r != null) r.onResponse(gattStatus == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
                    Runnable next = queuedWrites.poll();
                    if (next != null) next.run();
                }
            });
        }

        void open() {
            BluetoothAdapter adapter = adapter();
            if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(mac)) {
                finishConnect(Constants.REQUEST_FAILED, null);
                return;
            }
            try {
                BluetoothDevice device = adapter.getRemoteDevice(mac);
                status = Constants.STATUS_DEVICE_CONNECTING;
                gatt = device.connectGatt(context, false, this);
            } catch (SecurityException | IllegalArgumentException e) {
                gatt = null;
            }
            if (gatt == null) {
                status = Constants.STATUS_DEVICE_DISCONNECTED;
                finishConnect(Constants.REQUEST_FAILED, null);
                return;
            }
            armTimeout(options.connectTimeout);
        }

        void armTimeout(int ms) {
            if (timeout != null) main.removeCallbacks(timeout);
            timeout = new Runnable() {
                @Override
                public void run() {
                    timeout = null;
                    closeGatt();
                    retryOrFail(Constants.REQUEST_TIMEDOUT);
                }
            };
            main.postDelayed(timeout, ms);
        }

        void retryOrFail(int code) {
            if (retriesLeft-- > 0) {
                open();
            } else {
                finishConnect(code, null);
            }
        }

        void finishConnect(int code, BleGattProfile profile) {
            if (timeout != null) {
                main.removeCallbacks(timeout);
                timeout = null;
            }
            BleConnectResponse r = connectResponse;
            connectResponse = null;
            if (r != null) r.onResponse(code, profile);
        }

        void closeGatt() {
            status = Constants.STATUS_DEVICE_DISCONNECTED;
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (SecurityException ignored) {
                }
                gatt = null;
            }
        }
    }

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext();
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public void connect(final String mac, final BleConnectOptions options, final BleConnectResponse response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Link link = links.get(mac);
                if (link == null) {
                    link = new Link(mac);
                    links.put(mac, link);
                }
                if (link.connectResponse != null) {
                    // One attempt at a time per device.
                    response.onResponse(Constants.REQUEST_FAILED, null);
                    return;
                }
                link.connectResponse = response;
                link.options = options != null ? options : new BleConnectOptions.Builder().build();
                link.retriesLeft = link.options.connectRetry;
                link.closeGatt();
                link.open();
            }
        });
    }

    public void disconnect(final String mac) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Link link = links.remove(mac);
                if (link == null) return;
                boolean wasConnected = link.status == Constants.STATUS_DEVICE_CONNECTED;
                try {
                    if (link.gatt != null) link.gatt.disconnect();
                } catch (SecurityException ignored) {
                }
                link.closeGatt();
                link.finishConnect(Constants.REQUEST_FAILED, null);
                if (wasConnected) dispatchStatus(mac, Constants.STATUS_DISCONNECTED);
            }
        });
    }

    public int getConnectStatus(String mac) {
        Link link = links.get(mac);
        return link == null ? Constants.STATUS_DEVICE_DISCONNECTED : link.status;
    }

    public void notify(final String mac, final UUID service, final UUID character, final BleNotifyResponse response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Link link = links.get(mac);
                BluetoothGattCharacteristic c = characteristic(link, service, character);
                if (c == null || link.pendingNotify != null) {
                    response.onResponse(Constants.REQUEST_FAILED);
                    return;
                }
                try {
                    BluetoothGattDescriptor d = c.getDescriptor(CCC_DESCRIPTOR);
                    if (!link.gatt.setCharacteristicNotification(c, true) || d == null) {
                        response.onResponse(Constants.REQUEST_FAILED);
                        return;
                    }
                    link.notifyResponses.put(service + "/" + character, response);
                    // A characteristic that can indicate but not notify gets indications through
                    // this same notify call here; BluetoothKit has a separate indicate call for
                    // that.
                    boolean indicate = (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                            && (c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
                    d.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    link.pendingNotify = response;
                    if (!link.gatt.writeDescriptor(d)) {
                        link.pendingNotify = null;
                        response.onResponse(Constants.REQUEST_FAILED);
                    }
                } catch (SecurityException e) {
                    link.pendingNotify = null;
                    response.onResponse(Constants.REQUEST_FAILED);
                }
            }
        });
    }

    public void write(final String mac, final UUID service, final UUID character, final byte[] value, final BleWriteResponse response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Link link = links.get(mac);
                if (link != null && link.pendingWrite != null) {
                    // One write at a time on a link; the next waits for the pending one's callback.
                    link.queuedWrites.add(this);
                    return;
                }
                BluetoothGattCharacteristic c = characteristic(link, service, character);
                if (c == null) {
                    response.onResponse(Constants.REQUEST_FAILED);
                    return;
                }
                try {
                    c.setValue(value);
                    link.pendingWrite = response;
                    if (!link.gatt.writeCharacteristic(c)) {
                        link.pendingWrite = null;
                        response.onResponse(Constants.REQUEST_FAILED);
                    }
                } catch (SecurityException e) {
                    link.pendingWrite = null;
                    response.onResponse(Constants.REQUEST_FAILED);
                }
            }
        });
    }

    private static BluetoothGattCharacteristic characteristic(Link link, UUID service, UUID character) {
        if (link == null || link.gatt == null || link.status != Constants.STATUS_DEVICE_CONNECTED) return null;
        BluetoothGattService s = link.gatt.getService(service);
        return s == null ? null : s.getCharacteristic(character);
    }

    public void registerConnectStatusListener(BleConnectStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) statusListeners.add(listener);
    }

    private void dispatchStatus(String mac, int status) {
        for (BleConnectStatusListener l : new ArrayList<>(statusListeners)) {
            l.onConnectStatusChanged(mac, status);
        }
    }

    public void registerBluetoothStateListener(final BluetoothStateListener listener) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    listener.onBluetoothStateChanged(true);
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    listener.onBluetoothStateChanged(false);
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }
}
