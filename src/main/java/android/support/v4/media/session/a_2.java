package android.support.v4.media.session;

import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ServerEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;

/** The seeding helpers of ServerService. */
public final class a_2 {

    /** Sets the pool's protocol and ordering number; returns the empty server list of the pool. */
    public static List<ServerEntity> n(PoolEntity pool, int protocol, int sortId) {
        pool.setProtocol(protocol);
        pool.setSortId(sortId);
        return new ArrayList<>();
    }

    /** Host name of server number j: name + j + domain. */
    public static String h(int j, String name, String domain) {
        return name + j + domain;
    }

    /** Sets the server's config file name (prefix + j + extension) and its host. */
    public static void t(String prefix, int j, String extension, ServerEntity server, String host) {
        server.setFile(prefix + j + extension);
        server.setIp(host);
    }

    /** Sets the server's flag, country text and balancer number. */
    public static void s(ServerEntity server, String flag, int countryId, int balancer) {
        server.setFlag(flag);
        server.setCountry(AppContextHolder.context.getString(countryId));
        server.setBalancer(balancer);
    }

    /** Sets the pool's country and city texts, flag and bandwidth. */
    public static void p(int cityId, PoolEntity pool, int countryId, String flag, int bandwidth) {
        pool.setCountry(AppContextHolder.context.getString(countryId));
        pool.setCity(AppContextHolder.context.getString(cityId));
        pool.setFlag(flag);
        pool.setBandwidth(bandwidth);
    }
}
