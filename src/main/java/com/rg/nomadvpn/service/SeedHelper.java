package com.rg.nomadvpn.service;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ServerEntity;

import java.util.ArrayList;
import java.util.List;

/** The seeding helpers of ServerService. */
public final class SeedHelper {

    /** Sets the pool's protocol and ordering number; returns the empty server list of the pool. */
    public static List<ServerEntity> initPool(PoolEntity pool, int protocol, int sortId) {
        // The pool is changed in place; callers keep using the same object.
        pool.setProtocol(protocol);
        pool.setSortId(sortId);
        // Every call returns a new list, so pools never share one.
        return new ArrayList<>();
    }

    /** Host name of server number j: name + j + domain. */
    public static String hostName(int j, String name, String domain) {
        // No separator is added. For example, name "s", j 3 and domain ".x.net" give "s3.x.net".
        return name + j + domain;
    }

    /** Sets the server's config file name (prefix + j + extension) and its host. */
    public static void setFileAndHost(String prefix, int j, String extension, ServerEntity server, String host) {
        // The file name is built the same way: prefix "cfg", j 2 and extension ".conf" give
        // "cfg2.conf".
        server.setFile(prefix + j + extension);
        server.setIp(host);
    }

    /** Sets the server's flag, country text and balancer number. */
    public static void setServerCountry(ServerEntity server, String flag, int countryId, int balancer) {
        server.setFlag(flag);
        // countryId is a string resource id resolved through the app context, which must already
        // be set.
        server.setCountry(AppContextHolder.context.getString(countryId));
        server.setBalancer(balancer);
    }

    /** Sets the pool's country and city texts, flag and bandwidth. */
    public static void setPoolCountry(int cityId, PoolEntity pool, int countryId, String flag, int bandwidth) {
        // cityId and countryId are string resource ids.
        pool.setCountry(AppContextHolder.context.getString(countryId));
        pool.setCity(AppContextHolder.context.getString(cityId));
        pool.setFlag(flag);
        pool.setBandwidth(bandwidth);
    }
}
