/*
 * Stand-in for the tun device, which Robolectric doesn't have: a shadow of VpnService.Builder whose
 * establish() returns one end of a connected Unix-domain socket pair as the tunnel descriptor. The
 * other end is the network side: what the app writes to the tunnel is read from it, and what the app
 * should receive is written to it. protect() of the data socket is accepted as is. The builder's
 * settings (address, DNS, allowed apps) are kept for tests to read; an allowed app that isn't
 * installed is refused, as on a device.
 * Needs --add-opens java.base/java.io and java.base/sun.nio.ch (surefire's argLine) to hand the
 * socket's descriptor on as a ParcelFileDescriptor.
 */
package com.rg.nomadvpn.stubs;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.lang.reflect.Field;
import java.net.DatagramSocket;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVpnService;

public class TunDeviceStandIn {

    /** The network side of the last tunnel; null before establish(). */
    public static SocketChannel network;
    public static String address;
    public static String dnsServer;
    public static final List<String> allowedApps = new ArrayList<>();

    @Implements(VpnService.Builder.class)
    public static class Builder {

        /**
         * Returns null where VpnService.Builder returns itself, so a chained builder call throws
         * NullPointerException.
         */
        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            TunDeviceStandIn.address = address + "/" + prefixLength;
            return null;
        }

        @Implementation
        protected VpnService.Builder addDnsServer(String address) {
            dnsServer = address;
            return null;
        }

        /**
         * Ignores the route, which VpnService.Builder would add to the tunnel.
         */
        @Implementation
        protected VpnService.Builder addRoute(String address, int prefixLength) {
            return null;
        }

        @Implementation
        protected VpnService.Builder addAllowedApplication(String packageName) throws PackageManager.NameNotFoundException {
            // as on a device, a package that isn't installed is refused
            RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
            allowedApps.add(packageName);
            return null;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws Exception {
            Path dir = Files.createTempDirectory("tun");
            UnixDomainSocketAddress socketAddress = UnixDomainSocketAddress.of(dir.resolve("tun"));
            SocketChannel app;
            try (ServerSocketChannel listener = ServerSocketChannel.open(StandardProtocolFamily.UNIX)) {
                listener.bind(socketAddress);
                app = SocketChannel.open(socketAddress);
                network = listener.accept();
            }
            File file = dir.resolve("fd").toFile();
            ParcelFileDescriptor tunnel = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
            // the ParcelFileDescriptor's file now stands on the socket's descriptor
            field(field(Shadow.extract(tunnel), "file"), "fd", field(app, "fd"));
            return tunnel;
        }
    }

    @Implements(VpnService.class)
    public static class Service extends ShadowVpnService {

        /**
         * Always true and leaves the socket untouched, where VpnService returns false when
         * protecting fails.
         */
        @Implementation
        protected boolean protect(DatagramSocket socket) {
            return true;
        }
    }

    private static Object field(Object target, String name) throws ReflectiveOperationException {
        return declared(target.getClass(), name).get(target);
    }

    private static void field(Object target, String name, Object value) throws ReflectiveOperationException {
        declared(target.getClass(), name).set(target, value);
    }

    private static Field declared(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
